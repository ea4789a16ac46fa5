package br.com.obmetix.mensagens;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher: the four pages Frases, Mensagens, Mais Mensagens and Extras, a tab each. Holds the ten
 * messages of the day of both home pages and the interstitial that detail screens and share
 * buttons show.
 */
@SuppressWarnings("static-access")
public class HomeActivity extends FragmentActivity implements ActionBar.TabListener {
	/** Screen width in pixels, which the home pages and the detail screen size their views by. */
	static int width;
	/** Ten frases of the day, on the first; MenuFragment reads them from where it stands. */
	static Cursor cursor;
	/** Ten mensagens of the day, on the first; MenuFragment_MSG reads them from where it stands. */
	static Cursor cursorMsg;
	private static InterstitialAd interstitial;
	private static SharedPreferences prfs;
	private static utilitarios utils = new utilitarios();
	Databasehelper myDbHelper = new Databasehelper(this);
	DatabasehelperMSG myDbHelper2 = new DatabasehelperMSG(this);
	ViewPager mViewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		width = getResources().getDisplayMetrics().widthPixels;
		intertitialSleep(this);
		myDbHelper.openDatabase();
		cursor = myDbHelper.getWritableDatabase().query("tblMensagens", Databasehelper.allColumns,
				null, null, null, null, "RANDOM()", "10");
		cursor.moveToFirst();
		myDbHelper2.openDatabase();
		cursorMsg = myDbHelper2.getWritableDatabase().query("tblMensagens", DatabasehelperMSG.allColumns,
				null, null, null, null, "RANDOM()", "10");
		cursorMsg.moveToFirst();
		setContentView(R.layout.activity_home);

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		// Each home page reads its cursor once, so all four pages stay alive and none is made twice.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				switch (position) {
				case 0:
					return new MenuFragment();
				case 1:
					return new MenuFragment_MSG();
				case 2:
					return new MaisMensagensFragment();
				default:
					return new ExtrasFragment();
				}
			}

			@Override
			public int getCount() {
				return 4;
			}
		});
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});
		for (String pagina : getResources().getStringArray(R.array.paginas)) {
			actionBar.addTab(actionBar.newTab().setText(pagina).setTabListener(this));
		}
	}

	public void onTabSelected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
		mViewPager.setCurrentItem(tab.getPosition());
	}

	public void onTabUnselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
	}

	public void onTabReselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
	}

	@Override
	protected void onDestroy() {
		myDbHelper.closeDataBase();
		myDbHelper2.closeDataBase();
		super.onDestroy();
	}

	/**
	 * Shows the loaded interstitial, in the free version only. Does nothing when none is loaded.
	 */
	static void displayInterstitial() {
		if (interstitial != null && interstitial.isLoaded()) {
			utils.current_version = prfs.getInt("current_version", 0);
			if (utils.VERSION == 0 && utils.current_version == 0) {
				interstitial.show();
			}
		}
	}

	/** Loads the next interstitial, since one shows only once. */
	static void intertitialSleep(Context context) {
		prfs = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		interstitial = new InterstitialAd(context);
		interstitial.loadAd(new AdRequest.Builder().build());
	}
}
