/*
 * Gathers one screen's helper calls: logging, JSON item parsing, banner loading and teardown,
 * screen navigation and dialogs, plus static tracking of the latest Activity and one shared
 * loading dialog. Each constructor stores the context and listener, and an Activity context also
 * becomes lastActivity, which showLoadingDialog later uses. The ad-and-callback entry points all
 * end in showAd, which calls onStart and then onAdAction(index, op) at once, so callers carry on
 * as soon as they call it. Banner methods read AppConfig's ad switches and unit id, and
 * showAutoText reads AppConfig.currentList, which callers must set first.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.Activity_Privacy;
import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ItemRecord;
import callbacks.AdActionListener;
import model.ItemData;

/**
 * Ads, logging and item parsing for one screen. Every ad-then-callback operation (showAd and its
 * other names) reports (index, op) to the listener given to the constructor at once, without
 * an ad SDK call.
 */
public class AdHelper {
    /**
     * Overwritten by every AdHelper built with an Activity, so it names the screen that most
     * recently made one; that screen may already be finishing, which showLoadingDialog checks.
     */
    public static Activity lastActivity;
    /**
     * At most one loading dialog exists at a time; reset dismisses it and clears this field.
     */
    public static ProgressDialog loadingDialog;

    public final Context context;
    /**
     * Null when built through the one-argument constructor; showAd then does nothing.
     */
    public final AdActionListener listener;

    public AdHelper(Context context) {
        this(context, null);
    }

    public AdHelper(Context context, AdActionListener listener) {
        this.context = context;
        this.listener = listener;
        // A non-Activity context, such as the application, leaves lastActivity as it was.
        if (context instanceof Activity) {
            lastActivity = (Activity) context;
        }
    }

    public Context getContext() {
        return context;
    }

    /** True when a rewarded ad has unlocked the item with this folder and name. */
    public static boolean isUnlocked(String folder, String name) {
        // Linear search of the unlocked list; whether a record matches depends on ItemRecord's
        // equals.
        return AppConfig.unlockedItems.contains(new ItemRecord(folder, name));
    }

    /** Shows a blocking progress dialog on the last screen that made an AdHelper. */
    public static void showLoadingDialog() {
        // With no recorded screen, or one that is finishing, no dialog is shown at all.
        if (lastActivity == null || lastActivity.isFinishing()) {
            return;
        }
        // Dismissing any earlier dialog first keeps a second call from leaving an open dialog that
        // nothing references.
        reset();
        loadingDialog = new ProgressDialog(lastActivity, R.style.ProgressDialogStyle);
        loadingDialog.setMessage("Loading...");
        // Back cannot close it; it stays until reset is called.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /** Closes the loading dialog, if one is open. */
    public static void reset() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void log(String where, String method, String message) {
        // All three log methods end here at error level, so events and errors look alike in
        // logcat.
        Log.e(where, method + ": " + message);
    }

    public void logError(String where, String method, String message) {
        log(where, method, message);
    }

    public void logEvent(String where, String method, String message) {
        log(where, method, message);
    }

    /** Adds one ItemData per element: "P" image items, "M" message items. */
    public void parseItems(JSONArray array, ArrayList<Object> list, String kind) throws JSONException {
        // A missing required key makes getString throw JSONException and stops the loop; items
        // added before it stay in the list.
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            ItemData item = new ItemData();
            // Only "M" selects message parsing; every other kind, not just "P", is read as an
            // image item.
            if (kind.equals("M")) {
                item.message = object.getString("message");
                item.author = object.optString("author");
                item.meaning = object.optString("meaning");
                item.source = object.optString("source");
                // A missing color falls back to white; a present but unparseable string makes
                // Color.parseColor throw IllegalArgumentException, which this method does not
                // catch.
                item.color = Color.parseColor(object.optString("color", "#FFFFFF"));
            } else {
                item.type = object.getString("type");
                item.folder = object.getString("folder");
                item.name = object.getString("name");
                // optInt gives 0 when the key is absent, so such items are not premium for
                // CategoryAdapter, which tests for 1.
                item.premium = object.optInt("premium");
                item.headline = object.optString("headline");
                item.message = object.optString("message");
                item.align = object.optString("align");
            }
            list.add(item);
        }
    }

    /** Shows an interstitial for op, then reports (index, op) to the listener. */
    public void showAd(int index, String op, boolean interstitial, boolean counted, boolean enabled) {
        // Without a listener the call has no effect, not even onStart.
        if (listener == null) {
            return;
        }
        // Both callbacks run synchronously, in this order, before showAd returns.
        listener.onStart();
        listener.onAdAction(index, op);
    }

    /**
     * openCategory, handleAction, showInterstitial and the int-argument logEvent each pass their
     * arguments unchanged to showAd.
     */
    public void openCategory(int index, String op, boolean interstitial, boolean counted, boolean enabled) {
        showAd(index, op, interstitial, counted, enabled);
    }

    public void handleAction(int index, String op, boolean interstitial, boolean counted, boolean enabled) {
        showAd(index, op, interstitial, counted, enabled);
    }

    public void showInterstitial(int index, String op, boolean interstitial, boolean counted, boolean enabled) {
        showAd(index, op, interstitial, counted, enabled);
    }

    public void logEvent(int index, String op, boolean interstitial, boolean counted, boolean enabled) {
        showAd(index, op, interstitial, counted, enabled);
    }

    public void openWithAd(int index, String op, int kind, boolean enabled) {
        // Forwards with interstitial set and counted cleared.
        showAd(index, op, true, false, enabled);
    }

    /** Shows a rewarded ad; the reward is reported as (index, op) once it is earned. */
    public void showRewardedAd(int index, String op) {
        // The listener hears (index, op) straight away, through the same path as every other entry
        // point.
        showAd(index, op, false, false, true);
    }

