package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;

/**
 * Views of one ImageListAdapter cell; the same ids as VipGalleryViewHolder.
 */
public final class ImageItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image, vipBadge;
    public final LinearLayout autoLayout, autoTopLayout, autoBottomLayout;
    public final TextView headline, message, headlineTop, messageTop, headlineBottom, messageBottom;

    public ImageItemViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.item);
        vipBadge = itemView.findViewById(R.id.ivVIP);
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
