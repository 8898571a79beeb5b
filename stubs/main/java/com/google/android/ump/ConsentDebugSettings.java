/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no open registry serves: only
 * the members this project calls. Consent is REQUIRED until a form has been shown once; the answer is
 * kept on the device. Answers come on the main looper shortly after the call. */
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
	public final int mDebugGeography;
	public final List<String> mTestDeviceHashedIds;

	private ConsentDebugSettings(int debugGeography, List<String> testDeviceHashedIds) {
		mDebugGeography = debugGeography;
		mTestDeviceHashedIds = testDeviceHashedIds;
	}

	public static class DebugGeography {
		public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
		public static final int DEBUG_GEOGRAPHY_EEA = 1;
	}

	public static class Builder {
		private int mDebugGeography;
		private final List<String> mTestDeviceHashedIds = new ArrayList<>();

		public Builder(Context context) {
		}

		public Builder setDebugGeography(int debugGeography) {
			mDebugGeography = debugGeography;
			return this;
		}

		public Builder addTestDeviceHashedId(String hashedId) {
			mTestDeviceHashedIds.add(hashedId);
			return this;
		}

		public ConsentDebugSettings build() {
			return new ConsentDebugSettings(mDebugGeography, mTestDeviceHashedIds);
		}
	}
}
