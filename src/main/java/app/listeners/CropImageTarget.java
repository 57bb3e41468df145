/*
 * Connects a Glide bitmap load to SetAsWallpaperActivity. A ready bitmap is shown in the crop
 * view, and a failed load is logged through the activity's ad manager.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of SetAsWallpaperActivity: the loaded bitmap goes into the crop view.
 */
public final class CropImageTarget extends CustomTarget<Bitmap> {
    public final SetAsWallpaperActivity activity;

    public CropImageTarget(SetAsWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The bitmap goes straight into cropImageView; the activity's crop and apply steps work
        // from what is shown there.
        activity.cropImageView.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The wallpaperUri is included so that the logged failure names the source that was tried.
        activity.adManager.logEvent("SetAsWallpaper", "ImageLoad", "Glide_onLoadFailed:" + activity.wallpaperUri);
    }
}
