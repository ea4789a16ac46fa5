/*
 * Wraps a query on one table in a SimpleCursorAdapter that maps the from columns onto the to view
 * ids of the row layout, and hands the cursor to the activity's managed-cursor lifecycle.
 */
package br.com.obmetix.mensagens;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.SimpleCursorAdapter;

public class DBFunctions extends Activity{
	
	public ListAdapter getData(Context contexto, int idLayout, SQLiteDatabase db, 
			String tabela, String[] fields, 
			String where,                  
			int[] to,String[] from){
		Cursor cursor = null;
		ListAdapter retorno;
		try {
			cursor = db.query(tabela, fields, where,null, null, null, null);
		} catch (Exception e) {
			// a failed query leaves the adapter with a null cursor
		}
		startManagingCursor(cursor);
		retorno = new SimpleCursorAdapter(contexto, idLayout, cursor, from, to);
		return retorno;
	}
}
