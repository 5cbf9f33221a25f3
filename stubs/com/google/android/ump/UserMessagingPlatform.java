// Stand-in for Google's User Messaging Platform (UMP) consent SDK. There is no consent server:
// every consent info update succeeds, no form is required, and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    private static final String TAG = "UserMessagingPlatform";
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    @NonNull
    public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                @Override
                public void requestConsentInfoUpdate(@NonNull Activity activity,
                        @NonNull ConsentRequestParameters params,
                        @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                        @NonNull OnConsentInfoUpdateFailureListener onFailure) {
                    Log.d(TAG, "consent info updated: no consent required");
                    new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
                }

                // This is true even before any consent info update, unlike UMP, which answers from
                // the stored consent state.
                @Override
                public boolean canRequestAds() {
                    return true;
                }
            };
        }
        return consentInformation;
    }

    /** No form is required, so the listener hears at once (on the main looper) that it is done. */
    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
