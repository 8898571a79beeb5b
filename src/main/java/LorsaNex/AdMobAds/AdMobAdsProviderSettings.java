/*
 * Holds the constants the AdMob classes share: the log tag used in every Log call and the ad unit
 * ids for each format. Within each format, initialize passes the ids in low, medium, high order,
 * so they get priorities 0, 1 and 2 and the high id is preferred.
 */
package LorsaNex.AdMobAds;

public final class AdMobAdsProviderSettings
{
  public static final String LOG_TAG = "AdMobAdsProvider";

  // BANNER
  public static final String LOW_BANNER_AD_ID = "YOUR_LOW_BANNER_AD_UNIT_ID";
  public static final String MEDIUM_BANNER_AD_ID = "YOUR_MEDIUM_BANNER_AD_UNIT_ID";
  public static final String HIGH_BANNER_AD_ID = "YOUR_HIGH_BANNER_AD_UNIT_ID";

  // INTERSTITIAL
  public static final String LOW_INTERSTITIAL_AD_ID = "YOUR_LOW_INTERSTITIAL_AD_UNIT_ID";
  public static final String MEDIUM_INTERSTITIAL_AD_ID = "YOUR_MEDIUM_INTERSTITIAL_AD_UNIT_ID";
  public static final String HIGH_INTERSTITIAL_AD_ID = "YOUR_HIGH_INTERSTITIAL_AD_UNIT_ID";

  // REWARDED
  public static final String LOW_REWARDED_AD_ID = "YOUR_LOW_REWARDED_AD_UNIT_ID";
  public static final String MEDIUM_REWARDED_AD_ID = "YOUR_MEDIUM_REWARDED_AD_UNIT_ID";
  public static final String HIGH_REWARDED_AD_ID = "YOUR_HIGH_REWARDED_AD_UNIT_ID";
}
