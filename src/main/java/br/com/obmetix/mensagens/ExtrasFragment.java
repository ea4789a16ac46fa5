/*
 * Builds a grid of five entries that link to other apps, shows or hides a banner ad, and on a tap
 * opens the matching app or its store page. onCreateView reads a stored int into utils, fills the
 * package-name fields, builds gridArray from icons and labels, hands it to the adapter and then
 * attaches a click listener. The listener picks its branch by the tapped entry's label text, not
 * its position, and checks each package through isAppInstalled, which asks PackageManager. The
 * listener reads context and the package fields, and both are set earlier in onCreateView, so
 * every tap sees them filled.
 */
package br.com.obmetix.mensagens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ExtrasFragment extends Fragment  {

    /**
     * The package names in these fields are assigned in onCreateView; the click listener uses each
     * one both for the install check and for the store link.
     */
    String app1; // biblia
    String app2; // bounces
    String app2a; // bounces premium
    String app3; // laterna HD
    String app4; // cavernas
    String app4a; // cavernas premium
    String app5; // executivo
    String app5a; // executivo premium
    String app6;
    String app8;
    GridView gridView;
    CustomGridViewAdapter customGridAdapter;
    /**
     * Kept as a field, so the list outlives a single view creation; onCreateView clears it before
     * refilling.
     */
    ArrayList<Item> gridArray = new ArrayList<Item>();
    utilitarios utils = new utilitarios();

    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_outros,
                container, false);

        // Stored in a field because the click listener and isAppInstalled both call
        // getPackageManager on it, so it must be set before the listener is attached.
        context = rootView.getContext();

        SharedPreferences prfs = context.getSharedPreferences(
                "AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
        // getInt returns 0 when the key is absent, so a fresh install counts as version 0 for the
        // ad check below.
        utils.current_version = prfs.getInt("current_version", 0);

        app1 = "br.com.obmetix.bibliaevangelica";
        app2 = "br.com.obmetix.bounces";
        app2a = "br.com.obmetix.bouncespremium";
        app3 = "com.myflashlight";
        app4 = "com.cavemanrunner";
        app4a = "com.cavemanrunnerpremium";
        app5 = "com.executivefalling";
        app5a = "com.executivefallingpremium";

        /**
         * Prepare the data for gridview
         */

        Bitmap CavemanIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_caveman);
        Bitmap ExecutiveIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_executive);
        Bitmap BibliaIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_biblia);
        Bitmap LanternaIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_laterna);
        Bitmap BouncesIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_bounces);

        // A fragment can have onCreateView called again on the same instance, for example when it
        // returns from the back stack. Without this clear, the five adds below would append to the
        // old entries and the grid would show ten.
        gridArray.clear();
        // The order of these adds sets the grid order. Each label must match, character for
        // character, a string compared in the click listener, or a tap only shows the toast.
        gridArray.add(new Item(BouncesIcon, "Bolinha Saltitante"));
        gridArray.add(new Item(LanternaIcon, "Lanterna HD"));
        gridArray.add(new Item(BibliaIcon, "Biblia Sagrada"));
        gridArray.add(new Item(CavemanIcon, "Homem das Cavernas"));
        gridArray.add(new Item(ExecutiveIcon, "Executivo Caindo"));

        // Ad código primitivo
        if (utils.VERSION == 0 && utils.current_version == 0){
            // The ad is requested only when utils.VERSION and the stored version are both 0. With
            // a stored value of 1, the else branch sets the view to GONE, which also frees its
            // layout space.
            AdView mAdView =
                    (AdView) rootView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else{
            AdView mAdView =
                    (AdView) rootView.findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
        }

        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        // The adapter receives the same list object that was filled above.
        customGridAdapter = new CustomGridViewAdapter(context, R.layout.grid_item, gridArray);
        gridView.setAdapter(customGridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, int position,
                                    long id) {

                Toast.makeText(context,((TextView) v.findViewById(R.id.grid_item_label)).getText(), Toast.LENGTH_SHORT).show();
                // The label is read back from the tapped cell's TextView, the same text the toast
                // above displays, and is matched against the fixed strings below.
                CharSequence label = ((TextView) v.findViewById(R.id.grid_item_label)).getText();
                if ("Bolinha Saltitante".equals(label.toString())){

                    // abre a versão premium, senão a gratuita, senão a loja
                    if (isAppInstalled(app2a)){
                        // The premium package is checked first, so when both editions are
                        // installed the premium one opens. The store fallback always points to the
                        // free package app2.
                        PackageManager manager = context.getPackageManager();
                        Intent i = manager.getLaunchIntentForPackage(app2a);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    }
                    else if (isAppInstalled(app2)){
                        PackageManager manager = context.getPackageManager();
                        Intent i = manager.getLaunchIntentForPackage(app2);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    }
                    else{
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app2)));
                    }
                }
                // Separate ifs rather than else-if, but the labels are distinct, so at most one
                // branch runs per tap.
                if ("Lanterna HD".equals(label.toString())){

                    // Only one package is known for this entry, so the choice is just launch if
                    // installed, otherwise open its store page.
                    if (isAppInstalled(app3)){
                        PackageManager manager = context.getPackageManager();
                        Intent i = manager.getLaunchIntentForPackage(app3);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    }
                    else{
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app3)));
                    }

                }
                if ("Biblia Sagrada".equals(label.toString())){

                    // Same two-way choice as the entry above, keyed on app1.
                    if (isAppInstalled(app1)){
                        PackageManager manager = context.getPackageManager();
                        Intent i = manager.getLaunchIntentForPackage(app1);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    }
                    else{
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app1)));
                    }

                }
                if ("Executivo Caindo".equals(label.toString())){

                    // abre a versão premium, senão a gratuita, senão a loja
                    if (isAppInstalled(app5a)){
                        PackageManager manager = context.getPackageManager();
                        Intent i = manager.getLaunchIntentForPackage(app5a);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    }
                    else if (isAppInstalled(app5)){
                        PackageManager manager = context.getPackageManager();
                        Intent i = manager.getLaunchIntentForPackage(app5);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    }
                    else{
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app5)));
                    }
                }
                if ("Homem das Cavernas".equals(label.toString())){

                    // abre a versão premium, senão a gratuita, senão a loja
                    if (isAppInstalled(app4a)){
                        PackageManager manager = context.getPackageManager();
                        Intent i = manager.getLaunchIntentForPackage(app4a);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    }
                    else if (isAppInstalled(app4)){
                        PackageManager manager = context.getPackageManager();
                        Intent i = manager.getLaunchIntentForPackage(app4);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    }
                    else{
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app4)));
                    }
                }


            }
        });

        return rootView;
    }

    // código para verificar se o app está instalado primeiro
    private boolean isAppInstalled(String packageName) {
        // The result depends only on whether getPackageInfo returns or throws for this package
        // name.
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // The returned PackageInfo is discarded. The call is used only for its
            // NameNotFoundException, which the package manager throws when no package with this
            // name is installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

}
