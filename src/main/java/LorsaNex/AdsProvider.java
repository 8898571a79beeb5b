/*
 * Ad-network-neutral contract that LorsaNex calls; AdMobAdsProvider is the implementation
 * AdsProviderFactory builds. LorsaNex forwards show calls only once initialized() returns true.
 */
package LorsaNex;

import android.app.Activity;
import android.util.Pair;

public interface AdsProvider
{
  boolean initialized();
  void initialize(Activity activity);
  void disable();
  boolean bannerAdReady();
  void showBannerAd();
  void hideBannerAd();
  Pair<Integer, Integer> getBannerAdSize();
  boolean interstitialAdReady();
  void showInterstitialAd();
  boolean rewardedAdReady();
  void showRewardedAd(OnUserWatchedRewardedAdListener onUserWatchedRewardedAdListener);
}
