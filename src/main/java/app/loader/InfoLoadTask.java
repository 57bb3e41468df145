/*
 * Fetches app settings and content sections from a remote JSON endpoint on a background thread and
 * stores them in static AppConfig fields. onPreExecute calls listener.onStart on the main thread.
 * doInBackground then builds the query URL from AppConfig values and the current hour, fetches the
 * JSON through HttpClient, copies the settings, and turns each section array into a list.
 * onPostExecute finally hands the boolean outcome to listener.onResult. AppConfig is the shared
 * state: this task reads baseUrl, versionCode, languageCode and the current max ad IDs from it,
 * and writes every parsed value back into it.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;

import app.core.AdHelper;
import app.core.AppConfig;

import app.listeners.SplashHandler;

import callbacks.LoadCallback;
import app.model.AdItem;
import app.model.WallpaperItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The String parameters passed to execute are never read, progress is unused (Void), and the
 * Boolean result says whether every section was fetched and parsed.
 */
public final class InfoLoadTask
        extends AsyncTask<String, Void, Boolean> {

    /**
     * Used only to build the AdHelper that parses sections and writes log entries.
     */
    public final Context context;
    /**
     * Receives onStart before the background work and onResult after it, both on the main thread.
     */
    public final LoadCallback listener;
    /**
     * Created once per task, and doInBackground uses it for a single fetch.
     */
    public final HttpClient client;

    /**
     * The SplashHandler argument is stored in a LoadCallback field, so SplashHandler must be
     * assignable to LoadCallback. As with any AsyncTask, an instance can be executed only once, so
     * each load needs a new InfoLoadTask.
     */
    public InfoLoadTask(Context context, SplashHandler listener) {
        this.listener = listener;
        this.context = context;
        client = new HttpClient();
    }

    /**
     * Runs on a worker thread and never touches the listener. It returns true only after every
     * section, from the settings array through HDAff, has been read and assigned.
     */
    @Override
    public final Boolean doInBackground(String... strings) {
        // A fresh helper for each run, used both to fill the section lists through parseItems and
        // to log failures.
        AdHelper adHelper = new AdHelper(this.context);
        // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone, so 2:30 PM gives 14.
        // The value goes into the shared AppConfig field and into the hr parameter of the query
        // below.
        AppConfig.currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // With languageCode set to "en", the query ends in "&sto=GG&hr=14&ctype=P&auto&ln=en". The
        // auto flag carries no value.
        String url = AppConfig.baseUrl + "/atv5.php?pk=com.example.wishes&vc=" + AppConfig.versionCode
                + "&sto=GG&hr=" + AppConfig.currentHour + "&ctype=P&auto&ln=" + AppConfig.languageCode;

        try {
            // Sends the request with an empty header map. Any exception thrown by the fetch skips
            // the inner try entirely and lands in the outer catch.
            JSONObject jsonObject = client.fetch(url, new HashMap<>());
            // A null response is logged under the JSON tag and ends the run with false before any
            // AppConfig field is changed.
            if (jsonObject == null) {
                adHelper.log("LoadInfo", "JSON", "jsonObject Null");
                return false;
            }
            try {
                // getJSONArray throws if the key is missing or does not hold an array. The inner
                // catch then returns false, and no settings are applied.
                JSONArray jsonArray = jsonObject.getJSONArray("HDwallact");
                int i = 0;
                // Each element overwrites the same fields, so with several elements the last one
                // wins. An empty array changes nothing here, including shareLink and marketUrl.
                while (i < jsonArray.length()) {
                    // getJSONObject throws if an element is not a JSON object, which aborts the
                    // whole load.
                    JSONObject settingsObject = jsonArray.getJSONObject(i);
                    AppConfig.T = settingsObject.getString("ai");
                    // The values of vla and la are read and thrown away, but getString still
                    // throws when a key is absent, so both keys are required in every settings
                    // element.
                    settingsObject.getString("vla");
                    settingsObject.getString("la");
                    AppConfig.t0 = settingsObject.getString("ca");
                    AppConfig.u0 = settingsObject.getString("cta");
                    AppConfig.v0 = settingsObject.getString("tp");
                    AppConfig.w0 = settingsObject.getString("i4k");
                    AppConfig.x0 = settingsObject.getString("i4kth");
                    AppConfig.S = settingsObject.getString("ap");
                    // Integer.parseInt accepts only a plain integer string: "30" gives 30, while
                    // "30.0" or "" throws NumberFormatException, and the inner catch handles that.
                    AppConfig.Z = Integer.parseInt(settingsObject.getString("ctm"));
                    AppConfig.altStoreFlag = settingsObject.getString("altu");
                    AppConfig.altStoreLink = settingsObject.getString("alts");
                    // The parsed apidu value is discarded, but it must still be an integer string,
                    // or the load fails.
                    Integer.parseInt(settingsObject.getString("apidu"));
                    AppConfig.todayGreetingMode = Integer.parseInt(settingsObject.getString("tdg"));
                    AppConfig.t = Integer.parseInt(settingsObject.getString("abm"));
                    AppConfig.Y = settingsObject.getString("aim");
                    AppConfig.w = Integer.parseInt(settingsObject.getString("adsw"));
                    AppConfig.x = Integer.parseInt(settingsObject.getString("adswc"));
                    // Only an exact, case-sensitive "Y" in altStoreFlag sends both store links
                    // to altStoreLink. Any other value uses the fixed store pages.
                    AppConfig.shareLink = "Y".equals(AppConfig.altStoreFlag) ? AppConfig.altStoreLink : "https://play.google.com/store/apps/details?id=com.example.wishes";
                    AppConfig.marketUrl = "Y".equals(AppConfig.altStoreFlag) ? AppConfig.altStoreLink : "market://details?id=com.example.wishes";
                    // Unlike the required keys above, the five g_ ad IDs are optional. A missing
                    // key sets the field to the fixed fallback string given here, whatever the
                    // field held before.
                    AppConfig.bannerAdUnitId = settingsObject.optString("g_bn", "BANNER_AD_UNIT_ID");
                    AppConfig.interstitialAdUnitId = settingsObject.optString("g_in", "INTERSTITIAL_AD_UNIT_ID");
                    AppConfig.googleNativeAdUnitId = settingsObject.optString("g_na", "NATIVE_AD_UNIT_ID");
                    AppConfig.appOpenAdUnitId = settingsObject.optString("g_op", "APP_OPEN_AD_UNIT_ID");
                    AppConfig.rewardedAdUnitId = settingsObject.optString("g_rw", "REWARDED_AD_UNIT_ID");
                    // The m_ keys fall back to the field's current value instead, so a response
                    // without m_bn keeps whatever maxBannerAdUnitId held before this load.
                    AppConfig.maxBannerAdUnitId = settingsObject.optString("m_bn", AppConfig.maxBannerAdUnitId);
                    AppConfig.maxInterstitialAdUnitId = settingsObject.optString("m_in", AppConfig.maxInterstitialAdUnitId);
                    AppConfig.nativeAdUnitId = settingsObject.optString("m_na", AppConfig.nativeAdUnitId);
                    AppConfig.maxRewardedAdUnitId = settingsObject.optString("m_rw", AppConfig.maxRewardedAdUnitId);
                    i++;
                }
                // Unlike the settings fields, todayList and showToday are assigned here right
                // away. A later failure leaves them updated even though the run returns false.
                JSONArray HDtodayArray = jsonObject.getJSONArray("HDtoday");
                // Each load builds a new list and then swaps the reference into AppConfig, rather
                // than clearing and refilling the list AppConfig already holds.
                ArrayList<Object> todayList = new ArrayList<>();
                adHelper.parseItems(HDtodayArray, todayList, "P");
                AppConfig.todayList = todayList;
                // showToday is true only when at least one HDtoday item was parsed.
                AppConfig.showToday = todayList.size() > 0;
                JSONArray HDsuggestArray = jsonObject.getJSONArray("HDsuggest");
                ArrayList<Object> suggestList = new ArrayList<>();
                adHelper.parseItems(HDsuggestArray, suggestList, "P");
                // todayExtraList and secondaryList point at the same list instance, so a change made through one is seen
                // through the other.
                AppConfig.todayExtraList = suggestList;
                AppConfig.secondaryList = suggestList;
                // Every section array is looked up before any is parsed, and the lists are
                // assigned only after all parsing succeeds. The AppConfig row lists are therefore
                // replaced together or not at all.
                JSONArray HDRVphotoArray = jsonObject.getJSONArray("HDRVphoto");
                JSONArray HDRVholidayArray = jsonObject.getJSONArray("HDRVholiday");
                JSONArray HDRVholidaySuggestArray = jsonObject.getJSONArray("HDRVholidaySuggest");
                JSONArray HDRVLifestyleArray = jsonObject.getJSONArray("HDRVLifestyle");
                JSONArray HDRVLifesuggestArray = jsonObject.getJSONArray("HDRVLifesuggest");
                JSONArray HDRVRecImgArray = jsonObject.getJSONArray("HDRVRecImg");
                JSONArray HDRVRecImgsuggestArray = jsonObject.getJSONArray("HDRVRecImgsuggest");
                JSONArray HDRVGMItemArray = jsonObject.getJSONArray("HDRVGMItem");
                JSONArray HDRVGMSuggestArray = jsonObject.getJSONArray("HDRVGMSuggest");
                JSONArray HDRVGAItemArray = jsonObject.getJSONArray("HDRVGAItem");
                JSONArray HDRVGASuggestArray = jsonObject.getJSONArray("HDRVGASuggest");
                JSONArray HDRVGEItemArray = jsonObject.getJSONArray("HDRVGEItem");
                JSONArray HDRVGESuggestArray = jsonObject.getJSONArray("HDRVGESuggest");
                JSONArray HDRVGNItemArray = jsonObject.getJSONArray("HDRVGNItem");
                JSONArray HDRVGNSuggestArray = jsonObject.getJSONArray("HDRVGNSuggest");
                JSONArray HDRVmesgArray = jsonObject.getJSONArray("HDRVmesg");
                JSONArray HDRVmesgrecArray = jsonObject.getJSONArray("HDRVmesgrec");
                JSONArray HDRVmesgfestArray = jsonObject.getJSONArray("HDRVmesgfest");
                ArrayList<Object> photoList = new ArrayList<>();
                ArrayList<Object> holidayList = new ArrayList<>();
                ArrayList<Object> holidaySuggestList = new ArrayList<>();
                ArrayList<Object> lifestyleList = new ArrayList<>();
                ArrayList<Object> lifeSuggestList = new ArrayList<>();
                ArrayList<Object> recImgList = new ArrayList<>();
                ArrayList<Object> recImgSuggestList = new ArrayList<>();
                ArrayList<Object> gmItemList = new ArrayList<>();
                ArrayList<Object> gmSuggestList = new ArrayList<>();
                ArrayList<Object> gaItemList = new ArrayList<>();
                ArrayList<Object> gaSuggestList = new ArrayList<>();
                ArrayList<Object> geItemList = new ArrayList<>();
                ArrayList<Object> geSuggestList = new ArrayList<>();
                ArrayList<Object> gnItemList = new ArrayList<>();
                ArrayList<Object> gnSuggestList = new ArrayList<>();
                ArrayList<Object> mesgList = new ArrayList<>();
                ArrayList<Object> mesgRecList = new ArrayList<>();
                ArrayList<Object> mesgFestList = new ArrayList<>();
                // The three mesg sections pass "M" to parseItems and every other section passes
                // "P"; keep that argument consistent when adding a section.
                adHelper.parseItems(HDRVphotoArray, photoList, "P");
                adHelper.parseItems(HDRVholidayArray, holidayList, "P");
                adHelper.parseItems(HDRVholidaySuggestArray, holidaySuggestList, "P");
                adHelper.parseItems(HDRVLifestyleArray, lifestyleList, "P");
                adHelper.parseItems(HDRVLifesuggestArray, lifeSuggestList, "P");
                adHelper.parseItems(HDRVRecImgArray, recImgList, "P");
                adHelper.parseItems(HDRVRecImgsuggestArray, recImgSuggestList, "P");
                adHelper.parseItems(HDRVGMItemArray, gmItemList, "P");
                adHelper.parseItems(HDRVGMSuggestArray, gmSuggestList, "P");
                adHelper.parseItems(HDRVGAItemArray, gaItemList, "P");
                adHelper.parseItems(HDRVGASuggestArray, gaSuggestList, "P");
                adHelper.parseItems(HDRVGEItemArray, geItemList, "P");
                adHelper.parseItems(HDRVGESuggestArray, geSuggestList, "P");
                adHelper.parseItems(HDRVGNItemArray, gnItemList, "P");
                adHelper.parseItems(HDRVGNSuggestArray, gnSuggestList, "P");
                adHelper.parseItems(HDRVmesgArray, mesgList, "M");
                adHelper.parseItems(HDRVmesgrecArray, mesgRecList, "M");
                adHelper.parseItems(HDRVmesgfestArray, mesgFestList, "M");
                // The assignments start only after all eighteen parseItems calls have returned, so
                // an exception in any of them leaves every field in this group as it was.
                AppConfig.galleryList = photoList;
                AppConfig.holidayList = holidayList;
                AppConfig.holidayExtraList = holidaySuggestList;
                AppConfig.lifestyleList = lifestyleList;
                AppConfig.lifestyleExtraList = lifeSuggestList;
                AppConfig.hrecGalleryList = recImgList;
                AppConfig.hrecGalleryExtraList = recImgSuggestList;
                AppConfig.morningList = gmItemList;
                AppConfig.morningExtraList = gmSuggestList;
                AppConfig.afternoonList = gaItemList;
                AppConfig.afternoonExtraList = gaSuggestList;
                AppConfig.eveningList = geItemList;
                AppConfig.eveningExtraList = geSuggestList;
                AppConfig.nightList = gnItemList;
                AppConfig.nightExtraList = gnSuggestList;
                AppConfig.messageList = mesgList;
                AppConfig.hrecMessageList = mesgRecList;
                AppConfig.festMessageList = mesgFestList;
                // HDRVwall is read only after the section lists above are assigned, so a failure
                // from here on leaves those lists updated while wallList, liveList and houseAds
                // keep their old values.
                JSONArray HDRVwallArray = jsonObject.getJSONArray("HDRVwall");
                ArrayList<Object> wallList = new ArrayList<>();
                int wallIndex = 0;
                while (wallIndex < HDRVwallArray.length()) {
                    JSONObject wallObject = HDRVwallArray.getJSONObject(wallIndex);
                    // The values of no, cat_id, cat_name, tags and clid are discarded, but
                    // getString makes each of them a required key in every wallpaper element.
                    wallObject.getString("no");
                    String imageId = wallObject.getString("image_id");
                    String imageUrl = wallObject.getString("image_url");
                    String imageThumbUrl = wallObject.getString("image_thumb_url");
                    String imageName = wallObject.getString("image_name");
                    String type = wallObject.getString("type");
                    // getInt throws if a count is missing or cannot be read as an int, which fails
                    // the whole load.
                    int viewCount = wallObject.getInt("view_count");
                    int downloadCount = wallObject.getInt("download_count");
                    int setCount = wallObject.getInt("set_count");
                    int shareCount = wallObject.getInt("share_count");
                    wallObject.getString("cat_id");
                    wallObject.getString("cat_name");
                    wallObject.getString("tags");
                    wallObject.getString("clid");
                    wallObject.getString("clname");
                    // WallpaperItem takes the name before the URLs, which is a different order
                    // from the reads above. vip is read last and must also be present.
                    wallList.add(new WallpaperItem(imageId, imageName, imageUrl, imageThumbUrl, type, viewCount, downloadCount, setCount, shareCount, wallObject.getInt("vip")));
                    wallIndex++;
                }
                AppConfig.wallList = wallList;
                // The GIF entries use exactly the same keys and WallpaperItem layout as the
                // wallpaper entries, so any change to one loop needs the matching change in the
                // other.
                JSONArray HDRVgifArray = jsonObject.getJSONArray("HDRVgif");
                ArrayList<Object> gifList = new ArrayList<>();
                int gifIndex = 0;
                while (gifIndex < HDRVgifArray.length()) {
                    JSONObject gifObject = HDRVgifArray.getJSONObject(gifIndex);
                    gifObject.getString("no");
                    String gifImageId = gifObject.getString("image_id");
                    String gifImageUrl = gifObject.getString("image_url");
                    String gifThumbUrl = gifObject.getString("image_thumb_url");
                    String gifImageName = gifObject.getString("image_name");
                    String gifType = gifObject.getString("type");
                    int gifViewCount = gifObject.getInt("view_count");
                    int gifDownloadCount = gifObject.getInt("download_count");
                    int gifSetCount = gifObject.getInt("set_count");
                    int gifShareCount = gifObject.getInt("share_count");
                    gifObject.getString("cat_id");
                    gifObject.getString("cat_name");
                    gifObject.getString("tags");
                    gifObject.getString("clid");
                    gifObject.getString("clname");
                    gifList.add(new WallpaperItem(gifImageId, gifImageName, gifImageUrl, gifThumbUrl, gifType, gifViewCount, gifDownloadCount, gifSetCount, gifShareCount, gifObject.getInt("vip")));
                    gifIndex++;
                }
                AppConfig.liveList = gifList;
                // The house ad entries need all five keys, and each goes to the AdItem constructor
                // in the order title, body, text, URL, image.
                JSONArray HDAffArray = jsonObject.getJSONArray("HDAff");
                ArrayList<Object> affList = new ArrayList<>();
                int affIndex = 0;
                while (affIndex < HDAffArray.length()) {
                    JSONObject affObject = HDAffArray.getJSONObject(affIndex);
                    String title = affObject.getString("adtt");
                    String body = affObject.getString("adbd");
                    String adText = affObject.getString("advt");
                    String adUrl = affObject.getString("adul");
                    String adImage = affObject.getString("adimg");
                    affList.add(new AdItem(title, body, adText, adUrl, adImage));
                    affIndex++;
                }
                AppConfig.houseAds = affList;
                // This is the only path that returns true.
                return true;
            } catch (Exception e) {
                // Parsing failed: fall back to the default store links
                AppConfig.shareLink = "https://play.google.com/store/apps/details?id=com.example.wishes";
                AppConfig.marketUrl = "market://details?id=com.example.wishes";
                // getMessage can be null for some exceptions, such as one thrown without a
                // message, and the log call receives it unchanged.
                adHelper.log("LoadInfo", "JSON", e.getMessage());
                return false;
            }
        } catch (Exception e2) {
            // The HTTP_REQUEST tag separates fetch failures from the JSON-tagged parse failures in
            // the log.
            adHelper.log("LoadInfo", "HTTP_REQUEST", e2.getMessage());
            // Only the fetch can reach this catch, because the inner catch takes every parsing
            // error. A failed request is reported to the listener as false.
            return false;
        }
    }

    /**
     * AsyncTask runs this on the main thread before doInBackground starts, so onStart always comes
     * before the work begins.
     */
    @Override
    public final void onPreExecute() {
        this.listener.onStart();
        super.onPreExecute();
    }

    /**
     * Runs on the main thread after doInBackground returns. If the task is cancelled, AsyncTask
     * calls onCancelled instead, and the listener never gets onResult.
     */
    @Override
    public final void onPostExecute(Boolean bool) {
        // The result is always true or false; a failed fetch gives false.
        this.listener.onResult(bool);
        super.onPostExecute(bool);
    }
}
