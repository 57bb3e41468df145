/*
 * Callback for LatestFragment whose type picks its role: 0 is the AdHelper listener, 1 drives the
 * first load with a progress dialog, and 2 is the adapter's item-click listener. A tap on a
 * premium item that is not unlocked asks for a rewarded ad. A "reward" result records the unlock
 * when enabled and opens the slideshow, as do "Mesg" and "Image". onResult either shows the loaded
 * items or resets AdHelper and starts a DataTask.
 */
package app.ads;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;

import com.IdeaDesign.HappyNewYearWish.R;

import callbacks.ActionCallback;

import app.core.AdHelper;
import app.core.AppConfig;

import app.home.ItemChosenListener;

import callbacks.LoadCallback;

import callbacks.AdActionListener;

import app.loader.DataTask;

import model.ItemData;

import app.model.ItemRecord;

import java.util.List;

public final class LatestActionHandler implements AdActionListener, LoadCallback, ItemChosenListener {
    public final int type;
    public final LatestFragment fragment;

    public LatestActionHandler(LatestFragment latestFragment, int i) {
        this.type = i;
        this.fragment = latestFragment;
    }

    @Override
    public final void onAdAction(int i, String str) {
        // Maps the event name to a case: 0 for "reward", 1 for "Mesg", 2 for "Image" and -1 for
        // anything else, which is ignored.
        int action = -1;
        switch (str) {
            case "reward":
                action = 0;
                break;
            case "Mesg":
                action = 1;
                break;
            case "Image":
                action = 2;
                break;
            default:
                break;
        }
        switch (action) {
            case 0:
                // Only reward events record the unlock, and only when saveUnlocked is set; the
                // folder and name come from the last onItemChosen.
                if (AppConfig.saveUnlocked) {
                    AppConfig.unlockedItems.add(new ItemRecord(this.fragment.itemFolder, this.fragment.itemName));
                }
                LatestFragment.openSlideshow(this.fragment, i);
                return;
            case 1:
            case 2:
                LatestFragment.openSlideshow(this.fragment, i);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.type) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    this.fragment.getActivity().isInMultiWindowMode();
                }
                return;
            default:
                // Type 1 shows an indeterminate dialog on the fragment, which onResult(true) later
                // dismisses.
                this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity(), R.style.ProgressDialogStyle);
                this.fragment.progressDialog.setIndeterminate(true);
                // The dialog cannot be cancelled; it is dismissed in the true branch of
                // onResult.
                this.fragment.progressDialog.setCancelable(false);
                this.fragment.progressDialog.show();
                return;
        }
    }

    @Override
    public final void onResult(Boolean bool) {
        // True means items are ready: the dialog is closed and the adapter is rebuilt from
        // AppConfig.latestItems.
        if (bool.booleanValue()) {
            this.fragment.progressDialog.dismiss();
            this.fragment.populateAdapter();
            return;
        }
        // False resets AdHelper and starts a DataTask in mode 1 with one null argument, reporting
        // through ActionCallback code 8 on this handler.
        AdHelper.reset();
        AsyncTask dataTask = new DataTask(this.fragment.getActivity(), new ActionCallback(this, 8), 1);
        dataTask.execute(new String[]{null});
    }

    @Override
    public final void onItemChosen(List list, int i) {
        // The item is read from AppConfig.latestItems at i; the list argument is not used.
        this.fragment.rewardType = ((ItemData) AppConfig.latestItems.get(i)).premium;
        this.fragment.itemFolder = ((ItemData) AppConfig.latestItems.get(i)).folder;
        this.fragment.itemName = ((ItemData) AppConfig.latestItems.get(i)).name;
        boolean unlocked = AdHelper.isUnlocked(this.fragment.itemFolder, this.fragment.itemName);
        // Opens directly unless premium is 1 and the item is still locked; e.g. premium 1 and
        // locked shows a rewarded ad tagged "reward", the event name that onAdAction handles.
        if (this.fragment.rewardType != 1 || unlocked) {
            LatestFragment.openSlideshow(this.fragment, i);
        } else {
            this.fragment.helper.showRewardedAd(i, "reward");
        }
    }
}
