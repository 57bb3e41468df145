package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gallery cell tap: passes the holder's current position to the adapter's row listener.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public HolderClickListener(HomeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.selectItem(holder.getAdapterPosition());
    }
}
