// Stand-in for the Google User Messaging Platform (UMP) SDK in this project (no registry serves it).
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class UserMessagingPlatform {
    /**
     * Test-only: what the shared ConsentInformation reports. It stays NOT_REQUIRED unless a test
     * sets it; a test that sets it puts it back afterwards.
     */
    public static ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus =
            ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;

    private static final ConsentInformation CONSENT_INFORMATION = () -> privacyOptionsStatus;

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** A plain dialog; closing it in any way reports dismissal without an error. */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setPositiveButton("OK", null)
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }
}
