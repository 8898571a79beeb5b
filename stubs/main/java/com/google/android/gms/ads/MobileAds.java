/* Stand-in for the Google Mobile Ads SDK (AdMob), which no open registry serves: only the members this
 * project calls. Loads answer on the main looper shortly after the call: loaded while the device is online. */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

public class MobileAds {
	public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
	}

	public static void initialize(Context context, final OnInitializationCompleteListener listener) {
		fPost(new Runnable() {
			@Override
			public void run() {
				listener.onInitializationComplete(new InitializationStatus());
			}
		});
	}

	/**
	 * Answers a load on the main looper: loaded while the device has a connected network, else a
	 * network error, as the SDK does.
	 */
	public static void fLoad(final Context context, final Runnable onLoaded, final Consumer<LoadAdError> onFailed) {
		fPost(new Runnable() {
			@Override
			public void run() {
				NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (network != null && network.isConnected()) {
					onLoaded.run();
				} else {
					onFailed.accept(new LoadAdError(2, "Network error."));
				}
			}
		});
	}

	/** Answers come on the main looper after the caller has returned, as the SDK's do. */
	public static void fPost(Runnable runnable) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
	}
}
