/*
 * Shows one message (subject, text, author) taken from the intent extras and lets the user step to
 * the next or previous _id, jump to a random one, copy the text, share its url and toggle it as a
 * favorite. The current message lives in the id, assunto, frase, autor and url fields: proxima and
 * aleatorio refill them from the catalog database through cursorTemp, and the click handlers then
 * push them into the three text views. Favorites live in a second database; getAllMeus fills
 * cursor for the current id and its row count sets the txtFav label, which AddRemove later reads
 * back as the favorite state. trataDB must open both databases before any query, and the share
 * provider is set only once the options menu is created.
 */
package br.com.obmetix.mensagens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DetalheActivity extends Activity{
	/**
	 * Result of the latest favorites lookup for the current id; a count above zero means the
	 * message is a favorite.
	 */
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
	TextView theassunto;
	TextView themensagem;
	TextView theautor;
	/**
	 * Result of the latest catalog lookup by _id, filled by getData and read by proxima and
	 * aleatorio.
	 */
	Cursor cursorTemp;
	WebView mWebView;
	WebView mWebViewAD;
	GridView gridView; 	
	CustomGridViewAdapter customGridAdapter;
	/**
	 * Current message _id as text; the navigation buttons parse it as an int, so it must hold
	 * digits when they are pressed.
	 */
	String id;
	String assunto;
	String frase;
	String autor;
	String url;
	String LocalId;
	/**
	 * Favorites store, queried and written through database; myDbHelper2 is the message catalog
	 * read through database2.
	 */
	DatabasehelperFavoritos myDbHelper = new DatabasehelperFavoritos(this);
	Databasehelper myDbHelper2 = new Databasehelper(this);
	private SQLiteDatabase database;
	private SQLiteDatabase database2;
	private AlertDialog alerta;
	private utilitarios utils = new utilitarios();
	Context context = this;
	ArrayList<Item> gridArray = new ArrayList<Item>(); 
	/**
	 * Columns read from tblMensagens in both databases.
	 */
	private String[] allColumns = { "_id",
			"assunto", "frase",
			"autor", "url"};
	/**
	 * Restores the paid-version flag, shows the interstitial, opens both databases, fills the text
	 * views from the extras, sizes the banner and hides it and the ad for a paid version, sets the
	 * favorite label and wires the buttons.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// current_version is 0 when the preference was never saved, which together with VERSION 0
		// selects the ad-supported layout.
		SharedPreferences prfs = getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		utils.current_version = prfs.getInt("current_version", 0);
        setContentView(R.layout.activity_detalhe);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        HomeActivity.displayInterstitial();
        HomeActivity.intertitialSleep(context);
        trataDB();
        database = myDbHelper.getWritableDatabase();
        Bundle extras = getIntent().getExtras();
        theassunto = (TextView)findViewById(R.id.txtAssunto);
		themensagem = (TextView)findViewById(R.id.txtMensagem);
		theautor = (TextView)findViewById(R.id.txtAutor);
				
		
        if (extras != null) {
			id = extras.getString("id");
			assunto = extras.getString("assunto");
			frase = extras.getString("frase");
			autor = extras.getString("autor");
			url = extras.getString("url");
			
			theassunto.setText(assunto);
			themensagem.setText(frase);
			theautor.setText(autor);
        } 
        
        ImageView myImgView2 = (ImageView)findViewById(R.id.imgBannerAssina);
        // The banner spans the screen width with a 6:1 ratio; for a width of 1080 it is 180 pixels
        // tall.
        myImgView2.getLayoutParams().height = HomeActivity.width/6;
        myImgView2.getLayoutParams().width = HomeActivity.width;
        myImgView2.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
            	 Intent intent = new Intent(context, Compras_Activity.class);
            	 context.startActivity(intent);
             }
        });
          
        
        
        // Ads load only when both VERSION and current_version are 0; any other value hides the
        // purchase banner and the ad view.
        if (utils.VERSION == 0 && utils.current_version == 0){
	        AdView mAdView = (AdView) findViewById(R.id.adView);
	    	AdRequest adRequest = new AdRequest.Builder().build();
	    	mAdView.loadAd(adRequest);
        }else{
        	myImgView2.setVisibility(View.GONE);
        	AdView mAdView = (AdView) findViewById(R.id.adView);
	    	mAdView.setVisibility(View.GONE);
        }
        
        txtFav = (TextView) findViewById(R.id.txtFav);
		txtFav.setOnClickListener(new View.OnClickListener(){
    		
    		public void onClick(View arg0) {
    		AddRemove();	
    		}
    	});
		// The label must be set here because AddRemove decides between insert and delete by
		// comparing the label text.
		getAllMeus(id);
		if (cursor.getCount() > 0)
		{
			txtFav.setText("Remover Favoritos");
		}
		else
		{
			txtFav.setText("Adicionar Favoritos");
		}
        
        Button btnProxima = (Button) findViewById(R.id.btnProxima);
        btnProxima.setOnClickListener(new View.OnClickListener(){
    		
    		public void onClick(View arg0) {
    		// 9629 is the last _id the next button moves to; at 9629 the click does nothing, and
    		// from 41 it loads 42.
    		if( (Integer.parseInt(id)) != 9629){	
	    		int idProx = (Integer.parseInt(id) + 1);
	    		proxima(idProx);
	    		// proxima only updates the fields, so the views are refreshed here after it
	    		// returns.
	    		theassunto.setText(assunto);
	    		themensagem.setText(frase);
	    		theautor.setText(autor);
    		}	
    		}
    	});
        
        Button btnAnterior = (Button) findViewById(R.id.btnAnterior);
        btnAnterior.setOnClickListener(new View.OnClickListener(){
    		
    		public void onClick(View arg0) {
    		// At _id 1 the previous button does nothing; otherwise it loads the id minus one, so
    		// 42 loads 41.
    		if( (Integer.parseInt(id)) != 1){	
	    		int idProx = (Integer.parseInt(id) - 1);
	    		proxima(idProx);
	    		theassunto.setText(assunto);
	    		themensagem.setText(frase);
	    		theautor.setText(autor);
    		}	
    		}
    	});
        
        Button btnAleatorio = (Button) findViewById(R.id.btnAleatorio);
        btnAleatorio.setOnClickListener(new View.OnClickListener(){
    		
    		public void onClick(View arg0) {
    	
	    		aleatorio();
	    		theassunto.setText(assunto);
	    		themensagem.setText(frase);
	    		theautor.setText(autor);
    		
    		}
    	});
        
        TextView btnCopy = (TextView) findViewById(R.id.txtCopy);
        btnCopy.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
				// Copies the text of the message, not its url, as plain text.
				ClipData clip = ClipData.newPlainText("label",frase);
				clipboard.setPrimaryClip(clip);
				utils.showGenericDialog(context, "Informativo", "Texto copiado para a \u00e1rea de transfer\u00eancia.", "OK", "OK");
		   	    // The OK listener is attached after showGenericDialog, on the button it exposes
		   	    // through utils; hiding cancel and the checkbox leaves OK alone in the dialog, and
		   	    // it only dismisses it.
		   	    utils.btnOKGenerico.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
					    utils.dialog.dismiss();
				    }
			    });
		   	    utils.btnCancelaGererico.setVisibility(View.GONE);
		   	    utils.chkNoShowGenerica.setVisibility(View.GONE);
			}
		});
    }
	
	/**
	 * Sends frase as plain text to the first ACTION_SEND handler whose class name contains
	 * facebook; if none matches, nothing is started.
	 */
	public void openFaceBook()
	{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, frase);

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
		for(final ResolveInfo app : activityList) {
		    if (app.activityInfo.name.contains("facebook")) {
		        final ActivityInfo activity = app.activityInfo;
		        final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
		        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		        shareIntent.setComponent(name);
		        context.startActivity(shareIntent);
		        break;
		    }
		}
	}
	
	/**
	 * Loads the first row for idProx into the current fields. id is re-read from the row's own
	 * _id. The share intent is rebuilt so sharing sends the new url, and the favorite label is set
	 * for the new _id.
	 */
	public void proxima(int idProx)
	{
		getData(Integer.toString(idProx));
		startManagingCursor(cursorTemp);
		cursorTemp.moveToFirst();
		idTemp = cursorTemp.getInt(cursorTemp.getColumnIndex("_id"));
		assunto = cursorTemp.getString(cursorTemp.getColumnIndex("assunto"));
		frase = cursorTemp.getString(cursorTemp.getColumnIndex("frase"));
		autor = cursorTemp.getString(cursorTemp.getColumnIndex("autor"));
		url = cursorTemp.getString(cursorTemp.getColumnIndex("url"));
		id = Integer.toString(idTemp);
		// mShareActionProvider is used here without a null check, so this must run only after
		// onCreateOptionsMenu has set it.
		mShareActionProvider.setShareIntent(doShare());
		getAllMeus(id);
		txtFav.setText(cursor.getCount() > 0 ? "Remover Favoritos" : "Adicionar Favoritos");
	}
	
	/**
	 * Same steps as proxima, but for an _id drawn at random; it too needs the share provider set
	 * by onCreateOptionsMenu first.
	 */
	public void aleatorio()
	{
		Random r = new Random();
		// nextInt(9629) yields 0..9628, so the id drawn is 1..9629.
		int idAleatorio = r.nextInt(9629) + 1;
		getData(Integer.toString(idAleatorio));
		startManagingCursor(cursorTemp);
		cursorTemp.moveToFirst();
		// idTemp is taken from the row rather than from the drawn number, so id matches the
		// message actually loaded.
		idTemp = cursorTemp.getInt(cursorTemp.getColumnIndex("_id"));
		assunto = cursorTemp.getString(cursorTemp.getColumnIndex("assunto"));
		frase = cursorTemp.getString(cursorTemp.getColumnIndex("frase"));
		autor = cursorTemp.getString(cursorTemp.getColumnIndex("autor"));
		url = cursorTemp.getString(cursorTemp.getColumnIndex("url"));
		id = Integer.toString(idTemp);
		mShareActionProvider.setShareIntent(doShare());
		getAllMeus(id);
		txtFav.setText(cursor.getCount() > 0 ? "Remover Favoritos" : "Adicionar Favoritos");
	}
	
	/**
	 * Queries the catalog (database2) for one _id and leaves the cursor in cursorTemp instead of
	 * returning it; true means only that the query did not throw, and an absent _id still gives
	 * true with an empty cursor.
	 */
	public boolean getData(String id) {
		boolean retorno = false;
		try {
				cursorTemp = database2.query( "tblMensagens", allColumns, "_id=?", new String[] { id },
				null, null, null);
				retorno = true;
			} catch (Exception e) {
				// failure is reported through the return value
		}
		return retorno;
	}

    /**
     * Opens the favorites and catalog databases in that order; a SQLException is rethrown
     * unchanged, so a failed open ends onCreate.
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
	 * The label text is the favorite state: exactly Adicionar Favoritos inserts, and any other
	 * text deletes.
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
	 * Queries the favorites database, not the catalog, with the same column list; the cursor is
	 * kept in cursor and managed by the activity.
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
	 * Stores the current id, subject, text and author; url is not saved. Success flips the label;
	 * a failure shows the database error message and leaves the label unchanged.
	 */
	public void insereFavorito(){
		try{
			String sql = "INSERT INTO tblMensagens (_id, assunto, frase, autor) values (?, ?, ?, ?)";
			database.execSQL(sql, new Object[] { this.id, this.assunto, this.frase, this.autor });
			utils.mensagemExibir(context, "Sucesso", "Frase Inserida");
			txtFav.setText("Remover Favoritos");
		}
		catch(Exception erro){
			utils.mensagemExibir(context, "Erro Banco", "Erro ao cadastrar dados no banco: "+erro.getMessage());
		}
	}
	
	
	/**
	 * Deletes by the current id and flips the label; a failure reports the error and keeps the
	 * label.
	 */
	public void removeFavorito(){
		try{
			String sql = "DELETE FROM tblMensagens WHERE _id=?";
			database.execSQL(sql, new Object[] { this.id });
			utils.mensagemExibir(context, "Sucesso", "Frase removida da sua lista");
			txtFav.setText("Adicionar Favoritos");
		}
		catch(Exception erro){
			utils.mensagemExibir(context, "Erro Banco", "Erro ao deletar dados no banco: "+erro.getMessage());
		}
	}

	/**
	 * BACK on ACTION_DOWN finishes the activity and is consumed (returns true). Other keys and
	 * actions go to the superclass.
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
	 * Share update that skips the call while the menu has not yet created the provider.
	 */
	private void setShareIntent(Intent shareIntent) {
	    	 if (mShareActionProvider != null) {
	    	        mShareActionProvider.setShareIntent(shareIntent);
	    	    }
	}
	/**
	 * Builds a plain-text ACTION_SEND carrying url, so sharing sends the link rather than the
	 * message text.
	 */
	public Intent doShare() {
        Intent intent= new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        return intent;
	}
	/**
	 * Inflates the action bar menu and takes its ShareActionProvider, seeding it with the url of
	 * the message shown at that moment.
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
	 * Up returns through onBackPressed and the premium item opens the purchase screen; both report
	 * true, and anything else goes to the superclass.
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
