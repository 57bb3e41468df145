/*
 * Holds one HomeAdapter message card: HomeAdapter resizes messageBox, colours messageBackground,
 * and sets the text and pixel size of messageText and author on each bind.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout messageBox, messageBackground;
    public final TextView messageText, author;

    public MessageViewHolder(View itemView) {
        super(itemView);
        messageBox = itemView.findViewById(R.id.ll_mesgbox);
        messageBackground = itemView.findViewById(R.id.ll_mesgbg);
        author = itemView.findViewById(R.id.tv_author);
        messageText = itemView.findViewById(R.id.tv_mesg);
    }
}
