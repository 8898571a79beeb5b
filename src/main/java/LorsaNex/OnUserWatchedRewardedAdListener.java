/*
 * Callback the app passes to showRewardedAd; the provider hands it to the chosen rewarded view.
 */
package LorsaNex;

public interface OnUserWatchedRewardedAdListener
{
  public void onUserWatchedRewardedAd();
}
