// Stand-in for the SafeDK Logger in this project (no registry serves it).
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
