/* Stand-in for the Google Mobile Ads SDK (AdMob), which no open registry serves: only the members this
 * project calls. Loads succeed and answer on the main looper shortly after the call. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
	private static RequestConfiguration sRequestConfiguration;

	public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		sRequestConfiguration = requestConfiguration;
	}

	public static void initialize(Context context, final OnInitializationCompleteListener listener) {
		fPost(new Runnable() {
			@Override
			public void run() {
				listener.onInitializationComplete(new InitializationStatus());
			}
		});
	}

	/** Answers come on the main looper after the caller has returned, as the SDK's do. */
	public static void fPost(Runnable runnable) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
	}
}
