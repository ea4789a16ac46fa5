/*
 * Shows rows of "tblMensagens" from the database opened through DatabasehelperFavoritosMSG as a
 * searchable list with an ad banner, and opens DetalheActivityHTML for a tapped row. onCreate
 * first opens the database with trataDB, then reads the extras to pick an optional filter and
 * binds the first adapter from DB.getData. Each edit in the search box rebuilds the adapter,
 * filtered on frase and preview or unfiltered when the box is empty. A tap reads assunto, frase,
 * preview and url from the adapter's cursor and passes them on through verHtml; onDestroy closes
 * that cursor and the helper's database.
 */
package br.com.obmetix.mensagens;

import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;

@SuppressLint("WorldWriteableFiles")
public class ListaActivityFavoritosMSG extends ListActivity {

	/**
	 * Set by trataDB and shared by every query here, including those from the search listener; it
	 * is closed through myDbHelper in onDestroy.
	 */
	private SQLiteDatabase database;
	
	public String hint;
	public String tipo;
	String flag;
	public String LocalId;

	public String value;
	public String flagALL;
	EditText inputSearch;
	Button btnBack;
	String ab;
	
	TextView textView;

	int current_version;
	
	CharSequence filtro;

	ListView listContent;
	String criterio;
	/**
	 * Cursor of the most recently tapped row, kept in a field so onDestroy can close it.
	 */
	Cursor temp;
	ListAdapter adapter;
	
	int[] views;
	String[] fields;

	DatabasehelperFavoritosMSG myDbHelper = new DatabasehelperFavoritosMSG(this);

	DBFunctions DB = new DBFunctions();
	utilitarios utils = new utilitarios();

	/**
	 * Columns for the first load only; the search listener passes DatabasehelperMSG.allColumns
	 * instead.
	 */
	private String[] allColumns = { "_id", "assunto", "frase", "preview", "url" };

	String senha;
	Button btnDesbloq;
	JSONObject jobj = null;
	Button btnLimpTxtNome;
	ClientServerInterface clientServerInterface = new ClientServerInterface();

	Context context = this;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the first DB.getData call, because it is what assigns database.
		trataDB();
		setContentView(R.layout.lista_layout);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		SharedPreferences prfs = getSharedPreferences(
				"AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		// A missing key reads as 0, so the banner loads only when both utils.VERSION and the
		// stored value are 0; otherwise it is hidden.
		utils.current_version = prfs.getInt("current_version", 0);
		
		if(utils.VERSION==0 && utils.current_version==0){
			AdView mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		}else{
			((AdView) findViewById(R.id.adView)).setVisibility(View.GONE);
		}

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			flag = extras.getString("flag");
			// Only flag "Categ" applies the caller's criterio; any other flag, or no extras,
			// leaves criterio null and tipo empty.
			if (flag.equals("Categ")) {
				criterio = extras.getString("criterio");
				tipo = extras.getString("tipo");
			} else {
				criterio = null;
				tipo = "";
			}
		} else {
			criterio = null;
			tipo = "";
		}

		// The views pair by position with assunto, frase and preview, so preview lands in the
		// rowAutor view; url has no view.
		views = new int[] { R.id.rowAssunto, R.id.rowFrase, R.id.rowAutor };
		fields = new String[] { "assunto", "frase", "preview", "url" };

		setListAdapter(DB.getData(context, R.layout.sub_row,
				database, "tblMensagens", allColumns, criterio, views,
				fields));

		inputSearch = (EditText) findViewById(R.id.inputSearch);

		inputSearch.setHint(hint);

		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
                
				// Both branches drop criterio, so a "Categ" filter from the extras is lost after
				// the first edit. Example: typing d'a gives termo d''a and the filter frase LIKE
				// '%d''a%' OR preview LIKE '%d''a%'.
				if (cs.length() > 0) {
					// escapa aspas simples para a cláusula LIKE
					String termo = cs.toString().replace("'", "''");
					setListAdapter(DB.getData(context,
							R.layout.sub_row, database, "tblMensagens",
							DatabasehelperMSG.allColumns,
                            "frase LIKE '%" + termo + "%' OR "
									+ "preview LIKE '%" + termo + "%'", views,
							fields));
				} else {
					setListAdapter(DB.getData(context,
							R.layout.sub_row, database, "tblMensagens",
							DatabasehelperMSG.allColumns, null, views,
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

	/**
	 * Opens the database through the helper, then takes the writable handle into database; an
	 * SQLException is rethrown unchanged, so onCreate fails with it.
	 */
	public void trataDB() {
		// Criar conexão ao banco
		try {

			myDbHelper.openDatabase();
			database = myDbHelper.getWritableDatabase();

		} catch (SQLException sqle) {

			throw sqle;

		}

	}

    /**
     * The row id becomes a String extra; preview is sent under its own key where the other list
     * screen sends autor.
     */
    public void verHtml(long indice, String assunto, String frase, String preview, String url){


					Intent intent = new Intent(context,
							DetalheActivityHTML.class);
					intent.putExtra("id", String.valueOf(indice));
					intent.putExtra("assunto", assunto);
					intent.putExtra("frase", frase);
					intent.putExtra("preview", preview);
					intent.putExtra("url", url);
					context.startActivity(intent);


    }
	
	@Override
	protected void onDestroy() {

		// temp is null until a row has been tapped.
		if (temp != null)
			temp.close();

		if (myDbHelper != null)
			myDbHelper.closeDataBase();

		super.onDestroy();

		Log.i("onDestroy()", "Delete DB_Bulas");
		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
	
		// The cast needs the adapter from DB.getData to return a Cursor for each item, and the
		// reads below take that cursor as on the tapped row; startManagingCursor ties it to this
		// activity's lifecycle.
		temp = (Cursor) l.getAdapter().getItem(position);
		startManagingCursor(temp);
				
		
		
		String assunto = temp.getString(temp.getColumnIndex("assunto"));
		String frase = temp.getString(temp.getColumnIndex("frase"));			
		String preview = temp.getString(temp.getColumnIndex("preview"));
		String url = temp.getString(temp.getColumnIndex("url"));
		
		verHtml(id, assunto, frase, preview, url);
        
		super.onListItemClick(l, v, position, id);

	}

	/**
	 * cls is ignored; the method only finishes this activity.
	 */
	private void startActivityAfterCleanup(Class<?> cls) {
		
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// On the key's down action, Back finishes the activity and consumes the event; other keys
		// get the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				startActivityAfterCleanup(null);

				return true;
			}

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
		// The Up arrow acts as Back and returns true; the premium item opens Compras_Activity; any
		// other item goes to the superclass.
		if (item.getItemId() == android.R.id.home) {
			// handle app icon touch
			onBackPressed();
		} else {
			switch (item.getItemId()) {
			
			case R.id.action_premium:
				Intent intent = new Intent(context,Compras_Activity.class);
				context.startActivity(intent);
				
				return true;
			default:
				break;
			}
			
			return super.onOptionsItemSelected(item);

		}

		return true;
		
	}


}
