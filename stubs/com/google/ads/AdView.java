// Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: only what ZoneView calls.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** The banner: a view of the banner's size that loads no ad, as the ad service is not rebuilt. */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}
