package app.home;

import android.view.View;

/**
 * Message card tap: passes the bound position to the adapter's row listener.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final int position;

    public MessageClickListener(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.selectItem(position);
    }
}
