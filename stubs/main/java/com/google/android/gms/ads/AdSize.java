/* Stand-in for the Google Mobile Ads SDK (AdMob), which no open registry serves: only the members this
 * project calls. Loads answer on the main looper shortly after the call: loaded while the device is online. */
package com.google.android.gms.ads;

import android.content.Context;

/** A size in dp; an anchored adaptive banner is the given width and 50 dp high. */
public class AdSize {
	private final int mWidth;
	private final int mHeight;

	public AdSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, 50);
	}

	public int getWidthInPixels(Context context) {
		return Math.round(mWidth * context.getResources().getDisplayMetrics().density);
	}

	public int getHeightInPixels(Context context) {
		return Math.round(mHeight * context.getResources().getDisplayMetrics().density);
	}
}
