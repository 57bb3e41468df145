/*
 * Dispatches ad results and load results to one of several screens or helpers, chosen at
 * construction by kind, and casts the target to the class that kind needs. Loaders call onStart
 * before their work and onResult with the outcome. Ad flows call onAdAction with an item index and
 * an operation string. onAdAction acts only for kinds 3, 5, 6 and 7, and onResult only for kinds 2
 * and 8; other kinds return without doing anything there.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;

import app.ads.CategoryFragment;
import app.ads.LatestActionHandler;
import app.core.AdHelper;
import app.core.AppConfig;
import app.listeners.CategoryItemListener;
import app.listeners.ImageOpenListener;
import app.model.ItemRecord;

/**
 * One callback type for several screens: kind picks what an ad result (onAdAction) or a load result
 * (onResult) does for the target.
 * 2 CategoryItemListener (item reload), 3 Activity_Home, 4 NavigationDrawerMain (no ad results),
 * 5 PinchZoom, 6 SetAsWallpaperActivity, 7 CategoryFragment, 8 LatestActionHandler (latest reload).
 * A failed reload is reported once; it is not retried again.
 */
public class ActionCallback implements AdActionListener, LoadCallback {
    public final Object target;
    /**
     * kind must match the target's class: a mismatch shows up as a ClassCastException on the first
     * call that casts it.
     */
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        // Kind 8 forwards the start to LatestActionHandler.
        if (kind == 8) {
            ((LatestActionHandler) target).onStart();
        } else if (target instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((Activity) target).isInMultiWindowMode();
        }
    }

    @Override
    public void onAdAction(int index, String op) {
        switch (kind) {
            case 3:
                openFromHome((Activity_Home) target, index, op);
                break;
            case 5:
            case 6:
                // Any op other than "back" leaves PinchZoom or SetAsWallpaperActivity open.
                if (op.equals("back")) {
                    ((Activity) target).finish();
                }
                break;
            case 7:
                if (op.equals("cats")) {
                    // The title is stored in AppConfig before the launch; only IS_CATITEM=true
                    // travels in the intent.
                    AppConfig.categoryTitle = ((CategoryFragment) target).category.name;
                    Activity activity = ((CategoryFragment) target).getActivity();
                    activity.startActivity(new Intent(activity, Activity_CategoryItem.class).putExtra("IS_CATITEM", true));
                }
                break;
            default:
                break;
        }
    }

    /** Home's ad results: the today banner, a rewarded row item, and the category buttons. */
    private static void openFromHome(Activity_Home home, int index, String op) {
        switch (op) {
            case "today" -> Activity_Home.openSlideShow(home, 0, "today");
            case "reward_suggest" -> {
                // The unlock is recorded only when saveUnlocked is on; the slide show opens either
                // way, starting at index in home.rewardRow.
                if (AppConfig.saveUnlocked) {
                    AppConfig.unlockedItems.add(new ItemRecord(home.itemFolder, home.itemName));
                }
                Activity_Home.openSlideShow(home, index, home.rewardRow);
            }
            case "gallery" -> Activity_Home.startActivityLogged(home, new Intent(home, NavigationDrawerMain.class));
            // Index 1 opens the live list as "live"; any other index opens the wallpaper list as
            // "photo" (index 2 still gives the photo list), always at position 0.
            case "4kwall" -> new ImageOpenListener(home, index, index == 1 ? "live" : "photo")
                    .onImageSelected(index == 1 ? AppConfig.liveList : AppConfig.wallList, 0);
            case "imgRec" -> Activity_Home.openCategoryItem(home, "P", "Recommended", AppConfig.hrecGalleryList, AppConfig.hrecGalleryExtraList);
            case "imgHoliday" -> Activity_Home.openCategoryItem(home, "P", "Holiday", AppConfig.holidayList, AppConfig.holidayExtraList);
            case "imgLifestyle" -> Activity_Home.openCategoryItem(home, "P", "Lifestyle", AppConfig.lifestyleList, AppConfig.lifestyleExtraList);
            case "imgRecGM" -> Activity_Home.openCategoryItem(home, "P", home.getString(R.string.today_gm), AppConfig.morningList, AppConfig.morningExtraList);
            case "imgRecGA" -> Activity_Home.openCategoryItem(home, "P", home.getString(R.string.today_ga), AppConfig.afternoonList, AppConfig.afternoonExtraList);
            case "imgRecGE" -> Activity_Home.openCategoryItem(home, "P", home.getString(R.string.today_ge), AppConfig.eveningList, AppConfig.eveningExtraList);
            case "imgRecGN" -> Activity_Home.openCategoryItem(home, "P", home.getString(R.string.today_gn), AppConfig.nightList, AppConfig.nightExtraList);
            // Message categories have no extra list, so null is passed in its place.
            case "msgRec" -> Activity_Home.openCategoryItem(home, "M", "Recommended", AppConfig.hrecMessageList, null);
            case "msgHoliday" -> Activity_Home.openCategoryItem(home, "M", "Holiday", AppConfig.festMessageList, null);
            // An unknown op opens nothing.
            default -> {
            }
        }
    }

    @Override
    public void onResult(Boolean ok) {
        switch (kind) {
            case 2:
                // AdHelper.reset() runs before the outcome is checked, so it happens on failure
                // too.
                AdHelper.reset();
                if (ok) {
                    ((CategoryItemListener) target).temp.showItems();
                } else {
                    Log.e("ActionCallback", "category items could not be loaded");
                }
                break;
            case 8:
                // On failure only the fragment's progress dialog is dismissed and an error is
                // logged; LatestActionHandler.onResult runs only on success.
                if (ok) {
                    ((LatestActionHandler) target).onResult(true);
                } else {
                    ((LatestActionHandler) target).fragment.progressDialog.dismiss();
                    Log.e("ActionCallback", "latest items could not be loaded");
                }
                break;
            default:
                break;
        }
    }
}
