// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the consent form. The stand-in
// never requires one, so only the dismissal callback type is used.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
