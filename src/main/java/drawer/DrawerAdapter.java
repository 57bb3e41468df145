/*
 * Binds each DrawerItem to a single TextView row, with the icon drawn left of the text and the
 * selected row shaded.
 */
package drawer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;

import app.core.ui.main.views.NavigationDrawerCallbacks;

import java.util.List;

/**
 * Drawer rows: the icon and title of each DrawerItem. The row at selectedPosition is highlighted,
 * and a tap reports the row's position to callbacks.
 */
public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DrawerItem> items;
    public NavigationDrawerCallbacks callbacks;
    /**
     * Changing this does not rebind rows by itself; notify the adapter so the shading moves.
     */
    public int selectedPosition;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_row, parent, false);
        // Anonymous subclass because ViewHolder is abstract; the root of drawer_row must be a
        // TextView for the cast in onBindViewHolder.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        DrawerItem item = items.get(position);
        row.setText(item.title);
        row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        // 0x22000000 is black at alpha 0x22 of 0xFF, about 13% opaque.
        row.setBackgroundColor(position == selectedPosition ? 0x22000000 : Color.TRANSPARENT);
        // The position is read at tap time, so it follows moved rows; callbacks must be set before
        // any tap.
        row.setOnClickListener(v -> callbacks.onNavigationDrawerItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
