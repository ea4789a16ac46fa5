package br.com.obmetix.mensagens;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * Shared code of the five database helpers. Each database is made on first use from its own asset
 * file, nome + ".sql", which holds the schema and the data, one statement per ";" at a line end.
 */
public abstract class DatabasehelperBase extends SQLiteOpenHelper {
	private final Context context;
	private final String script;

	DatabasehelperBase(Context context, String nome) {
		super(context, nome + ".db", null, 1);
		this.context = context;
		this.script = nome + ".sql";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try (Scanner sql = new Scanner(context.getAssets().open(script), "UTF-8")) {
			sql.useDelimiter(";\\s*\n");
			while (sql.hasNext()) {
				db.execSQL(sql.next());
			}
		} catch (IOException e) {
			throw new SQLException("Erro ao ler " + script, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Makes the database from its script the first time, and opens it. */
	public void openDatabase() {
		getWritableDatabase();
	}

	public void closeDataBase() {
		close();
	}
}
