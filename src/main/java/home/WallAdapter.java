/*
 * Each bind loads a thumbnail URL into the row's ImageView with a placeholder and hooks up a tap
 * that hands the whole list to clickListener.
 */
package home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.bumptech.glide.Glide;

import app.home.ImageSelectListener;
import app.model.WallpaperItem;

import java.util.ArrayList;

/**
 * Horizontal thumbnails of a wallpaper row (pos 0) or live row (pos 1). The items are
 * WallpaperItem, whose imageThumbUrl is a full URL. A tap hands the list and position to
 * clickListener.
 */
public final class WallAdapter extends RecyclerView.Adapter<WallAdapter.ThumbHolder> {
    public final Context context;
    /**
     * Raw list: elements are cast to WallpaperItem only when their row binds, so any other type
     * fails there.
     */
    public final ArrayList items;
    public final int pos;
    public ImageSelectListener clickListener;

    public WallAdapter(Context context, ArrayList items, int pos) {
        this.context = context;
        this.items = items;
        this.pos = pos;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; attachToRoot is false because RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_home_rv_wall, parent, false);
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        WallpaperItem item = (WallpaperItem) items.get(position);
        // Glide replaces any earlier request on this ImageView, so a recycled holder does not show
        // a stale thumbnail.
        Glide.with(context).load(item.imageThumbUrl).placeholder(R.drawable.placeholder_wall).into(holder.image);
        // The position is read at tap time rather than captured, so it stays right after
        // insertions above the row.
        holder.image.setOnClickListener(v -> clickListener.onImageSelected(items, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ThumbHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_wall);
        }
    }
}
