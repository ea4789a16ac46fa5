package br.com.obmetix.mensagens;

import android.content.Context;

/** The HTML bodies of the mensagens: tblHtml, one row for each mensagens _id. */
public class DatabasehelperHTML extends DatabasehelperBase {
	public static final String[] allColumns = { "_id", "html" };

	public DatabasehelperHTML(Context context) {
		super(context, "html");
	}
}
