/*
 * Wraps one Google Mobile Ads banner AdView for a single ad unit id and reports each change of its
 * status to a listener. The constructor adds an invisible adaptive banner at the bottom center of
 * the activity's content and starts loading at once; AdListener callbacks then move the status,
 * and each change calls the listener. recreate() discards the AdView and builds and loads a new
 * one, while show and hide only toggle visibility.
 */
package LorsaNex.AdMobAds;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdView
{
  public enum Status
  {
    None,
    Loading,
    Loaded,
    FailedToLoad,
    Opened,
    Clicked,
    Closed
  }

  private final int priority;

  public int getPriority()
  {
    return priority;
  }

  private Status status;

  public Status getStatus()
  {
    return status;
  }

  private AdSize bannerAdSize;

  public AdSize getBannerAdSize()
  {
    return bannerAdSize;
  }

  private final OnBannerAdViewStatusChangedListener onBannerAdViewStatusChangedListener;
  private final Activity activity;
  private AdView bannerAdView;
  private final String id;

  public BannerAdView(Activity activity,
                      String id,
                      int priority,
                      OnBannerAdViewStatusChangedListener onBannerAdViewStatusChangedListener)
  {
    this.activity = activity;
    this.id = id;
    this.priority = priority;
    this.onBannerAdViewStatusChangedListener = onBannerAdViewStatusChangedListener;

    // The listener runs here, before the constructor returns and before any AdView exists, so the
    // handler receives a partly built object.
    changeStatus(Status.None);

    bannerAdView = createBannerAdView();

    // Read once the adaptive size is set on the AdView, and read again by recreate(), so a new
    // orientation is reflected only after recreating.
    bannerAdSize = bannerAdView.getAdSize();

    loadBannerAdView();
  }

  private AdView createBannerAdView()
  {
    AdView bannerAdView = new AdView(activity);
    bannerAdView.setAdSize(getAdSize());

    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
    (
      FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
    );
    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    // Added as an overlay on the activity's content, not into a particular layout, and kept
    // invisible until show().
    activity.addContentView(bannerAdView, layoutParams);
    bannerAdView.setVisibility(View.INVISIBLE);

    return bannerAdView;
  }

  private AdSize getAdSize()
  {
    Display display = activity.getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float widthPixels = outMetrics.widthPixels;
    float density = outMetrics.density;

    // Converts the screen width to dp and truncates: 1080 px at density 2.75 gives 392 dp.
    int adWidth = (int) (widthPixels / density);

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
  }

  private void loadBannerAdView()
  {
    // A view that is already loading or loaded is not requested again; recreate() resets the
    // status to None first so the load goes ahead.
    if (status == Status.Loading || status == Status.Loaded)
      return;

    bannerAdView.setVisibility(View.INVISIBLE);
    bannerAdView.setAdUnitId(id);

    bannerAdView.setAdListener(new AdListener()
    {
      @Override
      public void onAdLoaded()
      {
        Log.i(AdMobAdsProviderSettings.LOG_TAG, "BannerAdView id: " + id + " loaded.");
        changeStatus(Status.Loaded);
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError adError)
      {
        Log.e
        (
          AdMobAdsProviderSettings.LOG_TAG, "BannerAdView id: " + id + " failed to load. Code: " +
            adError.getCode() + " " + adError.getMessage()
        );
        changeStatus(Status.FailedToLoad);
      }
      @Override
      public void onAdOpened()
      {
        Log.i(AdMobAdsProviderSettings.LOG_TAG, "BannerAdView id: " + id + " opened.");
        changeStatus(Status.Opened);
      }
      @Override public void onAdClicked()
      {
        Log.i(AdMobAdsProviderSettings.LOG_TAG, "BannerAdView id: " + id + " clicked.");
        changeStatus(Status.Clicked);
      }
      @Override public void onAdClosed()
      {
        Log.i(AdMobAdsProviderSettings.LOG_TAG, "BannerAdView id: " + id + " closed.");
        changeStatus(Status.Closed);
      }
    });

    AdRequest adRequest = new AdRequest.Builder().build();
    bannerAdView.loadAd(adRequest);
    // Loading is set after loadAd is issued; the AdListener callbacks then replace it with the
    // result.
    changeStatus(Status.Loading);
  }

  public void recreate()
  {
    // The old AdView is removed and released before the new one is added, so each instance has one
    // view in the layout at a time.
    destroy();
    changeStatus(Status.None);
    bannerAdView = createBannerAdView();
    bannerAdSize = bannerAdView.getAdSize();
    loadBannerAdView();
  }

  private void changeStatus(Status status)
  {
    this.status = status;
    if (onBannerAdViewStatusChangedListener != null)
      onBannerAdViewStatusChangedListener.onBannerAdViewStatusChanged(this);
  }

  public void show()
  {
    bannerAdView.setVisibility(View.VISIBLE);
  }

  public void hide()
  {
    bannerAdView.setVisibility(View.INVISIBLE);
  }

  /**
   * Can be called more than once. It sets GONE and takes the view out of the layout, then
   * releases the AdView.
   */
  public void destroy()
  {
    if (bannerAdView != null)
    {
      bannerAdView.setVisibility(View.GONE);
      if (bannerAdView.getParent() != null)
        ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
      bannerAdView.destroy();
    }
  }
}
