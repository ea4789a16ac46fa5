/*
 * Fills a home screen with ten consecutive rows of the shared HomeActivity.cursor, each shown as a
 * styled HTML card with a share button and a detail button, plus three buttons that open list
 * screens and a banner ad that is either loaded or hidden. All the work happens once in
 * onCreateView. It reads the cursor's current row, then moves the cursor forward nine times,
 * reading one row after each move. For each row it renders a WebView, keeps the row's columns in
 * final locals or URL fields, and wires listeners that later build intents from those values. The
 * cursor must already be on the first row to show before the view is created, and the method
 * leaves it on the tenth. A stored version number, together with the VERSION field of utilitarios,
 * decides whether the ad loads.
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
 * Has no lifecycle code besides onCreateView, and its click listeners rely on state set there, so
 * that method must have run before any click can arrive.
 */
public class MenuFragment extends Fragment {
    GridView gridView;

    /**
     * Set in onCreateView from the inflated root view and read by every click listener to build
     * intents and start activities. It stays null until the view has been created.
     */
    Context context;
    ArrayList<Item> gridArray = new ArrayList<Item>();
    CustomGridViewAdapter customGridAdapter;

    /**
     * A per-fragment instance. Its current_version is overwritten from preferences each time the
     * view is created, and then it is compared, along with VERSION, to choose whether ads show.
     */
    utilitarios utils = new utilitarios();

    /**
     * One field per card, holding that card's url column. The other columns are kept in final
     * locals, but these are fields, so the share and detail listeners read whatever the field
     * holds at click time rather than a copy taken when the listener was made.
     */
    String URL1;
    String URL2;
    String URL3;
    String URL4;
    String URL5;
    String URL6;
    String URL7;
    String URL8;
    String URL9;
    String URL10;

