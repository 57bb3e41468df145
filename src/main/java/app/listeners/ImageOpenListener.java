/*
 * Handles a picked image by storing the whole list in one of two static AppConfig slots, chosen by
 * mode. It then opens the 4K detail screen from the home activity and passes the list, the picked
 * position and the type string as intent extras.
 */
package app.listeners;

import android.content.Intent;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import java.io.Serializable;
import java.util.List;

import app.core.AppConfig;
import app.home.ImageSelectListener;

public final class ImageOpenListener implements ImageSelectListener {
    public Object home;
    public int mode;
    public String imgType;

    public ImageOpenListener() {
        this.mode = 1;
    }

    public ImageOpenListener(Activity_Home home, int mode, String type) {
        this.home = home;
        this.mode = mode;
        this.imgType = type;
    }

    @Override
    public void onImageSelected(List images, int position) {
        // Mode 1 writes imageListA; any other mode, 0 included, writes imageListB.
        if (mode == 1) {
            AppConfig.imageListA = images;
        } else {
            AppConfig.imageListB = images;
        }

        Activity_Home activity_home = ((Activity_Home) home);
        String category = imgType;

        Intent intent = new Intent(activity_home, Wallpaper4KDetailsActivity.class);
        intent.putExtra("POSITION", position);
        // The cast requires a list class that implements Serializable, such as ArrayList; any
        // other list makes the cast throw ClassCastException.
        intent.putExtra("array", (Serializable) images);
        intent.putExtra("imgType", category);
        activity_home.startActivity(intent);
    }
}
