/*
 * Routes one View click to one of several screens, chosen by the integer action code given at
 * construction together with a target object that each branch casts to the type it expects. Code 0
 * closes the privacy screen and code 1 opens a store page from the updated screen. Code 2 starts
 * setting a wallpaper from the crop view, code 3 toggles the bottom sheet, and any other code
 * swaps field g on an n_2 object. The caller must pair each code with an object of the matching
 * type, or the cast throws ClassCastException when the view is clicked.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.Activity_Privacy;
import com.app.wallpaper.greetings.Activity.Activity_Updated;
import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.n_2;

import java.util.Objects;

import app.core.AppConfig;
import app.ui.BottomSheetHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick: codes 0 to 3 have their own cases, and every other
     * value, negative ones included, goes to default.
     */
    public final int action;
    /**
     * Kept as Object so that one listener class can serve unrelated screens; the chosen branch
     * casts it.
     */
    public final Object target;

    public ActionClickListener(Object object, int action) {
        this.action = action;
        this.target = object;
    }

    @Override
    public void onClick(View view) {
        int code = action;
        Object object = target;
        switch (code) {
            case 1:
                // The store URL is tried first; if no app can handle that VIEW intent,
                // startActivity throws ActivityNotFoundException and the share link is opened
                // instead.
                try {
                    ((Activity_Updated) object).startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl)));
                } catch (ActivityNotFoundException e) {
                    ((Activity_Updated) object).startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.shareLink)));
                }
                break;

            case 0:
                ((Activity_Privacy) object).onBackPressed();
                ((Activity_Privacy) object).finish();
                break;

            // Code 3 swaps the sheet between collapsed and hidden. Any state other than collapsed,
            // including expanded or dragging, is treated as hidden, so the sheet is collapsed and
            // the action bar is shown.
            case 3:
                // Collapsed sheet gets hidden together with the action bar, otherwise both come back
                if (((BottomSheetHolder) object).activity.sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    ((BottomSheetHolder) object).activity.sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    Objects.requireNonNull(((BottomSheetHolder) object).activity.getSupportActionBar()).hide();
                } else {
                    ((BottomSheetHolder) object).activity.sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    Objects.requireNonNull(((BottomSheetHolder) object).activity.getSupportActionBar()).show();
                }
                break;

            default:
                // Only the values 2 and 1 are swapped, by calling e with the other value; for any
                // other g, a click leaves the object unchanged.
                if (((n_2) object).g == 2) {
                    ((n_2) object).e(1);
                } else if (((n_2) object).g == 1) {
                    ((n_2) object).e(2);
                }
                break;

            case 2:
                // The cropped bitmap is taken once, before any dialog, so both the chooser path
                // and the direct path use the same image.
                Bitmap croppedImage = ((SetAsWallpaperActivity) object).cropImageView.getCroppedImage();
                ((SetAsWallpaperActivity) object).progressDialog = new ProgressDialog(((SetAsWallpaperActivity) object), R.style.ProgressDialogStyle);
                ((SetAsWallpaperActivity) object).progressDialog.setIndeterminate(true);
                ((SetAsWallpaperActivity) object).progressDialog.setCancelable(false);

                // From Android N (API 24) on, the user picks a target in a single-choice dialog,
                // and its AlertChoiceListener receives the bitmap. Older versions show the
                // progress dialog and set the wallpaper at once. The progress dialog is built on
                // both paths but is shown here only on the older one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int indexSelected = -1;
                    AlertDialog.Builder builder = new AlertDialog.Builder(((SetAsWallpaperActivity) object));
                    SpannableString s = new SpannableString("Choose:");
                    s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setTitle(s);

                    // With an initial index of -1, no option starts checked, so nothing happens
                    // until the user taps an item.
                    builder.setSingleChoiceItems(((SetAsWallpaperActivity) object).screenOptions, indexSelected, new AlertChoiceListener(((SetAsWallpaperActivity) object), croppedImage));
                    ((SetAsWallpaperActivity) object).chooserDialog = builder.create();
                    ((SetAsWallpaperActivity) object).chooserDialog.show();
                } else {
                    ((SetAsWallpaperActivity) object).progressDialog.show();
                    SetAsWallpaperActivity.setWallpaper(((SetAsWallpaperActivity) object), croppedImage);
                }
                break;
        }
    }
}
