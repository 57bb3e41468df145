/*
 * Binds a list of ItemData into suggestion cells, each holding both an image view and a text view,
 * of which only one is shown. onCreateViewHolder inflates the same layout for every cell.
 * onBindViewHolder chooses the view by whether the item has a type. Taps go to the
 * ItemClickListener's selectItem.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.bumptech.glide.Glide;

import app.core.AppConfig;
import callbacks.ItemClickListener;
import model.ItemData;

import java.util.ArrayList;

/**
 * Suggestion strip of the sliders: a thumbnail for an image item, a short card for a message item
 * (message items have no type). A tap reports the cell's position to the listener.
 */
public final class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.Holder> {
    public final Context context;
    public final ArrayList items;
    public final ItemClickListener listener;

    public SuggestAdapter(Context context, ArrayList items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_suggest);
            text = itemView.findViewById(R.id.txt_suggest);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_suggest, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The list is raw-typed, so every element must be an ItemData or this cast throws.
        ItemData item = (ItemData) items.get(position);
        // Both views get their visibility set on each bind because holders are recycled: a cell
        // that showed text may now have to show an image.
        if (item.type != null) {
            holder.text.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // The thumbnail URL is baseUrl + imagePath + folder + "/" + name, so an item in folder
            // "x" named "y.jpg" loads from baseUrl + imagePath + "x/y.jpg".
            Glide.with(context).load(AppConfig.baseUrl + AppConfig.imagePath + item.folder + "/" + item.name).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setBackgroundColor(item.color);
            holder.text.setText(item.message);
        }
        // The position is read when the tap happens, not when the cell is bound, so it stays right
        // after items are inserted or moved.
        holder.itemView.setOnClickListener(v -> listener.selectItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
