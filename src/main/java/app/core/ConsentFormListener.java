package app.core;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.listeners.PrivacyOptionsClickListener;

/**
 * Dismissal of a UMP consent form. Mode 1 is the privacy-options form opened from Settings.
 */
public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Object target;
    public final int mode;

    public ConsentFormListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // A form error is shown in the Settings status line; a plain dismissal changes nothing.
        if (mode == 1 && error != null) {
            ((PrivacyOptionsClickListener) target).settings.statusText.setText(error.getMessage());
        }
    }
}
