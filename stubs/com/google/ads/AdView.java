package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the AdMob banner: a placeholder of the banner's size that shows its ad unit once loaded. */
public class AdView extends TextView {

	private final String mAdUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		mAdUnitId = adUnitId;
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	/**
	 * Ignores the request and only sets text, while AdMob's loadAd fetches an ad.
	 */
	public void loadAd(AdRequest request) {
		setText("AdMob " + mAdUnitId);
	}
}
