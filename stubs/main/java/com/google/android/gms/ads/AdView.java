/* Stand-in for the Google Mobile Ads SDK (AdMob), which no open registry serves: only the members this
 * project calls. Loads answer on the main looper shortly after the call: loaded while the device is online. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain view the banner size; a load reports to its listener. */
public class AdView extends View {
	private AdSize mAdSize;
	private AdListener mAdListener;
	private boolean mDestroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	public AdSize getAdSize() {
		return mAdSize;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		MobileAds.fLoad(getContext(), new Runnable() {
			@Override
			public void run() {
				if (!mDestroyed) {
					mAdListener.onAdLoaded();
				}
			}
		}, error -> {
			if (!mDestroyed) {
				mAdListener.onAdFailedToLoad(error);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mAdSize.getWidthInPixels(getContext()), mAdSize.getHeightInPixels(getContext()));
	}

	public void destroy() {
		mDestroyed = true;
	}
}
