// Stand-in for the AppBrain SDK's banner, which can't be had here: a plain placeholder box where
// the real banner would be.
package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AppBrainBanner extends TextView {

	public AppBrainBanner(Context context) {
		super(context);
		setText("Anúncio");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
	}
}
