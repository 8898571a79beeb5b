/*
 * Process-wide entry point the app calls for ads. getInstance lazily creates one shared object;
 * initialize builds an AdMob provider through AdsProviderFactory and starts it, and each show call
 * is dropped until the provider reports that it is initialized.
 */
package LorsaNex;

import android.app.Activity;
import android.util.Pair;

public class LorsaNex
{
  private static LorsaNex instance;

  public static LorsaNex getInstance()
  {
    if (instance == null)
      instance = new LorsaNex();
    return instance;
  }

  private LorsaNex() { }

  private AdsProvider adsProvider = null;
  public void initialize(Activity activity)
  {
    if (initialized())
      return;

    try
    {
      AdsProviderFactory factory = new AdsProviderFactory(AdsProviderFactory.AdsProviderName.AdMob);
      adsProvider = factory.createAdsProvider();
      adsProvider.initialize(activity);
    }
    catch (Exception e)
    {
      // Any failure from the factory or the provider leaves no provider, so initialized() stays
      // false and each method below does nothing or returns (0, 0).
      adsProvider = null;
    }
  }

  public boolean initialized()
  {
    return adsProvider != null && adsProvider.initialized();
  }

  public void disable()
  {
    // Forwarded even before initialization completes, unlike the show methods.
    if (adsProvider != null)
      adsProvider.disable();
  }

  public void showBannerAd()
  {
    if (!initialized()) return;
    adsProvider.showBannerAd();
  }

  public void hideBannerAd()
  {
    if (!initialized()) return;
    adsProvider.hideBannerAd();
  }

  public Pair<Integer, Integer> getBannerSize()
  {
    if (!initialized()) return new Pair<Integer, Integer>(0, 0);
    return adsProvider.getBannerAdSize();
  }

  public void showInterstitialAd()
  {
    if (!initialized()) return;
    adsProvider.showInterstitialAd();
  }

  public void showRewardedAd(OnUserWatchedRewardedAdListener onUserWatchedRewardedAdListener)
  {
    if (!initialized()) return;
    adsProvider.showRewardedAd(onUserWatchedRewardedAdListener);
  }
}
