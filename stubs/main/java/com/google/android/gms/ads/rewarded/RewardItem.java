/* Stand-in for the Google Mobile Ads SDK (AdMob), which no open registry serves: only the members this
 * project calls. Loads answer on the main looper shortly after the call: loaded while the device is online. */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
	private final int mAmount;
	private final String mType;

	public RewardItem(int amount, String type) {
		mAmount = amount;
		mType = type;
	}

	public int getAmount() {
		return mAmount;
	}

	public String getType() {
		return mType;
	}
}
