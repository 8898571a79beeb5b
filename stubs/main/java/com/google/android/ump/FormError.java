/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no open registry serves: only
 * the members this project calls. Consent is REQUIRED until a form has been shown once; the answer is
 * kept on the device. Answers come on the main looper shortly after the call. */
package com.google.android.ump;

public class FormError {
}
