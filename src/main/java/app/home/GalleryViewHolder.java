/*
 * Holds the views of one HomeAdapter gallery cell, found by id once when the holder is built, so
 * each later bind writes straight to these fields.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final RelativeLayout itemLayout;
    /**
     * HomeAdapter hides these three layouts for type "N" items. ImageLoadListener passes them,
     * with the six text views below, to showAutoText when a type "Y" image has loaded.
     */
    public final LinearLayout autoLayout, autoTopLayout, autoBottomLayout;
    public final TextView headline, message, headlineTop, messageTop, headlineBottom, messageBottom;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        // HomeAdapter replaces this layout's width and height on every bind, so the size in the
        // layout file only applies until the first bind.
        itemLayout = itemView.findViewById(R.id.rl_item);
        image = itemView.findViewById(R.id.img_item);
        autoLayout = itemView.findViewById(R.id.ll_auto);
        autoTopLayout = itemView.findViewById(R.id.ll_autoTop);
        autoBottomLayout = itemView.findViewById(R.id.ll_autoBottom);
        headline = itemView.findViewById(R.id.img_headline);
        message = itemView.findViewById(R.id.img_mesg);
        headlineTop = itemView.findViewById(R.id.img_headlineTop);
        messageTop = itemView.findViewById(R.id.img_mesgTop);
        headlineBottom = itemView.findViewById(R.id.img_headlineBottom);
        messageBottom = itemView.findViewById(R.id.img_mesgBottom);
    }
}
