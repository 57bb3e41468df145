package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;

/**
 * Views of one CategoryAdapter or ImageListAdapter cell, looked up once per holder. The layout must contain every id,
 * or the matching field is null. The image id here is R.id.item, not img_item.
 */
public final class VipGalleryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image, vipBadge;
    public final LinearLayout autoLayout, autoTopLayout, autoBottomLayout;
    public final TextView headline, message, headlineTop, messageTop, headlineBottom, messageBottom;

    public VipGalleryViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.item);
        vipBadge = itemView.findViewById(R.id.ivVIP);

        // The overlay and text ids match GalleryViewHolder's, so the same showAutoText call can
        // fill either holder.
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
