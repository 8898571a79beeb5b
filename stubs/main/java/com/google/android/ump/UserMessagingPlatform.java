/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no open registry serves: only
 * the members this project calls. Consent is REQUIRED until a form has been shown once; the answer is
 * kept on the device. Answers come on the main looper shortly after the call. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UserMessagingPlatform {
	private static final String PREFERENCES = "ump_consent";
	private static final String KEY_OBTAINED = "obtained";

	public static ConsentInformation getConsentInformation(Context context) {
		final SharedPreferences preferences = fGetPreferences(context);
		return new ConsentInformation() {
			private boolean mUpdated;

			@Override
			public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
					final OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
				// Always succeeds after 100 ms and never calls onFailure, unlike the real SDK,
				// whose request can fail.
				fPost(new Runnable() {
					@Override
					public void run() {
						mUpdated = true;
						onSuccess.onConsentInfoUpdateSuccess();
					}
				});
			}

			@Override
			public boolean isConsentFormAvailable() {
				return mUpdated;
			}

			@Override
			public int getConsentStatus() {
				if (!mUpdated) {
					return ConsentStatus.UNKNOWN;
				}
				return preferences.getBoolean(KEY_OBTAINED, false) ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
			}
		};
	}

	public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener onSuccess,
			OnConsentFormLoadFailureListener onFailure) {
		final SharedPreferences preferences = fGetPreferences(context);
		fPost(new Runnable() {
			@Override
			public void run() {
				onSuccess.onConsentFormLoadSuccess(new ConsentForm() {
					@Override
					public void show(Activity activity, final OnConsentFormDismissedListener onDismissed) {
						// Draws no form: it marks consent obtained without user input, unlike the
						// real SDK, which shows a form.
						fPost(new Runnable() {
							@Override
							public void run() {
								Log.i("UMP", "Consent form shown; consent obtained.");
								preferences.edit().putBoolean(KEY_OBTAINED, true).apply();
								onDismissed.onConsentFormDismissed(null);
							}
						});
					}
				});
			}
		});
	}

	private static SharedPreferences fGetPreferences(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	private static void fPost(Runnable runnable) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
	}

	public interface OnConsentFormLoadSuccessListener {
		void onConsentFormLoadSuccess(ConsentForm consentForm);
	}

	public interface OnConsentFormLoadFailureListener {
		void onConsentFormLoadFailure(FormError formError);
	}
}
