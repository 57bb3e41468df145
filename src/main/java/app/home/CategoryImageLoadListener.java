package app.home;

import android.graphics.drawable.Drawable;

import app.core.AppConfig;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

/**
 * Glide callback for CategoryAdapter cells. folder and name are used only in the failure
 * log.
 */
public final class CategoryImageLoadListener implements RequestListener<Drawable> {
    public final String folder;
    public final String name;
    public final String type;
    public final int position;
    public final VipGalleryViewHolder holder;
    public final CategoryAdapter adapter;

    public CategoryImageLoadListener(CategoryAdapter adapter, String folder, String name, String type, int position, VipGalleryViewHolder holder) {
        this.adapter = adapter;
        this.folder = folder;
        this.name = name;
        this.type = type;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Only type "Y" shows the auto text. AppConfig.currentList is set to this adapter's list
        // first, replacing whatever another adapter left there.
        if (type.equals("Y")) {
            AppConfig.currentList = adapter.items;
            adapter.helper.showAutoText(true, position, holder.image, holder.autoLayout, holder.autoTopLayout, holder.autoBottomLayout, holder.headline, holder.message, holder.headlineTop, holder.messageTop, holder.headlineBottom, holder.messageBottom);
        }
        return false;  // Return false if you want Glide to continue handling the resource
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // folder and name are joined with "/", so "a" and "b" log as "a/b".
        adapter.helper.logError("AdapterItemCategory", "ShowRecycleviewImage", "Glide_onLoadFailed:" + folder + "/" + name);
        return false;
    }
}
