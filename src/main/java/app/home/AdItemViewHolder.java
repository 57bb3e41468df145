package app.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;

/**
 * Holds the FrameLayout that ImageListAdapter ad rows put their banner or MAX native ad in.
 */
public final class AdItemViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;

    public AdItemViewHolder(View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.adView);
    }
}
