/*
 * Serves the message slideshow. A selected index makes the message list the shared current list,
 * refreshes the pager adapter and moves the pager to that page. An ad action tagged "back"
 * finishes the activity.
 */
package app.listeners;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.SlideMesgActivity;

import callbacks.AdActionListener;
import callbacks.ItemClickListener;
import app.core.AppConfig;

import java.util.ArrayList;

public final class SlideMesgListener implements AdActionListener, ItemClickListener {

    public final SlideMesgActivity activity;

    public SlideMesgListener(SlideMesgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            activity.isInMultiWindowMode();
        }
    }

    @Override
    public void selectItem(int index) {
        RecyclerView.Adapter adapter = activity.pagerAdapter;
        ArrayList messages = AppConfig.messageList;

        // The list is swapped before notifyDataSetChanged so the adapter counts and binds the
        // messages, and before setCurrentItem so the index points into them.
        AppConfig.currentList = messages;
        adapter.notifyDataSetChanged();
        
        activity.position = index;
        activity.imagePager.setCurrentItem(index);
    }

    @Override public void onAdAction(int p, String op) {
        if (op.equals("back")) activity.finish();
    }
}
