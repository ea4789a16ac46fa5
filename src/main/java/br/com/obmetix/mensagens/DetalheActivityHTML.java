/*
 * Shows one message whose body is an HTML fragment from the tblHtml catalog, rendered in a WebView
 * under a header made of its subject and text, and lets the user toggle it as a favorite. onCreate
 * takes id, subject, text, preview and url from the extras, loads the fragment by id through
 * getData and builds the page; without extras the WebView stays empty. Favorites are kept in a
 * separate database whose rows carry preview and url too, and the txtFav label both shows and
 * decides the favorite state. The share action sends the url, and an AppBrain banner is added only
 * for the free version.
 */
package br.com.obmetix.mensagens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;

import java.util.ArrayList;

public class DetalheActivityHTML extends Activity{
	Cursor cursor;
	EditText txtComentario;
	EditText txtComentarioNome;
	EditText txtComentarioEmail;
	private ShareActionProvider mShareActionProvider;
	TextView txtComentar;
	TextView txtVerComentarios;
	TextView txtRev;
	Button btnRever;
	Button btnEnviaComent;
	Button btnSaiComent;
	Button btnAddMeus;
	ImageView imgAdd;
	TextView txtFav;
	TextView txtTitle;
	TextView txtInicio;
	TextView txtAdd1;
	TextView txtAdd2;
	TextView txtAdd3;
	TextView txtAdd4;
	MenuItem it_home;
	MenuItem it_fav;
	MenuItem it_rev;
	int idTemp;
	int qtdFav;
	Cursor cursorTemp;
	WebView mWebView;
	WebView mWebViewAD;
	GridView gridView; 	
	CustomGridViewAdapter customGridAdapter;
	/**
	 * Preview text from the extras, kept so it can be saved with a favorite.
	 */
	String preview;
	String id;
	String assunto;
	String frase;
	String url;
	String LocalId;
	/**
	 * Favorites store for this kind of message, used through database; myDbHelper2 holds the HTML
	 * catalog used through database2.
	 */
	DatabasehelperFavoritosMSG myDbHelper = new DatabasehelperFavoritosMSG(this);
	DatabasehelperHTML myDbHelper2 = new DatabasehelperHTML(this);
	private SQLiteDatabase database;
	private SQLiteDatabase database2;
	private AlertDialog alerta;
	private utilitarios utils = new utilitarios();
	Context context = this;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	
	String myHtml;
	String html1;
	String html2;
	private String[] allColumns = { "_id",
			"assunto", "frase",
			"preview", "url"};
	/**
	 * Column list of the HTML table as its helper defines it; it must include html, which onCreate
	 * reads.
	 */
	private String[] allColumnsHTML = DatabasehelperHTML.allColumns;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		SharedPreferences prfs = getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		utils.current_version = prfs.getInt("current_version", 0);
        setContentView(R.layout.activity_detalhe_html);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        HomeActivity.displayInterstitial();
        HomeActivity.intertitialSleep(context);
        trataDB();
        database = myDbHelper.getWritableDatabase();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
			id = extras.getString("id");
			assunto = extras.getString("assunto");
			frase = extras.getString("frase");
			preview = extras.getString("preview");
			url = extras.getString("url");

			mWebView = (WebView) findViewById(R.id.webHtml);
			// JavaScript is enabled so scripts inside the stored fragment can run, and zoom
			// controls let long pages be scaled.
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.getSettings().setSupportZoom(true);
			mWebView.getSettings().setBuiltInZoomControls(true);
			// getData fills cursorTemp; the html column of its first row is the fragment appended
			// after the generated header.
			getData(id);
			startManagingCursor(cursorTemp);
			cursorTemp.moveToFirst();
			myHtml = cursorTemp.getString(cursorTemp.getColumnIndex("html"));
			html1 = "<html><meta charset='UTF-8'/><meta http-equiv='X-UA-Compatible' content='IE=edge'/><meta name='viewport' content='width=device-width, initial-scale=1' /><title>Mensagens Prontas</title><body bgcolor='#66CCCC'>"
					+ "<div style='background-color:#330'> <p><font color='#CCCCCC'>";
			// assunto and frase are inserted into the markup as they are, so any HTML in them is
			// rendered rather than shown as text.
			html2 = "<strong>"
					+ assunto
					+ "</strong></font></p></div>"
					+ "<div style='background-color:#fff' align='center'> <BR> <font color='#0099FF'><strong>"
					+ frase + "</strong></font><br/> <br/>";

