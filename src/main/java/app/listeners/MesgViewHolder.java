/*
 * Looks up the four views of one message page by id once, when the holder is made, so later
 * binding does not search the layout again.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;

public class MesgViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout background;
    public final TextView messageText;
    public final TextView meaningText;
    public final TextView authorText;

    public MesgViewHolder(View view) {
        super(view);
        background = view.findViewById(R.id.txt_bg);
        messageText = view.findViewById(R.id.txt_mesg);
        meaningText = view.findViewById(R.id.txt_mean);
        authorText = view.findViewById(R.id.txt_author);
    }
}
