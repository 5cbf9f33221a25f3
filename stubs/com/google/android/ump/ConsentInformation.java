// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the app's consent state.
package com.google.android.ump;

import android.app.Activity;
import androidx.annotation.NonNull;

/**
 * Declares only the update request and canRequestAds; UMP's interface also has getConsentStatus
 * and reset.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
            @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
            @NonNull OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError error);
    }
}
