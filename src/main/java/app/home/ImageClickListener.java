package app.home;

import android.view.View;

import app.ads.FavoriteFragment;
import app.core.AdHelper;
import model.ItemData;

/**
 * Tap on a favourite: the fragment records the item; a locked premium item asks for the rewarded
 * ad first, any other opens at once through the adapter's FavoriteClickListener.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int itemIndex;

    public ImageClickListener(ImageListAdapter adapter, int itemIndex) {
        this.adapter = adapter;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onClick(View view) {
        FavoriteFragment fragment = adapter.adActionListener.fragment;
        ItemData item = adapter.items.get(itemIndex);
        fragment.rewardType = item.premium;
        fragment.itemFolder = item.folder;
        fragment.itemName = item.name;
        if (item.premium == 1 && !AdHelper.isUnlocked(item.folder, item.name)) {
            fragment.helper.showRewardedAd(itemIndex, "reward");
        } else {
            adapter.adActionListener.onAdAction(itemIndex, "reward");
        }
    }
}
