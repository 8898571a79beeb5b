/* Stand-in for the Google Mobile Ads SDK (AdMob), which no open registry serves: only the members this
 * project calls. Loads answer on the main looper shortly after the call: loaded while the device is online. */
package com.google.android.gms.ads;

import android.app.Activity;

/** What an interstitial and a rewarded ad share: show reports shown, then dismissed. */
public abstract class FullScreenAd {
	private FullScreenContentCallback mFullScreenContentCallback;

	public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
		mFullScreenContentCallback = fullScreenContentCallback;
	}

	protected void fShow(Activity activity, final Runnable onShown) {
		MobileAds.fPost(new Runnable() {
			@Override
			public void run() {
				mFullScreenContentCallback.onAdShowedFullScreenContent();
				onShown.run();
				mFullScreenContentCallback.onAdDismissedFullScreenContent();
			}
		});
	}
}
