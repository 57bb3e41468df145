package app.loader;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.CategoryLoadCallback;
import app.core.AdHelper;
import app.core.AppConfig;
import app.model.CategoryData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads a category page (HDcatlist) from the URL it is given into AppConfig.photoCategories (flag
 * true) or messageCategories, then binds the fragment's list. A failure is only logged.
 */
public class ListLoader extends AsyncTask<String, Void, ArrayList<CategoryData>> {
    public final CategoryLoadCallback callback;
    public final AdHelper helper;

    public ListLoader(Activity activity, CategoryLoadCallback callback) {
        this.callback = callback;
        this.helper = new AdHelper(activity);
    }

    @Override
    protected ArrayList<CategoryData> doInBackground(String... urls) {
        try {
            JSONArray array = new HttpClient().fetch(urls[0], new HashMap<>()).getJSONArray("HDcatlist");
            ArrayList<CategoryData> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new CategoryData(o.getString("id"), o.getString("name"), o.optString("folder"), o.optString("image")));
            }
            return list;
        } catch (Exception e) {
            helper.logError("ListLoader", "doInBackground", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<CategoryData> list) {
        if (list == null) {
            return;
        }
        // The same list object is refilled: AppConfig.categoryList points at it.
        ArrayList categories = callback.flag ? AppConfig.photoCategories : AppConfig.messageCategories;
        categories.clear();
        categories.addAll(list);
        callback.category.setupAdapter();
    }
}
