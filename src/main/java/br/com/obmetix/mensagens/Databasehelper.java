package br.com.obmetix.mensagens;

import android.content.Context;

/** The frases database: tblMensagens (messages with an author) and tblCategs. */
public class Databasehelper extends DatabasehelperBase {
	public static final String[] allColumns = { "_id", "assunto", "frase", "autor", "url" };

	public Databasehelper(Context context) {
		super(context, "frases");
	}
}
