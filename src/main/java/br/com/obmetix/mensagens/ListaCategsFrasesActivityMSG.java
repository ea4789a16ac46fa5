/*
 * Shows the categories in table tblCategs from the DatabasehelperMSG database as a searchable
 * list, and opens ListaActivityMSG for the tapped category. onCreate opens the database through
 * trataDB first, because the initial adapter and every later search query use that database field.
 * Typed text turns into LIKE conditions on both category columns, and clearing the box reloads
 * every row. onDestroy closes the last clicked cursor and the database. An ad banner shows only
 * while both version values are 0.
 */
package br.com.obmetix.mensagens;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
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
@SuppressWarnings ( { "unused", "deprecation", "static-access" } )
public class ListaCategsFrasesActivityMSG extends ListActivity
{
	// Holds the cursor of the most recent click and stays null until a row is tapped; onDestroy
	// closes it if set.
	Cursor temp;
	ListAdapter adapter;
	utilitarios utils = new utilitarios ();
	private SQLiteDatabase database;
	// Created during field setup with this activity as its context; the database is not opened
	// until trataDB.
	DatabasehelperMSG myDbHelper = new DatabasehelperMSG (this);
	DBFunctions DB = new DBFunctions ();
	// These columns are queried for every list refresh; categCAC is what gets passed on when a row
	// is clicked.
	private String[] allColumns = {
			"_id", "categCAC", "categSAC"
	};
	public String hint;
	String senha;
	public String LocalId;
	public String value;
	String criterio;
	EditText inputSearch;
	String flag;
	String ab;
	public String tipo;
	CharSequence filtro;
	ListView listContent;
	TextView textView;
	Button btnBack, btnDesbloq;
	Button btnLimpTxtNome;
	int current_version;

	String[] fields;
	int[] views;

	JSONObject jobj = null;
	ClientServerInterface clientServerInterface = new ClientServerInterface ();
	Context context = this;

	public String flagALL;

	@Override
	public void onCreate (final Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);

		// Has to run before setListAdapter, since DB.getData reads the database field that this
		// assigns.
		trataDB ();
		setContentView (R.layout.lista_layout);
		getActionBar ().setDisplayHomeAsUpEnabled (true);

		// *************************AdView Banner******************************************
		SharedPreferences prfs;
		// A missing key yields 0, which counts as free in the ad check.
		prfs = this.getSharedPreferences ("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		utils.current_version = prfs.getInt ("current_version", 0);

		// The banner loads only when both values equal 0. For example, a stored current_version of
		// 2 hides it.
		if (utils.VERSION == 0 & utils.current_version == 0)
		{
			// Look up the AdView as a resource and load a request.
			AdView mAdView = (AdView) findViewById (R.id.adView);
			AdRequest adRequest = new AdRequest.Builder ().build ();
			mAdView.loadAd (adRequest);
		}
		else
		{
			AdView mAdView = (AdView) findViewById (R.id.adView);
			mAdView.setVisibility (View.GONE);
		}
		// **********************************************************************************

		Bundle extras = getIntent ().getExtras ();

		// With no extras, the list starts with a null criterio and tipo set to empty; flag stays
		// null.
		if (extras != null)
		{
			flag = extras.getString ("flag");
			criterio = extras.getString ("criterio");
			tipo = extras.getString ("tipo");
		}
		else
		{
			criterio = null;
			tipo = "";
		}

		// This view/field pair is reused by the search listener, so search results bind rows the
		// same way as the first list.
		views = new int[] {
			R.id.textNome1
		};
		fields = new String[] {
				"categCAC", "categSAC"
		};
		// The initial query uses the criterio extra, passed as is.
		setListAdapter (DB.getData (context, R.layout.row, database, "tblCategs", allColumns, criterio, views, fields));

		// interação de busca de texto
		inputSearch = (EditText) findViewById (R.id.inputSearch);
		inputSearch.setHint (hint);
		// Each keystroke runs a new query and swaps in a new adapter.
		inputSearch.addTextChangedListener (new TextWatcher ()
		{
			@Override
			public void onTextChanged (CharSequence cs, final int arg1, final int arg2, final int arg3)
			{
				// quando digita a mudança pesquisa no banco de dados abaixo
				if (cs.length () > 0)
				{
					// aspas simples duplicadas para não quebrar o literal SQL
					String termo = cs.toString ().replace ("'", "''");
					// For example, the input a'b becomes a''b, which gives categCAC LIKE '%a''b%'
					// OR categSAC LIKE '%a''b%'.
					setListAdapter (DB.getData (context, R.layout.row, database, "tblCategs", allColumns,
							"categCAC" + " LIKE '%" + termo + "%'" + " OR " + "categSAC" + " LIKE '%" + termo + "%'", views, fields));
				}
				else
				{
					// quando apaga os caracteres traz a lista toda
					setListAdapter (DB.getData (context, R.layout.row, database, "tblCategs", allColumns, null, views, fields));
				}
			}

			@Override
			public void beforeTextChanged (final CharSequence s, final int start, final int count, final int after)
			{ }

			@Override
			public void afterTextChanged (final Editable s)
			{ }
		});

	}

