/*
 * Callback an InterstitialAdView calls with itself after each status change.
 */
package LorsaNex.AdMobAds;

public interface OnInterstitialAdViewStatusChangedListener
{
  void onInterstitialAdViewStatusChanged(InterstitialAdView interstitialAdView);
}
