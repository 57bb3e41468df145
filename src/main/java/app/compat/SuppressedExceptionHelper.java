/*
 * Attaches one throwable to another as suppressed. It calls the Throwable method directly unless
 * the stored SDK version is known and below 19, in which case the parent strategy handles it.
 */
package app.compat;

import com.google.android.gms.internal.ads.zk1;

import suppression.SuppressStrategy;

public class SuppressedExceptionHelper extends SuppressStrategy {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        zk1.h(cause, "cause");
        zk1.h(exception, "exception");
        Integer sdkVersion = SdkVersion.version;
        // Platforms below API 19 lack Throwable.addSuppressed
        if (sdkVersion != null && sdkVersion.intValue() < 19) {
            super.addSuppressed(cause, exception);
            return;
        }
        cause.addSuppressed(exception);
    }
}