	// Any SQLException is rethrown, so the activity fails to start rather than querying with a
	// null database.
	public void trataDB ()
	{
		try
		{
			myDbHelper.openDatabase ();
			database = myDbHelper.getWritableDatabase ();
		}
		// throw error if unable to open database
		catch (SQLException sqle)
		{
			throw sqle;
		}
	}

	// fecha o cursor e o banco ao sair
	@Override
	protected void onDestroy ()
	{

		if (temp != null)
		{
			temp.close ();
		}
		if (myDbHelper != null)
		{
			// Closes the database that trataDB opened.
			myDbHelper.closeDataBase ();
		}
		super.onDestroy ();
		Log.i ("onDestroy()", "Delete DB_Bulas");
	}

	// DIRECIONA A CADA ASSUNTO MARCADO COM SEUS DEVIDOS SUBASSUNTOS
	@Override
	protected void onListItemClick (final ListView l, final View v, final int position, final long id)
	{

		// The cast to Cursor requires the adapter from DB.getData to be cursor-backed and
		// positioned on the tapped row.
		temp = (Cursor) l.getAdapter ().getItem (position);

		startManagingCursor (temp);

		String assunto = (temp.getString ((temp.getColumnIndex ("categCAC"))));

		Intent intent = new Intent (context, ListaActivityMSG.class);

		// sqlEscapeString wraps the value in quotes and doubles inner quotes. For example, Paz
		// becomes assunto='Paz'.
		intent.putExtra ("criterio", "assunto=" + DatabaseUtils.sqlEscapeString (assunto));
		intent.putExtra ("flag", "");
		intent.putExtra ("tipo", "");
		context.startActivity (intent);

		super.onListItemClick (l, v, position, id);

	}

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		// A Back key press is consumed and closes this screen. Other keys get the default
		// handling.
		if (event.getAction () == KeyEvent.ACTION_DOWN)
		{
			switch (keyCode)
			{
				case KeyEvent.KEYCODE_BACK:
					startActivityAfterCleanup (null);
					return (true);
			}

		}

		return (super.onKeyDown (keyCode, event));
	}

	// Ignores cls and just finishes the activity.
	private void startActivityAfterCleanup (Class<?> cls)
	{
		finish ();
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater ().inflate (R.menu.outros_actions, menu);
		return super.onCreateOptionsMenu (menu);
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		boolean returnValue = true;

		// The up arrow in the action bar acts like Back.
		if (item.getItemId () == android.R.id.home)
		{
			onBackPressed ();
		}
		else
		{

			switch (item.getItemId ())
			{
				case R.id.action_premium:
				{
					Intent intent;

					intent = new Intent (context, Compras_Activity.class);
					context.startActivity (intent);

					break;
				}

				default:
					// Unrecognized items go to the framework, and its result is returned.
					returnValue = super.onOptionsItemSelected (item);
			}
		}

		return returnValue;
	}

}
