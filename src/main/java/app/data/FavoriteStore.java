package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.core.AdHelper;
import model.ItemData;

/**
 * Favourite images, kept as one JSON array (ItemData field names as keys) under one key of the
 * default SharedPreferences.
 */
public final class FavoriteStore {
    public static final String KEY = "favorites";

    public final Context context;
    public final SharedPreferences prefs;

    public FavoriteStore(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored favourites, oldest first; an unreadable value counts as none. */
    public ArrayList getAll() {
        ArrayList<Object> list = new ArrayList<>();
        try {
            new AdHelper(context).parseItems(new JSONArray(prefs.getString(KEY, "[]")), list, "P");
        } catch (JSONException e) {
            Log.e("FavoriteStore", "getAll: " + e.getMessage());
        }
        return list;
    }

    /** Appends item unless an item with the same folder and name is stored already. */
    public void add(ItemData item) {
        ArrayList list = getAll();
        JSONArray array = new JSONArray();
        try {
            for (Object o : list) {
                ItemData stored = (ItemData) o;
                if (stored.folder.equals(item.folder) && stored.name.equals(item.name)) {
                    return;
                }
                array.put(toJson(stored));
            }
            array.put(toJson(item));
        } catch (JSONException e) {
            Log.e("FavoriteStore", "add: " + e.getMessage());
            return;
        }
        prefs.edit().putString(KEY, array.toString()).apply();
    }

    private static JSONObject toJson(ItemData item) throws JSONException {
        return new JSONObject().put("type", item.type).put("folder", item.folder).put("name", item.name)
                .put("premium", item.premium).put("headline", item.headline).put("message", item.message)
                .put("align", item.align);
    }
}
