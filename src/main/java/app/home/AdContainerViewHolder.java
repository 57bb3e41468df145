package app.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;

/**
 * Holds the FrameLayout that CategoryAdapter and ImageListAdapter ad rows load their banner or MAX native ad into.
 */
public final class AdContainerViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;

    public AdContainerViewHolder(View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.adView);
    }

}
