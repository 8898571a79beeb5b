/*
 * Callback through which the provider receives a RewardedAdView whose status changed.
 */
package LorsaNex.AdMobAds;

public interface OnRewardedAdViewStatusChangedListener
{
  public void onRewardedAdViewStatusChanged(RewardedAdView rewardedAdView);
}
