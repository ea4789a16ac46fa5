package br.com.obmetix.mensagens;

import android.content.Context;

/** The mensagens database: tblMensagens (messages with a preview) and tblCategs. */
public class DatabasehelperMSG extends DatabasehelperBase {
	public static final String[] allColumns = { "_id", "assunto", "frase", "preview", "url" };

	public DatabasehelperMSG(Context context) {
		super(context, "mensagens");
	}
}
