package br.com.obmetix.mensagens;

import android.content.Context;

/** The mensagens favorites: tblMensagens, empty until the user adds one. */
public class DatabasehelperFavoritosMSG extends DatabasehelperBase {

	public DatabasehelperFavoritosMSG(Context context) {
		super(context, "favoritosmsg");
	}
}
