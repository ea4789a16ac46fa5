package br.com.obmetix.mensagens;

import android.content.Context;

/** The frases favorites: tblMensagens, empty until the user adds one. */
public class DatabasehelperFavoritos extends DatabasehelperBase {

	public DatabasehelperFavoritos(Context context) {
		super(context, "favoritos");
	}
}