    /**
     * Inflates the layout, wires every view in one pass and returns the root view. Each call reads
     * ten rows, starting wherever HomeActivity.cursor currently sits, and nothing here moves the
     * cursor back. A second call therefore does not start from the same row unless the cursor is
     * repositioned first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu2, container, false);

        // This view context becomes the shared context used by all the listeners below to start
        // activities.
        context = rootView.getContext();

        final SharedPreferences prfs = context.getSharedPreferences(
                "AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
        // A missing current_version key yields 0, the same value that later allows ads to load. A
        // device that never stored the key is treated exactly like one that stored 0.
        utils.current_version = prfs.getInt("current_version", 0);

        // Each of the three menu buttons opens a list activity with the extras criterio, flag and
        // tipo all set to empty strings. Only the target class differs between them.
        Button btnTodas = (Button) rootView.findViewById(R.id.btnPorNome);
        // Button.OnClickListener is the View.OnClickListener interface reached through Button's
        // inheritance, so this is an ordinary view click listener.
        btnTodas.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ListaActivity.class);
                // The extras are sent as empty strings rather than left out, so getStringExtra in
                // the target returns "" and not null for these three keys.
                intent.putExtra("criterio", "");
                intent.putExtra("flag", "");
                intent.putExtra("tipo", "");
                context.startActivity(intent);
            }
        });

        Button btnCategs = (Button) rootView.findViewById(R.id.btnCategorias);
        btnCategs.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three empty extras as the previous button. Only the target changes, here
                // the category list activity.
                Intent intent = new Intent(context, ListaCategsFrasesActivity.class);
                intent.putExtra("criterio", "");
                intent.putExtra("flag", "");
                intent.putExtra("tipo", "");
                context.startActivity(intent);
            }
        });

        Button btnFavoritos = (Button) rootView.findViewById(R.id.btnFavoritos);
        btnFavoritos.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the favourites list, again with empty criterio, flag and tipo.
                Intent intent = new Intent(context, ListaActivityFavoritos.class);
                intent.putExtra("criterio", "");
                intent.putExtra("flag", "");
                intent.putExtra("tipo", "");
                context.startActivity(intent);
            }
        });


        // fim das Categorias

        // Bloco 1

        final int largura = HomeActivity.width / 2 + HomeActivity.width / 3;

        // largura, declared just above, is the card width: width/2 + width/3 using integer
        // division, which is about five sixths of HomeActivity.width. For a width of 1080 it is
        // 540 + 360 = 900. For 1001 it is 500 + 333 = 833, one below 1001*5/6 rounded down (834).
        // largura2 is half the width, 540 for 1080. Both are computed once, so a later change to
        // HomeActivity.width does not resize these views.
        final int largura2 = HomeActivity.width / 2;

        // ROW 1
        WebView mWebView1 = (WebView) rootView.findViewById(R.id.webDoDia1);
        // The width is written straight into the view's existing layout params, which the inflater
        // created from the layout, and no setLayoutParams call follows.
        mWebView1.getLayoutParams().width = largura;

        // Row 1 is the cursor's current row, because no move comes before these reads. Whatever
        // positioned the cursor before this method decides which row appears first.
        URL1 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));

        final String autor1 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase1 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto1 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        // The _id column is read as an int and later sent to the detail screen as its decimal
        // string, so 42 becomes "42".
        final int id1 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        // The card puts assunto in a dark header band over a teal page, then frase and autor
        // centred in a white block, with autor in bold blue. A null column value is concatenated
        // as the four letters null by Java string concatenation.
        String myHtml1 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto1
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase1 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor1
                + "</strong>" + "</font></div><br></body> </html>";

        // Loaded as a page and not as a data URL, so the '#' of the colours doesn't cut it; the
        // string is decoded as UTF-8.
        mWebView1.loadDataWithBaseURL(null, myHtml1, "text/html", "UTF-8", null);

        // The share button of row 1 is set to largura2, half the width. The share buttons of rows
        // 2 to 10 use largura, and every detail button uses largura2.
        Button btnShare1 = (Button) rootView.findViewById(R.id.btnCompartilhar1);
        btnShare1.getLayoutParams().width = largura2;
        btnShare1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share intent carries only the url, as plain text, and is started directly.
                // The system resolves which app receives it.
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                It.putExtra(Intent.EXTRA_TEXT, URL1);
                context.startActivity(It);
                // After the share activity is requested, the click also calls HomeActivity's
                // static interstitial display and its sleep helper with this fragment's context.
                // Both run inside the click handler on the UI thread.
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer1 = (Button) rootView.findViewById(R.id.btnVer1);
        btnVer1.getLayoutParams().width = largura2;
        btnVer1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives all five row values under the same key names as the
                // cursor columns, with id as a string. The url comes from the URL1 field at click
                // time.
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                intent.putExtra("id", String.valueOf(id1));
                intent.putExtra("assunto", assunto1);
                intent.putExtra("frase", frase1);
                intent.putExtra("autor", autor1);
                intent.putExtra("url", URL1);
                context.startActivity(intent);
            }
        });

        // Bloco 2
        HomeActivity.cursor.moveToNext();

        // ROW 2
        WebView mWebView2 = (WebView) rootView.findViewById(R.id.webDoDia2);
        mWebView2.getLayoutParams().width = largura;

        // Row 2 is read after the single moveToNext just above. Its boolean result is not used, so
        // these reads need the cursor to have a second row.
        URL2 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));

        final String autor2 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase2 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto2 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        final int id2 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        // Same template as row 1, filled with row 2's values. Each of the ten cards has its own
        // copy of the markup, so a change to the card layout must be repeated in every one.
        String myHtml2 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto2
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase2 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor2
                + "</strong>" + "</font></div><br></body> </html>";

        mWebView2.loadDataWithBaseURL(null, myHtml2, "text/html", "UTF-8", null);

        Button btnShare2 = (Button) rootView.findViewById(R.id.btnCompartilhar2);
        // From this row on, share buttons take the wider largura, for example 900 pixels at a
        // width of 1080 instead of the 540 used by row 1's share button.
        btnShare2.getLayoutParams().width = largura;
        btnShare2.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                // Reads URL2 when tapped, which holds row 2's url as long as nothing reassigns the
                // field.
                It.putExtra(Intent.EXTRA_TEXT, URL2);
                context.startActivity(It);
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer2 = (Button) rootView.findViewById(R.id.btnVer2);
        btnVer2.getLayoutParams().width = largura2;
        btnVer2.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                // id2 and the other row-2 strings are final locals captured by this listener. The
                // detail screen therefore gets the values read while row 2 was current, even
                // though the cursor has moved on since.
                intent.putExtra("id", String.valueOf(id2));
                intent.putExtra("assunto", assunto2);
                intent.putExtra("frase", frase2);
                intent.putExtra("autor", autor2);
                intent.putExtra("url", URL2);
                context.startActivity(intent);
            }
        });

        // Bloco 3
        HomeActivity.cursor.moveToNext();

        // ROW 3
        WebView mWebView3 = (WebView) rootView.findViewById(R.id.webDoDia3);
        // Row 3, reached after two moves, so the cursor now needs at least three rows.
        mWebView3.getLayoutParams().width = largura;

        final String autor3 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase3 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto3 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        final int id3 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        // From row 3 on, the url is read after the other columns rather than first. The order does
        // not matter, because the cursor does not move between these reads.
        URL3 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));
        String myHtml3 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto3
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase3 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor3
                + "</strong>" + "</font></div><br></body> </html>";

        // Loaded the same way as the cards above, with no base URL and no history URL.
        mWebView3.loadDataWithBaseURL(null, myHtml3, "text/html", "UTF-8", null);

        Button btnShare3 = (Button) rootView.findViewById(R.id.btnCompartilhar3);
        btnShare3.getLayoutParams().width = largura;
        btnShare3.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                // Shares URL3, the field set from row 3 a few lines earlier.
                It.putExtra(Intent.EXTRA_TEXT, URL3);
                context.startActivity(It);
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer3 = (Button) rootView.findViewById(R.id.btnVer3);
        btnVer3.getLayoutParams().width = largura2;
        btnVer3.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                // The detail extras for row 3, built from the locals captured when the cursor was
                // on that row.
                intent.putExtra("id", String.valueOf(id3));
                intent.putExtra("assunto", assunto3);
                intent.putExtra("frase", frase3);
                intent.putExtra("autor", autor3);
                intent.putExtra("url", URL3);
                context.startActivity(intent);
            }
        });

        // Bloco 4
        HomeActivity.cursor.moveToNext();

        // ROW 4
        WebView mWebView4 = (WebView) rootView.findViewById(R.id.webDoDia4);
        // Row 4, after three moves. The layout must contain a webDoDia4 view, or the width
        // assignment on this line fails with a null view.
        mWebView4.getLayoutParams().width = largura;

        final String autor4 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase4 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto4 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        // The id comes from the fourth row. The same String.valueOf conversion happens when the
        // detail button is tapped.
        final int id4 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        URL4 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));
        String myHtml4 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto4
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase4 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor4
                + "</strong>" + "</font></div><br></body> </html>";

        mWebView4.loadDataWithBaseURL(null, myHtml4, "text/html", "UTF-8", null);

        Button btnShare4 = (Button) rootView.findViewById(R.id.btnCompartilhar4);
        // The share button is sized to largura, like rows 2 to 10.
        btnShare4.getLayoutParams().width = largura;
        btnShare4.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                It.putExtra(Intent.EXTRA_TEXT, URL4);
                context.startActivity(It);
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer4 = (Button) rootView.findViewById(R.id.btnVer4);
        btnVer4.getLayoutParams().width = largura2;
        btnVer4.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                // Intent extras for row 4, matching the key set used by every detail button.
                intent.putExtra("id", String.valueOf(id4));
                intent.putExtra("assunto", assunto4);
                intent.putExtra("frase", frase4);
                intent.putExtra("autor", autor4);
                intent.putExtra("url", URL4);
                context.startActivity(intent);
            }
        });

        // Bloco 5
        HomeActivity.cursor.moveToNext();

        // ROW 5
        WebView mWebView5 = (WebView) rootView.findViewById(R.id.webDoDia5);
        // Row 5, after four moves, is the middle card of the ten.
        mWebView5.getLayoutParams().width = largura;

        final String autor5 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase5 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto5 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        final int id5 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        URL5 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));
        // The template is identical to the other rows. Only assunto5, frase5 and autor5 change.
        String myHtml5 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto5
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase5 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor5
                + "</strong>" + "</font></div><br></body> </html>";

        mWebView5.loadDataWithBaseURL(null, myHtml5, "text/html", "UTF-8", null);

        Button btnShare5 = (Button) rootView.findViewById(R.id.btnCompartilhar5);
        btnShare5.getLayoutParams().width = largura;
        btnShare5.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                // Shares URL5, the field set from row 5.
                It.putExtra(Intent.EXTRA_TEXT, URL5);
                context.startActivity(It);
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer5 = (Button) rootView.findViewById(R.id.btnVer5);
        btnVer5.getLayoutParams().width = largura2;
        btnVer5.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                // Row 5's detail extras, using locals fixed at creation time and URL5 read at
                // click time.
                intent.putExtra("id", String.valueOf(id5));
                intent.putExtra("assunto", assunto5);
                intent.putExtra("frase", frase5);
                intent.putExtra("autor", autor5);
                intent.putExtra("url", URL5);
                context.startActivity(intent);
            }
        });

        // Bloco 6
        HomeActivity.cursor.moveToNext();

        // ROW 6
        WebView mWebView6 = (WebView) rootView.findViewById(R.id.webDoDia6);
        // Row 6, after five moves. Each block needs the ids webDoDiaN, btnCompartilharN and
        // btnVerN to exist in fragment_menu2, with N being the row number.
        mWebView6.getLayoutParams().width = largura;

        final String autor6 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase6 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto6 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        final int id6 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        URL6 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));
        // Row 6's card, built like the others from the sixth row's columns.
        String myHtml6 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto6
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase6 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor6
                + "</strong>" + "</font></div><br></body> </html>";

        mWebView6.loadDataWithBaseURL(null, myHtml6, "text/html", "UTF-8", null);

        Button btnShare6 = (Button) rootView.findViewById(R.id.btnCompartilhar6);
        btnShare6.getLayoutParams().width = largura;
        btnShare6.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                // Shares the row-6 url, then runs the same interstitial calls as every share
                // button.
                It.putExtra(Intent.EXTRA_TEXT, URL6);
                context.startActivity(It);
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer6 = (Button) rootView.findViewById(R.id.btnVer6);
        btnVer6.getLayoutParams().width = largura2;
        btnVer6.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                intent.putExtra("id", String.valueOf(id6));
                intent.putExtra("assunto", assunto6);
                intent.putExtra("frase", frase6);
                intent.putExtra("autor", autor6);
                intent.putExtra("url", URL6);
                context.startActivity(intent);
            }
        });

        // Bloco 7
        HomeActivity.cursor.moveToNext();

        // ROW 7
        WebView mWebView7 = (WebView) rootView.findViewById(R.id.webDoDia7);
        // Row 7, after six moves.
        mWebView7.getLayoutParams().width = largura;

        final String autor7 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase7 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto7 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        final int id7 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        // URL7 is a field rather than a final local, so the listeners for row 7 read it at click
        // time.
        URL7 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));
        String myHtml7 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto7
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase7 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor7
                + "</strong>" + "</font></div><br></body> </html>";

        mWebView7.loadDataWithBaseURL(null, myHtml7, "text/html", "UTF-8", null);

        Button btnShare7 = (Button) rootView.findViewById(R.id.btnCompartilhar7);
        btnShare7.getLayoutParams().width = largura;
        btnShare7.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                // Shares the row-7 url.
                It.putExtra(Intent.EXTRA_TEXT, URL7);
                context.startActivity(It);
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer7 = (Button) rootView.findViewById(R.id.btnVer7);
        btnVer7.getLayoutParams().width = largura2;
        btnVer7.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                intent.putExtra("id", String.valueOf(id7));
                intent.putExtra("assunto", assunto7);
                intent.putExtra("frase", frase7);
                intent.putExtra("autor", autor7);
                intent.putExtra("url", URL7);
                context.startActivity(intent);
            }
        });

        // Bloco 8
        HomeActivity.cursor.moveToNext();

        // ROW 8
        WebView mWebView8 = (WebView) rootView.findViewById(R.id.webDoDia8);
        // Row 8, after seven moves.
        mWebView8.getLayoutParams().width = largura;

        final String autor8 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase8 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto8 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        final int id8 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        // Reads the eighth row's url into URL8 before the card markup is built.
        URL8 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));
        String myHtml8 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto8
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase8 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor8
                + "</strong>" + "</font></div><br></body> </html>";

        mWebView8.loadDataWithBaseURL(null, myHtml8, "text/html", "UTF-8", null);

        Button btnShare8 = (Button) rootView.findViewById(R.id.btnCompartilhar8);
        btnShare8.getLayoutParams().width = largura;
        btnShare8.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                // Shares the row-8 url.
                It.putExtra(Intent.EXTRA_TEXT, URL8);
                context.startActivity(It);
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer8 = (Button) rootView.findViewById(R.id.btnVer8);
        btnVer8.getLayoutParams().width = largura2;
        btnVer8.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                intent.putExtra("id", String.valueOf(id8));
                intent.putExtra("assunto", assunto8);
                intent.putExtra("frase", frase8);
                intent.putExtra("autor", autor8);
                intent.putExtra("url", URL8);
                context.startActivity(intent);
            }
        });

        // Bloco 9
        HomeActivity.cursor.moveToNext();

        // ROW 9
        WebView mWebView9 = (WebView) rootView.findViewById(R.id.webDoDia9);
        // Row 9, after eight moves.
        mWebView9.getLayoutParams().width = largura;

        final String autor9 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase9 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto9 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        final int id9 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        // URL9 holds the ninth row's url for both listeners of this card.
        URL9 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));
        String myHtml9 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto9
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase9 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor9
                + "</strong>" + "</font></div><br></body> </html>";

        mWebView9.loadDataWithBaseURL(null, myHtml9, "text/html", "UTF-8", null);

        Button btnShare9 = (Button) rootView.findViewById(R.id.btnCompartilhar9);
        btnShare9.getLayoutParams().width = largura;
        btnShare9.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                // Shares the row-9 url.
                It.putExtra(Intent.EXTRA_TEXT, URL9);
                context.startActivity(It);
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer9 = (Button) rootView.findViewById(R.id.btnVer9);
        btnVer9.getLayoutParams().width = largura2;
        btnVer9.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                intent.putExtra("id", String.valueOf(id9));
                intent.putExtra("assunto", assunto9);
                intent.putExtra("frase", frase9);
                intent.putExtra("autor", autor9);
                intent.putExtra("url", URL9);
                context.startActivity(intent);
            }
        });

        // Bloco 10
        HomeActivity.cursor.moveToNext();

        // ROW 10
        WebView mWebView10 = (WebView) rootView.findViewById(R.id.webDoDia10);
        // Row 10 is the last card, reached after nine moves, so ten rows in total are consumed.
        // After these reads the cursor stays on this row, and any later reader of
        // HomeActivity.cursor will find it there.
        mWebView10.getLayoutParams().width = largura;

        final String autor10 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("autor"));

        final String frase10 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("frase"));


        final String assunto10 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("assunto"));

        final int id10 = HomeActivity.cursor.getInt(HomeActivity.cursor
                .getColumnIndex("_id"));

        // URL10 is the last of the ten url fields, read from the tenth row.
        URL10 = HomeActivity.cursor.getString(HomeActivity.cursor
                .getColumnIndex("url"));

        String myHtml10 = "<html> <body bgcolor='#66CCCC'> <div style='background-color:#330'><p> <font color='#CCCCCC' size='+1'><strong>"
                + assunto10
                + "</strong></font></p></div><div style='background-color:#fff' align='center'><br><br><font size='+1'>"
                + frase10 + " <br></a>\u00a0</font> <br></font></a>"
                + "<font color='#0099FF' size='+1'>" + "<strong>" + autor10
                + "</strong>" + "</font></div><br></body> </html>";

        mWebView10.loadDataWithBaseURL(null, myHtml10, "text/html", "UTF-8", null);

        Button btnShare10 = (Button) rootView.findViewById(R.id.btnCompartilhar10);
        btnShare10.getLayoutParams().width = largura;
        btnShare10.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent It = new Intent(Intent.ACTION_SEND);
                It.setType("text/plain");
                // Shares the row-10 url and, like the other nine, then calls the interstitial
                // helpers.
                It.putExtra(Intent.EXTRA_TEXT, URL10);
                context.startActivity(It);
                HomeActivity.displayInterstitial();
                HomeActivity.intertitialSleep(context);
            }
        });

        Button btnVer10 = (Button) rootView.findViewById(R.id.btnVer10);
        btnVer10.getLayoutParams().width = largura2;
        btnVer10.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        DetalheActivity.class);
                // The detail extras for the last card, using the same five keys as the other rows.
                intent.putExtra("id", String.valueOf(id10));
                intent.putExtra("assunto", assunto10);
                intent.putExtra("frase", frase10);
                intent.putExtra("autor", autor10);
                intent.putExtra("url", URL10);
                context.startActivity(intent);
            }
        });

        // Google Play Services

        if (utils.VERSION == 0 && utils.current_version == 0) {

            // The ad loads only when both utils.VERSION and the stored current_version are 0. For
            // example, VERSION 0 with a stored value of 2 hides the banner. The AdView is looked
            // up in both branches because the layout contains it either way.
            AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } else {
            AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
            // GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
            mAdView.setVisibility(View.GONE);
        }

        return rootView;
    }
}
