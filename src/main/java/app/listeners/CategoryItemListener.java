/*
 * Handles three callbacks for the category item screen held in temp. A load result either shows
 * the items or fetches the category URL. A list tap chooses a rewarded ad, a normal ad, or a
 * direct open when ads are skipped. The ad result then opens the item. The tap stores the item's
 * lock type, folder and name on temp, and onAdAction reads them back, so a tap must come before
 * its ad callback.
 */
package app.listeners;

import android.os.AsyncTask;
import android.os.Build;

import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;

import callbacks.ActionCallback;
import callbacks.AdActionListener;
import callbacks.LoadCallback;
import app.core.AdHelper;
import app.core.AppConfig;
import items.ListItemClickListener;
import loader.DataLoadTask;
import model.ItemData;
import app.model.ItemRecord;

import java.util.List;

public final class CategoryItemListener implements AdActionListener, LoadCallback, ListItemClickListener {
    public final Activity_CategoryItem temp;
    public final int mode;

    public CategoryItemListener(Activity_CategoryItem temp, int mode) {
        this.mode = mode;
        this.temp = temp;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    temp.isInMultiWindowMode();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onResult(Boolean b) {
        // True shows the items already loaded. False shows a loading dialog and fetches the
        // category URL, and the result comes back through an ActionCallback built with this
        // listener and 2.
        if (b) {
            temp.showItems();
        } else {
            AdHelper.showLoadingDialog();

            AsyncTask task = new DataLoadTask(temp, new ActionCallback(this, 2), 0);
            task.execute(new String[]{AppConfig.categoryUrl});
        }
    }

    @Override public void onItemClick(List list, int p) {
        temp.lockType = ((ItemData) AppConfig.categoryItems.get(p)).premium;
        temp.itemFolder = ((ItemData) AppConfig.categoryItems.get(p)).folder;
        temp.itemName = ((ItemData) AppConfig.categoryItems.get(p)).name;

        boolean isUnlocked = AdHelper.isUnlocked(temp.itemFolder, temp.itemName);

        // Only lock type 1 that is not yet unlocked needs the rewarded ad; for example, premium 1
        // with the item already unlocked takes the normal ad path.
        if (temp.lockType == 1 && !isUnlocked) {
            temp.adHelper.showRewardedAd(p, "reward");
        } else {
            if (!AppConfig.skipAds) {
                temp.adHelper.showAd(p, "item", true, false, AppConfig.itemAdOption);
            } else {
                Activity_CategoryItem.openItem(temp, p);
            }
        }
    }

    @Override public void onAdAction(int p, String op) {
        switch (op) {
            case "reward":
                // The unlock is recorded from the folder and name stored by the last tap, and only
                // when saveUnlocked is set. Any op other than reward or item does nothing.
                if (AppConfig.saveUnlocked) AppConfig.unlockedItems.add(new ItemRecord(temp.itemFolder, temp.itemName));
                // falls through to open the item
            case "item":
                Activity_CategoryItem.openItem(temp, p);
        }
    }
}
