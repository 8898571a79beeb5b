/*
 * Callback a BannerAdView calls with itself after each status change.
 */
package LorsaNex.AdMobAds;

public interface OnBannerAdViewStatusChangedListener
{
  void onBannerAdViewStatusChanged(BannerAdView bannerAdView);
}
