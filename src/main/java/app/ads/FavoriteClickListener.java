/*
 * Handles ad events for FavoriteFragment. After a "reward" event it records the fragment's current
 * item as unlocked when saveUnlocked is set, shares the favorites list as AppConfig.currentList
 * and opens SlideImageActivity at the given position. Other event names are ignored.
 */
package app.ads;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;

import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.safedk.android.utils.Logger;

import app.core.AppConfig;

import callbacks.AdActionListener;

import app.model.ItemRecord;

public final class FavoriteClickListener implements AdActionListener {
    public final FavoriteFragment fragment;

    public FavoriteClickListener(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public final void onAdAction(int i, String str) {
        // Only a reward event starts the slideshow; any other str does nothing.
        if (str.equals("reward")) {
            // The item recorded is the folder and name last stored on the fragment, not one looked
            // up by position i.
            if (AppConfig.saveUnlocked) {
                AppConfig.unlockedItems.add(new ItemRecord(this.fragment.itemFolder, this.fragment.itemName));
            }
            // currentList is set to the favorites list that position i came from, before the
            // activity starts.
            AppConfig.currentList = this.fragment.favorites;
            Intent intent = new Intent(this.fragment.getActivity(), SlideImageActivity.class);
            intent.putExtra("POSITION_ID", i);
            startFragmentActivity(this.fragment, intent);
        }
    }

    @Override
    public final void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            this.fragment.getActivity().isInMultiWindowMode();
        }
    }

    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        // Logs a fixed marker line before every start, then skips a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
