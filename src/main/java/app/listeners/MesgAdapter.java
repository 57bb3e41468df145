/*
 * Binds entries of the shared static current list to message pages. Each page gets the item's
 * color as its background, the message wrapped in quote marks, an author line and an optional
 * meaning line. Both the item count and the content read AppConfig.currentList, so whoever
 * replaces that list must notify this adapter.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;

import app.core.AppConfig;
import model.ItemData;

public class MesgAdapter extends RecyclerView.Adapter<MesgViewHolder> {

    public final SlideMesgActivity activity;

    public MesgAdapter(SlideMesgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(MesgViewHolder holder, int position) {
        // A null or empty list leaves the holder untouched, so a recycled view keeps its earlier
        // text.
        if (AppConfig.currentList != null && !AppConfig.currentList.isEmpty()) {

            ItemData item = (ItemData) AppConfig.currentList.get(position);

            int color = item.color;

            holder.background.setBackgroundColor(color);

            String message = "❝ " + item.message + " ❞";
            String meaning = item.meaning;
            String author = item.author;

            // The strings "null", empty and "-" all count as no meaning; for example, "joy"
            // becomes "(joy)" and "-" becomes "(none)".
            if (meaning.equals("null") || meaning.equals("") || meaning.equals("-"))
                meaning = "(none)";
            else
                meaning = "(" + meaning + ")";

            if (author.equals("null") || author.equals(""))
                author = "— Anonymous";
            else
                author = "— " + author;

            holder.messageText.setText(message);
            holder.authorText.setText(author);
            holder.meaningText.setText(meaning);
            // The meaning line shows only when the activity's includeAuthor is set and a real
            // meaning exists.
            holder.meaningText.setVisibility(activity.includeAuthor && !meaning.equals("(none)")
                    ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return AppConfig.currentList != null ? AppConfig.currentList.size() : 0;
    }

    @NonNull
    @Override
    public MesgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewpager_item_mesg, parent, false);
        return new MesgViewHolder(view);
    }
}
