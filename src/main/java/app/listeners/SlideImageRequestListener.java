/*
 * Attached to the Glide request of one slider page, it ends the page's loading state whether the
 * load succeeds or fails. On success for type "Y" it passes the page index, image and overlay
 * views to the activity's helper. On failure it logs the model that could not be loaded.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide callback for one slider page: hides the progress view, and for type "Y" shows the page's
 * auto text (the page index is the item view's tag).
 */
public final class SlideImageRequestListener implements RequestListener<Drawable> {
    public final SlideImageAdapter adapter;
    public final ImageViewHolder holder;
    public final String imageType;

    public SlideImageRequestListener(SlideImageAdapter adapter, ImageViewHolder holder, String imageType) {
        this.adapter = adapter;
        this.holder = holder;
        this.imageType = imageType;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressView.setVisibility(View.GONE);
        // imageType must be non-null here; any value other than "Y" only hides the progress view.
        if (imageType.equals("Y")) {
            // The item view's tag must hold an Integer page index by the time the load finishes,
            // or this cast fails.
            adapter.activity.adHelper.showAutoText(false, (Integer) holder.itemView.getTag(), holder.imageView,
                    holder.overlayMiddle, holder.overlayTop, holder.overlayBottom, holder.headline, holder.message,
                    holder.headlineTop, holder.messageTop, holder.headlineBottom, holder.messageBottom);
        }
        // Returning false lets Glide go on and set the drawable on the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressView.setVisibility(View.GONE);
        adapter.activity.adHelper.logError("SlideImageActivity", "ShowSlideImage", "Glide_onLoadFailed:" + model);
        // Returning false here too lets Glide apply its normal error handling to the target.
        return false;
    }
}
