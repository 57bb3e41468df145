/*
 * Shows the items of the shared current list as full-size image pages that Glide loads from a URL.
 * The URL joins the base URL, a path chosen by the item's type, the folder and the name. Binding
 * hides the three overlays, sets the scale type and starts the load. A SlideImageRequestListener
 * built with this adapter, the holder and the type receives the outcome.
 */
package app.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.core.AppConfig;
import model.ItemData;

public final class SlideImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    public final SlideImageActivity activity;

    public SlideImageAdapter(SlideImageActivity activity) {
        this.activity = activity;
    }

    public final void loadImage(ImageViewHolder holder, String url, String imageType) {
        holder.progressView.setVisibility(View.VISIBLE);
        // No load starts once the activity is finishing, and any exception while setting up the
        // request is only logged.
        if (!activity.isFinishing()) {
            try {
                Glide.with(activity)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(false)
                        .listener(new SlideImageRequestListener(this, holder, imageType))
                        .into(holder.imageView);
            } catch (Exception e) {
                Log.e("Error:", e.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        return AppConfig.currentList != null ? AppConfig.currentList.size() : 0;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewpager_item, parent, false);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

        holder.itemView.setTag(position);

        if (AppConfig.currentList != null && !AppConfig.currentList.isEmpty()) {

            ItemData item = (ItemData) AppConfig.currentList.get(position);

            String type = item.type;
            String folder = item.folder;
            String name = item.name;

            // Overlays are hidden on every bind because a recycled holder may still show them from
            // an earlier page.
            holder.overlayTop.setVisibility(View.GONE);
            holder.overlayMiddle.setVisibility(View.GONE);
            holder.overlayBottom.setVisibility(View.GONE);

            // Type "N" loads from the fit path with FIT_CENTER, and any other type uses the crop
            // path with CENTER_CROP. For example, folder "a" and name "b.jpg" give baseUrl +
            // cropImagePath + "a/b.jpg".
            if (type.equals("N")) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                loadImage(holder, AppConfig.baseUrl + AppConfig.fitImagePath + folder + "/" + name, type);
            } else {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                loadImage(holder, AppConfig.baseUrl + AppConfig.cropImagePath + folder + "/" + name, type);
            }
        } else {
            // With no list, the banner drawable fills the page instead.
            holder.imageView.setImageResource(R.drawable.bg_banner);
        }
    }
}
