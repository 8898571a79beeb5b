/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no open registry serves: only
 * the members this project calls. Consent is REQUIRED until a form has been shown once; the answer is
 * kept on the device. Answers come on the main looper shortly after the call. */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
	public static class DebugGeography {
		public static final int DEBUG_GEOGRAPHY_EEA = 1;
	}

	public static class Builder {
		public Builder(Context context) {
		}

		public Builder setDebugGeography(int debugGeography) {
			return this;
		}

		public Builder addTestDeviceHashedId(String hashedId) {
			return this;
		}

		public ConsentDebugSettings build() {
			return new ConsentDebugSettings();
		}
	}
}
