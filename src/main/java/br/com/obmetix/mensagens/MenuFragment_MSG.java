/*
 * Builds a screen from the static cursor HomeActivity.cursorMsg, reading its url, preview, frase,
 * assunto and _id columns. onCreateView inflates the layout and wires the navigation buttons. It
 * then takes the current row, renders it as an HTML card in a WebView and binds a share button and
 * a detail button to it, then advances the cursor and repeats the same steps. The cursor position
 * is shared state: the method needs the cursor already on the first row to show, and leaves it
 * nine rows further on. Widths come from the static HomeActivity.width, and a version number from
 * SharedPreferences decides whether the banner ad loads or is hidden.
 */
package br.com.obmetix.mensagens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Shows ten consecutive rows of HomeActivity.cursorMsg, each in its own WebView with a share
 * button and a detail button. It also has three buttons that open the full list, the category
 * list and the favorites.
 */
public class MenuFragment_MSG extends Fragment{
		
	/**
	 * Each row's url column is kept in a field, not a local, so the anonymous share and detail
	 * listeners can read it without it being final. They read the field when the button is
	 * clicked, not when the listener is made. Each field is written once per onCreateView, so a
	 * new call overwrites the value every listener on this instance will send.
	 */
	String  URL1;
	String  URL2;
	String  URL3;
	String  URL4;
	String  URL5;
	String  URL6;
	String  URL7;
	String  URL8;
	String  URL9;
	String  URL10;
	
	GridView gridView;
	/**
	 * Assigned from the inflated root view before any listener is attached, and every listener
	 * starts its activity through it. Moving this assignment below the button setup would leave
	 * listeners reading a null field if clicked early.
	 */
	Context context;
	CustomGridViewAdapter customGridAdapter;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	/**
	 * Only its current_version field is written here, from preferences. At the end of onCreateView
	 * it is compared together with VERSION to choose between loading and hiding the ad.
	 */
	utilitarios utils = new utilitarios();
	
