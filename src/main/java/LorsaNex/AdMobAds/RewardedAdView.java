/*
 * Wraps one AdMob rewarded ad unit. The constructor starts a load, and the load callback stores
 * the ad and attaches its full-screen callbacks. show() plays the ad only after it has reached
 * Loaded. Every state change goes through changeStatus, which records the new Status and passes
 * this object to the optional listener, so an owner can read getStatus and getPriority to choose
 * among several instances. Once the ad is shown or dismissed the stored reference is cleared, and
 * nothing here reloads it until recreate() is called.
 */
package LorsaNex.AdMobAds;

import LorsaNex.OnUserWatchedRewardedAdListener;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdView {

    private final Activity activity;
    private final String id;
    /**
     * Caller-supplied ranking; it is only stored and returned by getPriority and is never read
     * inside this class.
     */
    private final int priority;

    private final OnRewardedAdViewStatusChangedListener onRewardedAdViewStatusChangedListener;

    /**
     * Holds the loaded ad until it is shown. It is null before a load completes, after a load
     * failure, after the ad was shown or dismissed, and after destroy().
     */
    private RewardedAd rewardedAdView;

    public int getPriority() {
        return priority;
    }

    public enum Status {
        None, Loading, Loaded, FailedToLoad, Closed, FailedToShow, Showed
    }

    /**
     * Null until the constructor sets None; every later change goes through changeStatus.
     */
    private Status status;

    public Status getStatus() {
        return status;
    }

    public RewardedAdView(final Activity activity, final String id, final int priority, OnRewardedAdViewStatusChangedListener onRewardedAdViewStatusChangedListener) {
        this.activity = activity;
        this.id = id;
        this.priority = priority;

        this.onRewardedAdViewStatusChangedListener = onRewardedAdViewStatusChangedListener;

        // Setting None first means the load guard sees neither Loading nor Loaded, so construction
        // always starts a request; the listener is already called once here, from inside the
        // constructor.
        this.changeStatus(Status.None);

        this.loadRewardedAdView();
    }

    private void loadRewardedAdView() {
        // Prevents overlapping requests: a call while Loading or Loaded does nothing, while None,
        // FailedToLoad, Closed, FailedToShow and Showed all start a new request.
        if (this.status != Status.Loading && this.status != Status.Loaded) {
            this.changeStatus(Status.Loading);

            final AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, this.id, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    Log.i(AdMobAdsProviderSettings.LOG_TAG, "RewardedAdView id: " + id + " loaded.");
                    rewardedAdView = ad;
                    // The callbacks are attached before status becomes Loaded, so a listener that
                    // reacts to Loaded by calling show() already has them in place.
                    rewardedAdView.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The reference is dropped as soon as the ad appears, and status moves
                            // to Showed, so show() refuses until a new load completes.
                            rewardedAdView = null;
                            Log.i(AdMobAdsProviderSettings.LOG_TAG, "RewardedAdView id: " + id + " was shown.");
                            changeStatus(Status.Showed);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(AdMobAdsProviderSettings.LOG_TAG, "RewardedAdView id: " + id + " failed to show. Code: " + adError.getCode() + " " + adError.getMessage());
                            // The ad reference is kept here, but status leaves Loaded, so show()
                            // refuses it until recreate() loads a fresh one.
                            changeStatus(Status.FailedToShow);
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            rewardedAdView = null;
                            Log.i(AdMobAdsProviderSettings.LOG_TAG, "InterstitialAdView id: " + id + " was dismissed.");
                            changeStatus(Status.Closed);
                        }
                    });

                    // Loaded is set only after the ad and its callbacks are stored, so show() sees
                    // both of its conditions true together.
                    changeStatus(Status.Loaded);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e(AdMobAdsProviderSettings.LOG_TAG, "RewardedAd id: " + id + " failed to load. Code: " + adError.getCode() + " " + adError.getMessage());
                    rewardedAdView = null;
                    changeStatus(Status.FailedToLoad);
                }
            });
        }
    }

    public void show(OnUserWatchedRewardedAdListener onUserWatchedRewardedAdListener) {
        // Both checks are needed because destroy() clears the ad without changing status, which
        // leaves Loaded paired with a null reference.
        if (this.status == Status.Loaded && this.rewardedAdView != null) {
            // The reward lambda runs only when the ad SDK reports an earned reward, separately
            // from the Showed and Closed status changes.
            this.rewardedAdView.show(this.activity, rewardItem -> {
                Log.e(AdMobAdsProviderSettings.LOG_TAG, "The user earned the reward from rewardedAd id: " + id + " .");
                onUserWatchedRewardedAdListener.onUserWatchedRewardedAd();
            });
        } else {
            Log.i(AdMobAdsProviderSettings.LOG_TAG, "RewardedAd id: " + this.id + " wasn't ready yet.");
        }
    }

    /**
     * The field is assigned before notifying, so a listener calling getStatus() on the passed
     * object sees the new value; with a null listener the notification is skipped.
     */
    private void changeStatus(Status status) {
        this.status = status;

        if (this.onRewardedAdViewStatusChangedListener != null) {
            this.onRewardedAdViewStatusChangedListener.onRewardedAdViewStatusChanged(this);
        }
    }

    /**
     * Only drops the ad reference and leaves status unchanged.
     */
    public void destroy() {
        this.rewardedAdView = null;
    }

    /**
     * Resetting to None lets the load guard pass even when status was Loading or Loaded, so a new
     * request starts even if an earlier one is still pending.
     */
    public void recreate() {
        this.destroy();

        this.changeStatus(Status.None);

        this.loadRewardedAdView();
    }

}
