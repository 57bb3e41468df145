/*
 * Carries the adapter, item position, holder and image name for one cell so the Glide callbacks
 * can still reach that cell after the asynchronous load; both callbacks return false, leaving
 * Glide to handle the target itself.
 */
package app.home;

import android.graphics.drawable.Drawable;

import app.core.AppConfig;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

/**
 * Glide callback for ImageListAdapter cells: type "Y" shows the item's auto text once the image is
 * ready; a failure is logged with the image name.
 */
public final class AdapterImageLoadListener implements RequestListener<Drawable> {
    public final ImageListAdapter adapter;
    public final String imgName;
    public final String type;
    public final int position;
    public final VipGalleryViewHolder holder;

    public AdapterImageLoadListener(ImageListAdapter adapter, String imgName, String type, int position, VipGalleryViewHolder holder) {
        this.adapter = adapter;
        this.imgName = imgName;
        this.type = type;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (type.equals("Y")) {
            // showAutoText reads AppConfig.currentList by position, and position indexes
            // adapter.items, so the shared list is pointed at this adapter's items first.
            AppConfig.currentList = adapter.items;
            adapter.helper.showAutoText(true, position, holder.image, holder.autoLayout, holder.autoTopLayout, holder.autoBottomLayout, holder.headline, holder.message, holder.headlineTop, holder.messageTop, holder.headlineBottom, holder.messageBottom);
        }
        // Returning false lets Glide put the drawable into the image view as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        adapter.helper.logError("AdapterFavorite", "ShowRecycleviewImage", "Glide_onLoadFailed:" + imgName);
        // False here leaves Glide's own failure handling in place.
        return false;
    }
}
