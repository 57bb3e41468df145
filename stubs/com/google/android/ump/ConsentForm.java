// Stand-in for the Google User Messaging Platform (UMP) SDK in this project (no registry serves it).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
