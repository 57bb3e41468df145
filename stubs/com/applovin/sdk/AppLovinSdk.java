// Stand-in for the AppLovin (MAX) SDK in this project (no registry serves it).
package com.applovin.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private Context context;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /** One instance per app; the debuggers open on the context of the latest call. */
    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        instance.context = context;
        return instance;
    }

    /** Reports initialized at once. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration() {
        });
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void showCreativeDebugger() {
        showDialog("Creative debugger");
    }

    public void showMediationDebugger() {
        showDialog("Mediation debugger");
    }

    private void showDialog(String title) {
        if (context instanceof Activity) {
            new AlertDialog.Builder(context).setTitle(title).setPositiveButton("OK", null).show();
        }
    }
}