			// Page is html1 (head, dark header block), then html2 (bold subject and text), then
			// the stored HTML fragment. It is loaded as a page, not as a data URL that would end at
			// the first '#', and decoded as UTF-8 so accented text renders.
			mWebView.loadDataWithBaseURL(null, html1 + html2 + myHtml, "text/html", "UTF-8",
					null);
        } 
        
        // The banner is added to the layout at runtime only when both VERSION and current_version
        // are 0.
        if (utils.VERSION == 0 && utils.current_version == 0){
	        LinearLayout theLayout = (LinearLayout) findViewById(R.id.adMobHtml1);
	    	AppBrainBanner banner = new AppBrainBanner(context);
	    	theLayout.addView(banner);
        }
        
        txtFav = (TextView) findViewById(R.id.txtFav);
		txtFav.setOnClickListener(new View.OnClickListener(){
    		
    		public void onClick(View arg0) {
    		AddRemove();	
    		}
    	});
		// The favorite label is set from the lookup so AddRemove later knows whether to insert or
		// delete.
		getAllMeus(id);
		if (cursor.getCount() > 0)
		{
			txtFav.setText("Remover Favoritos");
		}
		else
		{
			txtFav.setText("Adicionar Favoritos");
		}
  
        
    }
	
	
	
	/**
	 * Looks up one _id in tblHtml and leaves the cursor in cursorTemp; true means only that the
	 * query did not throw.
	 */
	public boolean getData(String id) {
		boolean retorno = false;
		try {
				cursorTemp = database2.query( "tblHtml", allColumnsHTML, "_id=?", new String[] { id },
				null, null, null);
				retorno = true;
			} catch (Exception e) {
				// failure is reported through the return value
		}
		return retorno;
	}

    /**
     * Opens the favorites store, then the HTML catalog; a SQLException is rethrown so a failed
     * open ends onCreate.
     */
    public void trataDB() {
		try {
			myDbHelper.openDatabase();
			database = myDbHelper.getWritableDatabase();
			myDbHelper2.openDatabase();
			database2 = myDbHelper2.getWritableDatabase();
			} catch (SQLException sqle) {
			throw sqle;
		}
    }

   
	/**
	 * Exactly Adicionar Favoritos inserts; any other label deletes.
	 */
	public void AddRemove(){
		if ("Adicionar Favoritos".equals(txtFav.getText().toString()))
		{
			insereFavorito();
		}
		else
		{
			removeFavorito();
		}
	}
	
	/**
	 * Queries the favorites table for the id; a non-empty cursor means the message is saved.
	 */
	public boolean getAllMeus(String id) {
		boolean retorno = false;
		try {
				cursor = database.query( "tblMensagens", allColumns, "_id=?", new String[] { id },
				null, null, null);
				startManagingCursor(cursor);
				retorno = true;
			} catch (Exception e) {
				// failure is reported through the return value
		}
		return retorno;
	}
	
	
	/**
	 * Stores preview and url along with the id, subject and text; the values bind to the columns
	 * in the order listed in the statement, preview first.
	 */
	public void insereFavorito(){
		try{
			String sql = "INSERT INTO tblMensagens (preview, _id, assunto, frase, url) values (?, ?, ?, ?, ?)";
			database.execSQL(sql, new Object[] { this.preview, this.id, this.assunto, this.frase, this.url });
			utils.mensagemExibir(context, "Sucesso", "Mensagem Inserida");
			txtFav.setText("Remover Favoritos");
		}
		catch(Exception erro){
			utils.mensagemExibir(context, "Erro Banco", "Erro ao cadastrar dados no banco: "+erro.getMessage());
		}
	}
	
	
	/**
	 * Deletes by id and flips the label back; on failure the label stays and the error is shown.
	 */
	public void removeFavorito(){
		try{
			String sql = "DELETE FROM tblMensagens WHERE _id=?";
			database.execSQL(sql, new Object[] { this.id });
			utils.mensagemExibir(context, "Sucesso", "Mensagem removida da sua lista");
			txtFav.setText("Adicionar Favoritos");
		}
		catch(Exception erro){
			utils.mensagemExibir(context, "Erro Banco", "Erro ao deletar dados no banco: "+erro.getMessage());
		}
	}

	/**
	 * BACK on key down finishes the screen and consumes the event; everything else goes to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean retorno = false;
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                retorno = true;
                break;
            default:
                retorno = super.onKeyDown(keyCode, event);
                break;
            }
        } else {
            retorno = super.onKeyDown(keyCode, event);
        }
        return retorno;
	}
	/**
	 * Closes both helpers before the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		
			myDbHelper.closeDataBase();
			myDbHelper2.closeDataBase();
		
	    super.onDestroy();
	}
	/**
	 * Updates the share intent only when the menu's provider exists.
	 */
	private void setShareIntent(Intent shareIntent) {
	    	 if (mShareActionProvider != null) {
	    	        mShareActionProvider.setShareIntent(shareIntent);
	    	    }
	}
	/**
	 * Plain-text ACTION_SEND whose text is the message url.
	 */
	public Intent doShare() {
        Intent intent= new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        return intent;
	}
	/**
	 * Takes the share provider from the inflated menu and seeds it with the url.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_activity_actions, menu);
        MenuItem item = menu.findItem(R.id.menu_item_share);
	    mShareActionProvider = (ShareActionProvider)item.getActionProvider();
	    mShareActionProvider.setShareIntent(doShare());
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Up goes back and premium opens the purchase screen, both reporting true; other items go to
	 * the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retorno = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            switch(item.getItemId()){
        	case R.id.action_premium:
        		Intent intent = new Intent(context, Compras_Activity.class);
            	context.startActivity(intent);
        		break;
            default:
                retorno = super.onOptionsItemSelected(item);
                break;
            }
        }
    	return retorno;
	}
}
