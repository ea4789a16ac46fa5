/*
 * Shows a grid with two entries that lead to other apps. Tapping an entry launches that app if it
 * is installed, or opens a dialog that offers its Google Play page. onCreateView reads the stored
 * version and fills gridArray with an icon and label for each entry. It then attaches a click
 * listener, which picks the app by label or position and uses isAppInstalled to choose between
 * launching and prompting. The ad banner follows the same rule as elsewhere: it shows only when
 * both version values are 0.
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

public class MaisMensagensFragment extends Fragment
{
	GridView gridView;
	/**
	 * The list is cleared in onCreateView before entries are added, so recreating the view does
	 * not add duplicates.
	 */
	ArrayList<Item> gridArray = new ArrayList<Item> ();
	CustomGridViewAdapter customGridAdapter;
	Context context;
	String app1, app2, app3, app4, app5, app6, app8;
	String app1a, app2a, app4a, app5a;
	utilitarios utils = new utilitarios ();

	@Override
	public View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		View rootView = inflater.inflate (R.layout.fragment_outros, container, false);

		// The click listener and isAppInstalled both use this context, so both depend on
		// onCreateView having run.
		context = rootView.getContext ();

		SharedPreferences prfs;
		prfs = context.getSharedPreferences ("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		utils.current_version = prfs.getInt ("current_version", 0);

		// These package names are used both for the install check and in the store link.
		app1 = "br.com.obmetix.frasesbiblicas";
		app2 = "br.com.obmetix.frasesepensamentos";

		Bitmap icon1 = BitmapFactory.decodeResource (getResources (), R.drawable.iconbiblicas);
		Bitmap icon2 = BitmapFactory.decodeResource (getResources (), R.drawable.ic_pensamentos);

		gridArray.clear ();
		gridArray.add (new Item (icon1, "Mensagens Bíblicas"));
		gridArray.add (new Item (icon2, "Frases e Pensamentos"));

		// *************************AdView Banner******************************************
		if (utils.VERSION == 0 & utils.current_version == 0)
		{
			// Look up the AdView as a resource and load a request.
			AdView mAdView = (AdView) rootView.findViewById (R.id.adView);
			AdRequest adRequest = new AdRequest.Builder ().build ();
			mAdView.loadAd (adRequest);
		}
		else
		{
			AdView mAdView = (AdView) rootView.findViewById (R.id.adView);
			mAdView.setVisibility (View.GONE);
		}
		// **********************************************************************************

		gridView = (GridView) rootView.findViewById (R.id.gridView1);
		customGridAdapter = new CustomGridViewAdapter (context, R.layout.grid_item, gridArray);
		gridView.setAdapter (customGridAdapter);

		gridView.setOnItemClickListener (new AdapterView.OnItemClickListener ()
		{

			@Override
			public void onItemClick (AdapterView<?> parent, View view, int position, long id)
			{
				// The toast shows the position and the label. For example, tapping the first cell
				// shows 0-Mensagens Bíblicas.
				Toast.makeText (context, Integer.toString (position) + '-' + ( (TextView) view.findViewById (R.id.grid_item_label)).getText (),
						Toast.LENGTH_SHORT).show ();

				CharSequence label = ( (TextView) view.findViewById (R.id.grid_item_label)).getText ();

				// Position 0 also matches, so the first cell always goes to app1, whatever its
				// label says.
				if ("Mensagens Bíblicas".equals (label.toString ()) || position == 0)
				{
					// apertou o item Mensagens Bíblicas
					if (isAppInstalled (app1))
					{
						PackageManager manager = context.getPackageManager ();
						Intent i = manager.getLaunchIntentForPackage (app1);
						i.addCategory (Intent.CATEGORY_LAUNCHER);

						startActivity (i);
					}
					else
					{
						// The listeners below are set on utils' dialog buttons, so
						// showGenericDialog must create those buttons first.
						utils.showGenericDialog (context, "Informativo",
								"Você será direcionado para o Google Play para instalar o Aplicativo de Mensagens Bíblicas", "Cancelar", "OK");
						utils.btnOKGenerico.setOnClickListener (new View.OnClickListener ()
						{
							@Override
							public void onClick (View v)
							{
								// The market URI opens the store listing for app1.
								startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("market://details?id=" + app1)));
							}
						});

						utils.btnCancelaGererico.setOnClickListener (new View.OnClickListener ()
						{

							@Override
							public void onClick (View v)
							{
								utils.dialog.dismiss ();
							}
						});

						// Hides the dialog's checkbox, which this prompt does not use.
						utils.chkNoShowGenerica.setVisibility (View.GONE);
					}
				}

				// This check is a separate if that matches on the label only, not on position.
				if ("Frases e Pensamentos".equals (label.toString ()))
				{
					// apertou o item Frases e Pensamentos
					if (isAppInstalled (app2))
					{
						PackageManager manager = context.getPackageManager ();
						Intent i = manager.getLaunchIntentForPackage (app2);
						i.addCategory (Intent.CATEGORY_LAUNCHER);

						startActivity (i);
					}
					else
					{
						utils.showGenericDialog (context, "Informativo",
								"Você será direcionado para o Google Play para instalar o Aplicativo de Frases e Pensamentos", "Cancelar", "OK");
						utils.btnOKGenerico.setOnClickListener (new View.OnClickListener ()
						{
							@Override
							public void onClick (View v)
							{
								startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("market://details?id=" + app2)));
							}
						});

						utils.btnCancelaGererico.setOnClickListener (new View.OnClickListener ()
						{

							@Override
							public void onClick (View v)
							{
								utils.dialog.dismiss ();
							}
						});

						utils.chkNoShowGenerica.setVisibility (View.GONE);
					}
				}

			}

		});
		return rootView;
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the package is absent, so the method
	 * returns true only when the lookup succeeds. The GET_ACTIVITIES flag does not affect that
	 * result.
	 */
	private boolean isAppInstalled (String uri)
	{
		PackageManager pm = context.getPackageManager ();
		boolean installed = false;

		try
		{
			pm.getPackageInfo (uri, PackageManager.GET_ACTIVITIES);
			installed = true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			installed = false;
		}

		return installed;
	}
}