    public void loadBanner(LinearLayout adView, FrameLayout placeholder) {
        loadSizedBanner(adView, placeholder, AdSize.BANNER);
    }

    public void loadAds(LinearLayout adView, FrameLayout placeholder) {
        loadBanner(adView, placeholder);
    }

    public void loadBannerAd(LinearLayout adView, FrameLayout placeholder) {
        loadBanner(adView, placeholder);
    }

    /** Puts a banner of the given size in adView; the native placeholder stays empty. */
    public void loadSizedBanner(LinearLayout adView, FrameLayout placeholder, AdSize size) {
        // The placeholder is hidden before the ad checks, so it ends up gone whether or not a
        // banner follows.
        placeholder.setVisibility(View.GONE);
        // Ads switched off, or ads removed, hides the whole container and creates no AdView.
        if (!AppConfig.adsEnabled || AppConfig.adsRemoved) {
            adView.setVisibility(View.GONE);
            return;
        }
        AdView banner = new AdView(context);
        banner.setAdUnitId(AppConfig.bannerAdUnitId);
        banner.setAdSize(size);
        // Old children are cleared so the container holds just the new banner.
        adView.removeAllViews();
        adView.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    public void loadBannerSized(LinearLayout adView, FrameLayout placeholder, AdSize size) {
        loadSizedBanner(adView, placeholder, size);
    }

    public void destroyBanner(LinearLayout adView) {
        // Each AdView child is destroyed before all children are removed; other child views are
        // only removed.
        for (int i = 0; i < adView.getChildCount(); i++) {
            if (adView.getChildAt(i) instanceof AdView) {
                ((AdView) adView.getChildAt(i)).destroy();
            }
        }
        adView.removeAllViews();
    }

    public void destroyPlaceholder(FrameLayout placeholder) {
        placeholder.removeAllViews();
    }

    public void destroyNativeAd(FrameLayout placeholder) {
        destroyPlaceholder(placeholder);
    }

    public void hideAdPlaceholder(FrameLayout placeholder) {
        destroyPlaceholder(placeholder);
    }

    /** Leaves the app: closes every screen of the task. */
    public void exitApp() {
        // finishAffinity closes this screen and those below it in the task that share its
        // affinity; with a non-Activity context nothing happens.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }

    public void handleExit() {
        exitApp();
    }

    /** Opens a screen by name: "settings" or "privacy". */
    public void openScreen(String name) {
        // Any other name gives null and no screen opens; a null name throws NullPointerException
        // at equals.
        Class<?> screen = name.equals("settings") ? Activity_Settings.class
                : name.equals("privacy") ? Activity_Privacy.class : null;
        if (screen != null) {
            context.startActivity(new Intent(context, screen));
        }
    }

    public void initAds() {
        // Initialization runs asynchronously; the callback only writes a log line.
        MobileAds.initialize(context, status -> log("AdHelper", "initAds", "initialized"));
    }

    public void preloadAds() {
        // Only logs; no ad is requested here.
        log("AdHelper", "preloadAds", "full-screen ads load when shown");
    }

    /**
     * Shows the auto text of item position of AppConfig.currentList in the overlay its align
     * names, and hides the other two.
     */
    public void showAutoText(boolean thumbnail, int position, ImageView image, LinearLayout auto, LinearLayout autoTop,
                             LinearLayout autoBottom, TextView headline, TextView message, TextView headlineTop,
                             TextView messageTop, TextView headlineBottom, TextView messageBottom) {
        // position indexes AppConfig.currentList, which callers must point at the right list
        // first; the element must be an ItemData.
        ItemData item = (ItemData) AppConfig.currentList.get(position);
        // For example align "bottom" shows autoBottom, hides auto and autoTop, and writes into
        // headlineBottom and messageBottom; null, empty or any other value uses the plain auto
        // overlay.
        boolean top = "top".equals(item.align);
        boolean bottom = "bottom".equals(item.align);
        autoTop.setVisibility(top ? View.VISIBLE : View.GONE);
        autoBottom.setVisibility(bottom ? View.VISIBLE : View.GONE);
        auto.setVisibility(top || bottom ? View.GONE : View.VISIBLE);
        TextView title = top ? headlineTop : bottom ? headlineBottom : headline;
        TextView text = top ? messageTop : bottom ? messageBottom : message;
        title.setText(item.headline);
        text.setText(item.message);
    }

    public void bindTodayViews(boolean thumbnail, int position, ImageView image, LinearLayout auto, LinearLayout autoTop,
                               LinearLayout autoBottom, TextView headline, TextView message, TextView headlineTop,
                               TextView messageTop, TextView headlineBottom, TextView messageBottom) {
        showAutoText(thumbnail, position, image, auto, autoTop, autoBottom, headline, message, headlineTop,
                messageTop, headlineBottom, messageBottom);
    }

    /** Splash status line. */
    public void showStatus(String text) {
        // The context must be an Activity or this cast throws; a layout without tv_status is
        // skipped quietly.
        TextView status = ((Activity) context).findViewById(R.id.tv_status);
        if (status != null) {
            status.setText(text);
        }
    }

    public void logStage(String phase, String stage) {
        // Debug level with a wall-clock millisecond stamp, for timing start-up stages against each
        // other.
        Log.d("AdHelper", phase + " " + stage + " at " + System.currentTimeMillis());
    }

    /** A message dialog; with finishOnClose the screen closes with it. */
    public void showDialog(String title, String message, boolean finishOnClose) {
        // Same Activity precondition as showStatus.
        Activity activity = (Activity) context;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The dialog cannot be cancelled, so OK is its only way out; the screen closes
                    // only when finishOnClose is set.
                    if (finishOnClose) {
                        activity.finish();
                    }
                }).show();
    }
}
