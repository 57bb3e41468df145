/*
 * Runs one fetch off the main thread and reports on it: onPreExecute signals the start,
 * doInBackground fetches and parses into the private list, and onPostExecute, back on the main
 * thread, publishes that list and passes the outcome to callback.onResult. AsyncTask's ordering is
 * what makes the worker's list visible to onPostExecute.
 */
package loader;

import android.os.AsyncTask;

import org.json.JSONObject;

import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;

import app.core.AdHelper;
import app.core.AppConfig;
import callbacks.ActionCallback;
import app.loader.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the items (HDcatitems) of AppConfig.selectedCategoryId, asked with "&catid=" on the URL it
 * is given, into AppConfig.categoryItems, and reports through the callback.
 */
public class DataLoadTask extends AsyncTask<String, Void, Boolean> {
    public final ActionCallback callback;
    public final int mode;
    public final AdHelper helper;
    private final ArrayList<Object> items = new ArrayList<>();

    public DataLoadTask(Activity_CategoryItem activity, ActionCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
        this.helper = new AdHelper(activity);
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        // Any exception is caught below and turns into false. That includes an empty urls array, a
        // failed request or a response without an HDcatitems array.
        try {
            JSONObject json = new HttpClient().fetch(urls[0] + "&catid=" + AppConfig.selectedCategoryId, new HashMap<>());
            helper.parseItems(json.getJSONArray("HDcatitems"), items, AppConfig.itemType);
            return true;
        } catch (Exception e) {
            helper.logError("DataLoadTask", "doInBackground", e.toString());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            // On failure AppConfig.categoryItems keeps whatever it held before, and the callback
            // still runs with false.
            AppConfig.categoryItems = items;
        }
        callback.onResult(ok);
    }
}