	/**
	 * Runs top to bottom once per view creation: navigation buttons, then the row blocks in cursor
	 * order, then the ad decision. The view is returned only after all of it, so an exception
	 * while reading any row stops the whole view from being built.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself. Attaching it here as well would make that later attach fail.
		View rootView = inflater.inflate(R.layout.fragment_menu_msg, container, false);
		
		context = rootView.getContext();
		// The file name and key must match wherever current_version is stored. When the key is
		// absent, getInt returns the default 0, which counts as the ad-supported case below if
		// VERSION is also 0.
		SharedPreferences prfs = context.getSharedPreferences(
				"AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		utils.current_version = prfs.getInt("current_version", 0);
		
		Button btnTodas = (Button) rootView.findViewById(R.id.btnPorNome);	
		btnTodas.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// All three navigation buttons send the same three keys with the same empty
				// values, so only the target activity differs between them.
				Intent intent = new Intent(context, ListaActivityMSG.class);	
				intent.putExtra("criterio","");
				intent.putExtra("flag", "");				
				intent.putExtra("tipo", "");
				context.startActivity(intent);				
			}; 
		});
		
		Button btnCategs = (Button) rootView.findViewById(R.id.btnCategorias);	
		btnCategs.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				// Same extras as the other navigation buttons; the target is the category list
				// activity.
				Intent intent = new Intent(context, ListaCategsFrasesActivityMSG.class);				
				intent.putExtra("criterio","");
				intent.putExtra("flag","");				
				intent.putExtra("tipo","");
				context.startActivity(intent);				
			}; 
		});			
		
		Button btnFavoritos = (Button) rootView.findViewById(R.id.btnFavoritos);	
		btnFavoritos.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				// Same extras again; the target is the favorites list activity.
				Intent intent = new Intent(context, ListaActivityFavoritosMSG.class);				
				intent.putExtra("criterio","");
				intent.putExtra("flag","");				
				intent.putExtra("tipo","");
				context.startActivity(intent);				
			}; 
		});			
				
		// Card width is the sum of two truncating integer divisions of the screen width. With
		// width 720 that is 360 + 240 = 600; with 1000 it is 500 + 333 = 833. HomeActivity.width
		// must already be set, because at 0 every resized view gets width 0.
		int largura=HomeActivity.width/2+  HomeActivity.width/3;
		// Half the screen width, 360 for a width of 720. It is used for every detail button and
		// for the first share button.
		int largura2=HomeActivity.width/2;
        
        //1
        WebView mWebView1 = (WebView) rootView.findViewById(R.id.webDoDia1);
		// The params object is changed in place without calling setLayoutParams. This takes effect
		// because the view has not had its first layout pass yet.
		mWebView1.getLayoutParams().width = largura;
		// For this first block, the row read is wherever HomeActivity left the cursor. That
		// position must be on a valid row when the fragment's view is created.
		URL1 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
		String preview1 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
		String frase1 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
		String assunto1 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
		// This is final because the listener below captures it. The other captured locals (preview1,
		// frase1, assunto1) must stay effectively final for the same reason.
		final int id1 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
		// The column values go into the markup exactly as read, so any tags inside assunto, frase
		// or preview are rendered as HTML. A null value becomes the text null through Java string
		// concatenation.
		String myHtml1 = "<html> <body bgcolor='#66CCCC'> "+
				"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto1+"</strong></font>"+
				"</p></div>"+
				"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase1+
				"</strong>"+
				"<br>"+
				"</a>\u00a0</font> <br></font></a>"+
				"<font size='+1'>"+preview1+"</font></div>"+
				"<br></body> </html>";
			// Loaded as a page and not as a data URL, so the '#' of the colours doesn't cut it; the
			// string is decoded as UTF-8.
			mWebView1.loadDataWithBaseURL(null, myHtml1, "text/html", "UTF-8", null);
			
			Button btnShare1 = (Button) rootView.findViewById(R.id.btnCompartilhar1);
			// The first share button gets largura2. The share buttons of rows two to ten are given
			// largura.
			btnShare1.getLayoutParams().width = largura2;
			btnShare1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	
					// ACTION_SEND with type text/plain offers every app that accepts shared text.
					// Only the row's url is sent, read from URL1 at click time, not the subject,
					// sentence or preview.
					Intent It = new Intent(Intent.ACTION_SEND);
					It.setType("text/plain");
					It.putExtra(Intent.EXTRA_TEXT,URL1);
					context.startActivity(It);
					// startActivity returns without waiting for the receiving app, so these two
					// HomeActivity calls run while the share target is still being launched.
					HomeActivity.displayInterstitial();
					HomeActivity.intertitialSleep(context);
				} 
			});		
			
			Button btnVer1 = (Button) rootView.findViewById(R.id.btnVer1);
			btnVer1.getLayoutParams().width = largura2;
			btnVer1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	
					// The detail screen receives all five values of the row. The numeric _id is
					// passed as a String, so 42 arrives as "42" and the receiver has to read a
					// string extra for id.
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					intent.putExtra("id",String.valueOf(id1));
					intent.putExtra("assunto", assunto1);
					intent.putExtra("frase", frase1);
					intent.putExtra("preview", preview1);
					intent.putExtra("url", URL1);
					context.startActivity(intent);
				} 
			});
			
			//2
			HomeActivity.cursorMsg.moveToNext();
	        // The cursor was just advanced. The boolean result of moveToNext is not checked, so
	        // rows two to ten are read on the assumption that at least ten rows follow from the
	        // starting position.
	        WebView mWebView2 = (WebView) rootView.findViewById(R.id.webDoDia2);
			mWebView2.getLayoutParams().width = largura;
			// URL2 is filled from this row before its listeners exist, and they read it only when
			// clicked.
			URL2 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
			String preview2 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
			String frase2 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
			String assunto2 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
			// id2 and this block's strings are captured when the listeners are created, while URL2
			// is a field read at click time. Both still hold the same row, because nothing writes
			// them after this block.
			final int id2 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
			String myHtml2 = "<html> <body bgcolor='#66CCCC'> "+
					"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto2+"</strong></font>"+
					"</p></div>"+
					"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase2+
					"</strong>"+
					"<br>"+
					"</a>\u00a0</font> <br></font></a>"+
					"<font size='+1'>"+preview2+"</font></div>"+
					"<br></body> </html>";
				mWebView2.loadDataWithBaseURL(null, myHtml2, "text/html", "UTF-8", null);
				
				Button btnShare2 = (Button) rootView.findViewById(R.id.btnCompartilhar2);	
				// From this row on, the share button takes the card width largura instead of the
				// half width.
				btnShare2.getLayoutParams().width = largura;
				btnShare2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {	
						Intent It = new Intent(Intent.ACTION_SEND);
						It.setType("text/plain");
						It.putExtra(Intent.EXTRA_TEXT,URL2);
						context.startActivity(It);
						HomeActivity.displayInterstitial();
						HomeActivity.intertitialSleep(context);
					} 
				});
				
				Button btnVer2 = (Button) rootView.findViewById(R.id.btnVer2);
			    btnVer2.getLayoutParams().width = largura2;
			    btnVer2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {		
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					intent.putExtra("id",String.valueOf(id2));
					intent.putExtra("assunto", assunto2);
					intent.putExtra("frase", frase2);
					intent.putExtra("preview", preview2);
					intent.putExtra("url", URL2);
					context.startActivity(intent);
				} 
			});
			
			//3
			HomeActivity.cursorMsg.moveToNext();
	        // Cursor now on the third row from the start. From this block on, url is read after
	        // the other columns. The order does not matter because every read is from the same
	        // current row.
	        WebView mWebView3 = (WebView) rootView.findViewById(R.id.webDoDia3);
			mWebView3.getLayoutParams().width = largura;
			
			String preview3 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
			String frase3 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
			String assunto3 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
			final int id3 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
			URL3 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
			String myHtml3 = "<html> <body bgcolor='#66CCCC'> "+
					"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto3+"</strong></font>"+
					"</p></div>"+
					"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase3+
					"</strong>"+
					"<br>"+
					"</a>\u00a0</font> <br></font></a>"+
					"<font size='+1'>"+preview3+"</font></div>"+
					"<br></body> </html>";
				// Same rendering call as the first block, so the same page-load behaviour applies
				// to every card.
				mWebView3.loadDataWithBaseURL(null, myHtml3, "text/html", "UTF-8", null);
				
				Button btnShare3 = (Button) rootView.findViewById(R.id.btnCompartilhar3);
				btnShare3.getLayoutParams().width = largura;
				btnShare3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent It = new Intent(Intent.ACTION_SEND);
					It.setType("text/plain");
					It.putExtra(Intent.EXTRA_TEXT,URL3);
					context.startActivity(It);
					HomeActivity.displayInterstitial();
					HomeActivity.intertitialSleep(context);
				} 
			});
				 
				// Every detail button keeps the half width largura2, in all ten blocks.
				Button btnVer3 = (Button) rootView.findViewById(R.id.btnVer3);
			    btnVer3.getLayoutParams().width = largura2;
			    btnVer3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					intent.putExtra("id",String.valueOf(id3));
					intent.putExtra("assunto", assunto3);
					intent.putExtra("frase", frase3);
					intent.putExtra("preview", preview3);
					intent.putExtra("url", URL3);
					context.startActivity(intent);
				} 
			});
					
			//4
			HomeActivity.cursorMsg.moveToNext();
	        // Cursor now on the fourth row. Each block repeats the same steps: advance, read five
	        // columns, render, then bind share and detail.
	        WebView mWebView4 = (WebView) rootView.findViewById(R.id.webDoDia4);
			mWebView4.getLayoutParams().width = largura;
			
			String preview4 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
			String frase4 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
			String assunto4 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
			final int id4 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
			URL4 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
			String myHtml4 = "<html> <body bgcolor='#66CCCC'> "+
					"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto4+"</strong></font>"+
					"</p></div>"+
					"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase4+
					"</strong>"+
					"<br>"+
					"</a>\u00a0</font> <br></font></a>"+
					"<font size='+1'>"+preview4+"</font></div>"+
					"<br></body> </html>";
				mWebView4.loadDataWithBaseURL(null, myHtml4, "text/html", "UTF-8", null);
			
				Button btnShare4 = (Button) rootView.findViewById(R.id.btnCompartilhar4);	
				btnShare4.getLayoutParams().width = largura;
				btnShare4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent It = new Intent(Intent.ACTION_SEND);
					It.setType("text/plain");
					It.putExtra(Intent.EXTRA_TEXT, URL4);
					context.startActivity(It);
					HomeActivity.displayInterstitial();
					// Every one of the ten share listeners makes these same two calls after
					// sending. A share from any row therefore leads to the same HomeActivity
					// calls.
					HomeActivity.intertitialSleep(context);
				} 
			});
					 
				Button btnVer4 = (Button) rootView.findViewById(R.id.btnVer4);
			    btnVer4.getLayoutParams().width = largura2;
			    btnVer4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					intent.putExtra("id",String.valueOf(id4));
					intent.putExtra("assunto", assunto4);
					intent.putExtra("frase", frase4);
					intent.putExtra("preview", preview4);
					intent.putExtra("url", URL4);
					context.startActivity(intent);
				} 
			});
					
			//5
			HomeActivity.cursorMsg.moveToNext();
	        // Cursor now on the fifth row. The view ids follow the block number, webDoDia5 here,
	        // so the layout must define one WebView and two buttons per number.
	        WebView mWebView5 = (WebView) rootView.findViewById(R.id.webDoDia5);
			mWebView5.getLayoutParams().width = largura;
			String preview5 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
			String frase5 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
			String assunto5 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
			final int id5 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
			URL5 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
			String myHtml5 = "<html> <body bgcolor='#66CCCC'> "+
					"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto5+"</strong></font>"+
					"</p></div>"+
					"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase5+
					"</strong>"+
					"<br>"+
					"</a>\u00a0</font> <br></font></a>"+
					"<font size='+1'>"+preview5+"</font></div>"+
					"<br></body> </html>";
				mWebView5.loadDataWithBaseURL(null, myHtml5, "text/html", "UTF-8", null);
				
				Button btnShare5 = (Button) rootView.findViewById(R.id.btnCompartilhar5);
				btnShare5.getLayoutParams().width = largura;
				btnShare5.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent It = new Intent(Intent.ACTION_SEND);
					It.setType("text/plain");
					It.putExtra(Intent.EXTRA_TEXT,URL5);
					context.startActivity(It);
					HomeActivity.displayInterstitial();
					HomeActivity.intertitialSleep(context);
				} 
			});
				
				Button btnVer5 = (Button) rootView.findViewById(R.id.btnVer5);
			    btnVer5.getLayoutParams().width = largura2;
			    btnVer5.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					// Each detail listener uses its own captured id5 and strings. Copying a block
					// without renaming them would send another row's values.
					intent.putExtra("id",String.valueOf(id5));
					intent.putExtra("assunto", assunto5);
					intent.putExtra("frase", frase5);
					intent.putExtra("preview", preview5);
					intent.putExtra("url", URL5);
					context.startActivity(intent);
				} 
			});
				
			//6
			HomeActivity.cursorMsg.moveToNext();
	        // Cursor now on the sixth row from where onCreateView found it.
	        WebView mWebView6 = (WebView) rootView.findViewById(R.id.webDoDia6);
			mWebView6.getLayoutParams().width = largura;
			String preview6 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
			String frase6 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
			String assunto6 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
			final int id6 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
			URL6 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
			String myHtml6 = "<html> <body bgcolor='#66CCCC'> "+
					"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto6+"</strong></font>"+
					"</p></div>"+
					"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase6+
					"</strong>"+
					"<br>"+
					"</a>\u00a0</font> <br></font></a>"+
					"<font size='+1'>"+preview6+"</font></div>"+
					"<br></body> </html>";
				mWebView6.loadDataWithBaseURL(null, myHtml6, "text/html", "UTF-8", null);
				
				Button btnShare6 = (Button) rootView.findViewById(R.id.btnCompartilhar6);
				btnShare6.getLayoutParams().width = largura;
				btnShare6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent It = new Intent(Intent.ACTION_SEND);
					It.setType("text/plain");
					// Reads field URL6 at click time; nothing after this block writes it, so it
					// stays this row's url.
					It.putExtra(Intent.EXTRA_TEXT,URL6);
					context.startActivity(It);
					HomeActivity.displayInterstitial();
					HomeActivity.intertitialSleep(context);
				} 
			});
					
				Button btnVer6 = (Button) rootView.findViewById(R.id.btnVer6);
			    btnVer6.getLayoutParams().width = largura2;
			    btnVer6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					intent.putExtra("id",String.valueOf(id6));
					intent.putExtra("assunto", assunto6);
					intent.putExtra("frase", frase6);
					intent.putExtra("preview", preview6);
					intent.putExtra("url", URL6);
					context.startActivity(intent);
				} 
			});
						
			//7
			HomeActivity.cursorMsg.moveToNext();
	        // Cursor now on the seventh row.
	        WebView mWebView7 = (WebView) rootView.findViewById(R.id.webDoDia7);
			mWebView7.getLayoutParams().width = largura;
			
			String preview7 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
			String frase7 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
			String assunto7 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
			final int id7 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
			URL7 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
			String myHtml7 = "<html> <body bgcolor='#66CCCC'> "+
					"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto7+"</strong></font>"+
					"</p></div>"+
					"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase7+
					"</strong>"+
					"<br>"+
					"</a>\u00a0</font> <br></font></a>"+
					"<font size='+1'>"+preview7+"</font></div>"+
					"<br></body> </html>";
				mWebView7.loadDataWithBaseURL(null, myHtml7, "text/html", "UTF-8", null);
				
			Button btnShare7 = (Button) rootView.findViewById(R.id.btnCompartilhar7);	
			btnShare7.getLayoutParams().width = largura;
			btnShare7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent It = new Intent(Intent.ACTION_SEND);
					It.setType("text/plain");
					It.putExtra(Intent.EXTRA_TEXT,URL7);
					context.startActivity(It);
					HomeActivity.displayInterstitial();
					HomeActivity.intertitialSleep(context);
				} 
			});
			
			Button btnVer7 = (Button) rootView.findViewById(R.id.btnVer7);
		    btnVer7.getLayoutParams().width = largura2;
		    btnVer7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					intent.putExtra("id",String.valueOf(id7));
					intent.putExtra("assunto", assunto7);
					intent.putExtra("frase", frase7);
					intent.putExtra("preview", preview7);
					intent.putExtra("url", URL7);
					context.startActivity(intent);
				} 
			});
					
			//8
			HomeActivity.cursorMsg.moveToNext();
	        // Cursor now on the eighth row, seven moves past its starting position.
	        WebView mWebView8 = (WebView) rootView.findViewById(R.id.webDoDia8);
			mWebView8.getLayoutParams().width = largura;
			String preview8 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
			String frase8 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
			String assunto8 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
			final int id8 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
			URL8 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
			String myHtml8 = "<html> <body bgcolor='#66CCCC'> "+
					"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto8+"</strong></font>"+
					"</p></div>"+
					"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase8+
					"</strong>"+
					"<br>"+
					"</a>\u00a0</font> <br></font></a>"+
					"<font size='+1'>"+preview8+"</font></div>"+
					"<br></body> </html>";
				mWebView8.loadDataWithBaseURL(null, myHtml8, "text/html", "UTF-8", null);
			
			Button btnShare8 = (Button) rootView.findViewById(R.id.btnCompartilhar8);	
			btnShare8.getLayoutParams().width = largura;
			btnShare8.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent It = new Intent(Intent.ACTION_SEND);
					It.setType("text/plain");
					It.putExtra(Intent.EXTRA_TEXT,URL8);
					context.startActivity(It);
					HomeActivity.displayInterstitial();
					HomeActivity.intertitialSleep(context);
				} 
			});
			
			Button btnVer8 = (Button) rootView.findViewById(R.id.btnVer8);
		    btnVer8.getLayoutParams().width = largura2;
		    btnVer8.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					intent.putExtra("id",String.valueOf(id8));
					intent.putExtra("assunto", assunto8);
					intent.putExtra("frase", frase8);
					intent.putExtra("preview", preview8);
					intent.putExtra("url", URL8);
					context.startActivity(intent);
				} 
			});
				
			//9
			HomeActivity.cursorMsg.moveToNext();
	        // Cursor now on the ninth row.
	        WebView mWebView9 = (WebView) rootView.findViewById(R.id.webDoDia9);
			mWebView9.getLayoutParams().width = largura;
			String preview9 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
			String frase9 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
			String assunto9 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
			final int id9 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
			URL9 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
			String myHtml9 = "<html> <body bgcolor='#66CCCC'> "+
					"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto9+"</strong></font>"+
					"</p></div>"+
					"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase9+
					"</strong>"+
					"<br>"+
					"</a>\u00a0</font> <br></font></a>"+
					"<font size='+1'>"+preview9+"</font></div>"+
					"<br></body> </html>";
				mWebView9.loadDataWithBaseURL(null, myHtml9, "text/html", "UTF-8", null);
				
			Button btnShare9 = (Button) rootView.findViewById(R.id.btnCompartilhar9);	
			btnShare9.getLayoutParams().width = largura;
			btnShare9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent It = new Intent(Intent.ACTION_SEND);
					It.setType("text/plain");
					It.putExtra(Intent.EXTRA_TEXT,URL9);
					context.startActivity(It);
					HomeActivity.displayInterstitial();
					HomeActivity.intertitialSleep(context);
				} 
			});
			
			Button btnVer9 = (Button) rootView.findViewById(R.id.btnVer9);				
		   
			// Set before the listener is attached, as in every block. The order of the width
			// change and the listener setup does not matter, since neither depends on the other.
			btnVer9.getLayoutParams().width = largura2;
		    
		    btnVer9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					intent.putExtra("id",String.valueOf(id9));
					intent.putExtra("assunto", assunto9);
					intent.putExtra("frase", frase9);
					intent.putExtra("preview", preview9);
					intent.putExtra("url", URL9);
					context.startActivity(intent);
				} 
			});

						
			//10
			HomeActivity.cursorMsg.moveToNext();
	        // Last advance. On return the cursor stays on this tenth row, so the next code that
	        // reads HomeActivity.cursorMsg sees that position unless it moves the cursor again.
	        WebView mWebView10 = (WebView) rootView.findViewById(R.id.webDoDia10);
			mWebView10.getLayoutParams().width = largura;
			String preview10 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("preview"));
			String frase10 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("frase"));
			String assunto10 = HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("assunto"));
			final int id10 = HomeActivity.cursorMsg.getInt( HomeActivity.cursorMsg.getColumnIndex("_id"));
			URL10 =  HomeActivity.cursorMsg.getString( HomeActivity.cursorMsg.getColumnIndex("url"));
			String myHtml10 = "<html> <body bgcolor='#66CCCC'> "+
					"<div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"+assunto10+"</strong></font>"+
					"</p></div>"+
					"<div style='background-color:#fff' align='center'><br><br><font color='#0099FF' size='+1'><strong>" + frase10+
					"</strong>"+
					"<br>"+
					"</a>\u00a0</font> <br></font></a>"+
					"<font size='+1'>"+preview10+"</font></div>"+
					"<br></body> </html>";
				// Last card rendered; after the two buttons below, only the ad decision is left.
				mWebView10.loadDataWithBaseURL(null, myHtml10, "text/html", "UTF-8", null);
			
			Button btnShare10 = (Button) rootView.findViewById(R.id.btnCompartilhar10);	
			btnShare10.getLayoutParams().width = largura;
			btnShare10.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent It = new Intent(Intent.ACTION_SEND);
					It.setType("text/plain");
					It.putExtra(Intent.EXTRA_TEXT,URL10);
					context.startActivity(It);
					HomeActivity.displayInterstitial();
					HomeActivity.intertitialSleep(context);
				} 
			});
			
			Button btnVer10 = (Button) rootView.findViewById(R.id.btnVer10);
		    btnVer10.getLayoutParams().width = largura2;
		    btnVer10.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					Intent intent = new Intent(context, DetalheActivityHTML.class);
					intent.putExtra("id",String.valueOf(id10));
					intent.putExtra("assunto", assunto10);
					intent.putExtra("frase", frase10);
					intent.putExtra("preview", preview10);
					intent.putExtra("url", URL10);
					context.startActivity(intent);
				} 
			});			

		 // Gone AD FREE version.        
        if (utils.VERSION==0 && utils.current_version==0)
        {
        	// A default request with no extra parameters is built, and loadAd starts loading into
        	// the layout's banner. The call returns before the ad arrives.
        	AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
        }
        else
        {
        	 // GONE takes the banner out of the layout entirely, so it leaves no blank gap as
        	 // INVISIBLE would. For example, a stored current_version of 1 reaches this branch
        	 // even when VERSION is 0.
        	 AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        	 mAdView.setVisibility(View.GONE);
        }    
        
		// Returned with the cursor nine rows further on and all listeners bound; the framework
		// then attaches it to container.
		return rootView;
	}
}
