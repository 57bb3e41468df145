/*
 * Reacts to the end of a Glide image load for the home screen's today card and hides its progress
 * indicator whether the load fails or succeeds. On success it also enables the image view. When
 * available is "Y", it makes the today list the current list and binds the today views with the
 * held layouts and text views.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wallpaper.greetings.Activity.Activity_Home;

import app.core.AppConfig;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final Activity_Home home;
    public final ImageView view;
    public final String available;
    public final LinearLayout layout1, layout2, layout3;
    public final TextView text1, text2, text3, text4, text5, text6;

    public ImageLoadListener(
            Activity_Home home,
            ImageView view,
            String available,
            LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
            TextView text1, TextView text2, TextView text3,
            TextView text4, TextView text5, TextView text6
    ) {
        this.home = home;
        this.view = view;
        this.available = available;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        home.todayProgress.setVisibility(View.GONE);
        // Returning false lets Glide continue its normal failure handling, so the target still
        // gets any error drawable set on the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        home.todayProgress.setVisibility(View.GONE);
        view.setEnabled(true);

        if (available.equals("Y")) {
            // currentList is shared static state, and setting it here decides what the slide
            // adapters read next.
            AppConfig.currentList = AppConfig.todayList;

            home.contentHelper.bindTodayViews (
                    false, 0,
                    view,
                    layout1, layout2, layout3,
                    text1, text2, text3, text4, text5, text6
            );
        }
        // As on failure, returning false leaves Glide to set the drawable into the target itself.
        return false;
    }
}
