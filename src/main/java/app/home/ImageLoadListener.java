package app.home;

import android.graphics.drawable.Drawable;

import app.core.AppConfig;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

/**
 * Glide callback for HomeAdapter gallery cells. HomeAdapter passes the escaped file name as
 * imgName.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final String imgName;
    public final String type;
    public final int position;
    public final GalleryViewHolder holder;
    public final HomeAdapter adapter;

    public ImageLoadListener(HomeAdapter adapter, String imgName, String type, int position, GalleryViewHolder holder) {
        this.adapter = adapter;
        this.imgName = imgName;
        this.type = type;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Only type "Y" shows the auto text. Each such load replaces AppConfig.currentList with
        // this adapter's list, so the latest load decides its value.
        if (type.equals("Y")) {
            AppConfig.currentList = adapter.items;
            adapter.helper.showAutoText(true, position, holder.image, holder.autoLayout, holder.autoTopLayout, holder.autoBottomLayout, holder.headline, holder.message, holder.headlineTop, holder.messageTop, holder.headlineBottom, holder.messageBottom);
        }
        return false;  // Return false if you want Glide to continue handling the resource
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // This logs the escaped file name, not a full URL.
        adapter.helper.logError("AdapterItemCategory", "ShowRecycleviewImage", "Glide_onLoadFailed:" + imgName);
        return false;
    }
}
