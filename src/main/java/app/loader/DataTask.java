/*
 * Fetches the latest items on a background thread and publishes them on the main thread.
 * onPreExecute calls callback.onStart. doInBackground requests the latest query for the captured
 * type and parses both arrays into private lists. onPostExecute copies those lists into AppConfig
 * only on success, then calls callback.onResult either way.
 */
package app.loader;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONObject;

import app.core.AdHelper;
import app.core.AppConfig;
import callbacks.ActionCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the latest lists of the current item type (HDlatest, HDlatestExtra) into
 * AppConfig.latestBase / latestExtra (latestType names the type), rebuilds latestItems, and reports
 * through the callback.
 */
public class DataTask extends AsyncTask<String, Void, Boolean> {
    public final ActionCallback callback;
    public final int mode;
    /**
     * The type is captured when the task is built, so a later change of AppConfig.itemType does
     * not change which type this run fetches or tags.
     */
    public final String type = AppConfig.itemType;
    public final AdHelper helper;
    private final ArrayList<Object> base = new ArrayList<>();
    private final ArrayList<Object> extra = new ArrayList<>();

    public DataTask(Activity activity, ActionCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
        this.helper = new AdHelper(activity);
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... unused) {
        try {
            // A null reply from fetch makes getJSONArray throw, and the catch below turns that
            // into false.
            JSONObject json = new HttpClient().fetch(AppConfig.baseUrl + AppConfig.apiPath + AppConfig.apiQuery
                    + "&latest&ctype=" + type, new HashMap<>());
            helper.parseItems(json.getJSONArray("HDlatest"), base, type);
            helper.parseItems(json.getJSONArray("HDlatestExtra"), extra, type);
            return true;
        } catch (Exception e) {
            helper.logError("DataTask", "doInBackground", e.toString());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            AppConfig.latestType = type;
            AppConfig.latestBase = base;
            AppConfig.latestExtra = extra;
            // Base items come first: 10 base and 4 extra items give 14 latest items, with the
            // extras starting at index 10.
            AppConfig.latestItems = new ArrayList(base);
            AppConfig.latestItems.addAll(extra);
        }
        callback.onResult(ok);
    }
}
