/* Stand-in for the Google Mobile Ads SDK (AdMob), which no open registry serves: only the members this
 * project calls. Loads answer on the main looper shortly after the call: loaded while the device is online. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Shown to the end, so the user always earns one "coins" reward. */
public class RewardedAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback callback) {
		MobileAds.fLoad(context, new Runnable() {
			@Override
			public void run() {
				callback.onAdLoaded(new RewardedAd());
			}
		}, callback::onAdFailedToLoad);
	}

	public void show(Activity activity, final OnUserEarnedRewardListener listener) {
		fShow(activity, new Runnable() {
			@Override
			public void run() {
				listener.onUserEarnedReward(new RewardItem());
			}
		});
	}
}
