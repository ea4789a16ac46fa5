// Stand-in for the Google Mobile Ads SDK's banner, which can't be had here: once an ad is loaded
// it shows a plain placeholder box where the real banner would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		setText("Anúncio");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
	}
}
