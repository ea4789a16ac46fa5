/*
 * Opens the frases database in trataDB before any view is made, then fills the list from it. The
 * first fill goes through DB.getData with the criterio extra; after that, every change in the
 * search box runs a LIKE query of its own on the same database field. The bottom ad is loaded or
 * hidden from the stored premium flag each time the screen is made. A tap reads the tapped row
 * back from the adapter's cursor and passes its columns to DetalheActivity as string extras.
 */
package br.com.obmetix.mensagens;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists rows of tblMensagens from the database opened by Databasehelper, narrowed by the criterio
 * extra and by the search box, and opens DetalheActivity for the tapped row.
 */
@SuppressWarnings("static-access")
public class ListaActivity extends ListActivity {

	/**
	 * Set once by trataDB and used by the first adapter and by every search query, so trataDB must
	 * run before either.
	 */
	private SQLiteDatabase database;

	EditText inputSearch;
	String criterio;
	/**
	 * The row cursor of the last tap, kept so onDestroy can close it; each tap replaces it.
	 */
	Cursor temp;

	/**
	 * Paired with fields by position: assunto goes to rowAssunto, frase to rowFrase and autor to
	 * rowAutor; url has no view here.
	 */
	int[] views;
	String[] fields;

	Databasehelper myDbHelper = new Databasehelper(this);

	DBFunctions DB = new DBFunctions();
	utilitarios utils = new utilitarios();

	Context context = this;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trataDB();
		setContentView(R.layout.lista_layout);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		SharedPreferences prfs = getSharedPreferences(
				"AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		// Read on every onCreate, so a purchase made in Compras_Activity takes effect the next
		// time this screen is opened.
		utils.current_version = prfs.getInt("current_version", 0);

		// Both flags must be 0 for the ad to load; after a purchase current_version is 1, so the
		// ad view is set to GONE instead.
		if(utils.VERSION==0 && utils.current_version==0){
			AdView mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		}else{
			((AdView) findViewById(R.id.adView)).setVisibility(View.GONE);
		}

		// The criterio extra is taken whatever the flag, so a category narrows the list.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			criterio = extras.getString("criterio");
		}

		views = new int[] { R.id.rowAssunto, R.id.rowFrase, R.id.rowAutor };
		fields = new String[] { "assunto", "frase", "autor", "url" };

		setListAdapter(DB.getData(context, R.layout.sub_row,
				database, "tblMensagens", Databasehelper.allColumns, criterio, views,
				fields));

		inputSearch = (EditText) findViewById(R.id.inputSearch);

		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {

				// Each change re-queries on frase and assunto; empty text returns to the whole
				// list.
				if (cs.length() > 0) {
					// The typed text is bound as an argument, so quotes in it need no escaping,
					// but % and _ still act as LIKE wildcards. Typing amor gives %amor%, which
					// matches amor anywhere in either column.
					String termo = "%" + cs + "%";
					Cursor cursor = database.query("tblMensagens", Databasehelper.allColumns,
							"frase LIKE ? OR assunto LIKE ?", new String[] { termo, termo },
							null, null, null);
					// The activity then deactivates and closes this cursor along with its own
					// lifecycle.
					startManagingCursor(cursor);
					setListAdapter(new SimpleCursorAdapter(context, R.layout.sub_row, cursor,
							fields, views));
				} else {
					// This branch passes null rather than criterio, so clearing the box also drops
					// the category that came with the extra.
					setListAdapter(DB.getData(context,
							R.layout.sub_row, database, "tblMensagens",
							Databasehelper.allColumns, null, views,
							fields));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}

		});

	}

	public void trataDB() {
		// Criar conexão ao banco
		try {

			myDbHelper.openDatabase();
			database = myDbHelper.getWritableDatabase();

		} catch (SQLException sqle) {

			// Rethrown, so a database that cannot be made or opened ends onCreate instead of
			// leaving database null.
			throw sqle;

		}

	}

	@Override
	protected void onDestroy() {

		if (temp != null)
			temp.close();

		if (myDbHelper != null)
			myDbHelper.closeDataBase();

		super.onDestroy();

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// The cast relies on an adapter whose items are its cursor moved to the tapped row, as
		// SimpleCursorAdapter's items are.
		temp = (Cursor) l.getAdapter().getItem(position);
		startManagingCursor(temp);

		Intent intent = new Intent(context, DetalheActivity.class);
		// id is the row's _id as the cursor adapter reports it, sent as a string.
		intent.putExtra("id", String.valueOf(id));
		intent.putExtra("assunto", temp.getString(temp.getColumnIndex("assunto")));
		intent.putExtra("frase", temp.getString(temp.getColumnIndex("frase")));
		intent.putExtra("autor", temp.getString(temp.getColumnIndex("autor")));
		intent.putExtra("url", temp.getString(temp.getColumnIndex("url")));
		context.startActivity(intent);

		super.onListItemClick(l, v, position, id);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed on ACTION_DOWN and closes the screen. Other keys take the default path.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.outros_actions, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up acts like Back; the premium item opens the purchase screen.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else if (item.getItemId() == R.id.action_premium) {
			Intent intent = new Intent(context,Compras_Activity.class);
			context.startActivity(intent);
		} else {
			return super.onOptionsItemSelected(item);
		}

		// Up and premium are consumed here; other items go to the default handling.
		return true;

	}


}
