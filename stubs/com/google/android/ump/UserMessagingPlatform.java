package com.google.android.ump;

/**
 * Stand-in for Google's User Messaging Platform (the consent SDK is not served by any registry):
 * only its form-load failure listener, which the code implements.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
