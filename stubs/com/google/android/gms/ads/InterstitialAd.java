// Stand-in for the Google Mobile Ads SDK's interstitial, which can't be had here: a loaded ad
// shows once, as a short "Anúncio" notice in place of the full-screen ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {
	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Toast.makeText(context, "Anúncio", Toast.LENGTH_SHORT).show();
		}
	}
}
