/*
 * Keeps the views of one slider page so the adapter and its Glide listener can reach them without
 * repeated lookups. The constructor looks up the image, the progress view, three overlay
 * containers and their headline/message pairs, then wires the image tap. Each of the three
 * auto-text positions (top, middle, bottom) has its own container and text pair.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;

import app.ui.BottomSheetHolder;

/**
 * Views of one image page of SlideImageAdapter. A tap on the image toggles the slider's bottom
 * sheet and action bar; the page is inflated with the SlideImageActivity as its context.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final View progressView;
    /**
     * The top, middle and bottom containers of the auto text; the middle one uses the ll_auto id.
     */
    public final LinearLayout overlayTop, overlayMiddle, overlayBottom;
    public final TextView headline, message, headlineTop, messageTop, headlineBottom, messageBottom;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img_item);
        progressView = itemView.findViewById(R.id.pb_slide);
        overlayTop = itemView.findViewById(R.id.ll_autoTop);
        overlayMiddle = itemView.findViewById(R.id.ll_auto);
        overlayBottom = itemView.findViewById(R.id.ll_autoBottom);
        headline = itemView.findViewById(R.id.img_headline);
        message = itemView.findViewById(R.id.img_mesg);
        headlineTop = itemView.findViewById(R.id.img_headlineTop);
        messageTop = itemView.findViewById(R.id.img_mesgTop);
        headlineBottom = itemView.findViewById(R.id.img_headlineBottom);
        messageBottom = itemView.findViewById(R.id.img_mesgBottom);
        // The cast requires the item view's context to be a SlideImageActivity, or it throws
        // ClassCastException. Mode 3 makes the tap toggle that activity's sheet.
        imageView.setOnClickListener(new ActionClickListener(new BottomSheetHolder((SlideImageActivity) itemView.getContext()), 3));
    }
}
