/*
 * Binds one home-screen row of either image cells or message cards, chosen by the category string
 * given to the constructor, so every cell of one adapter uses the same layout. onCreateViewHolder
 * inflates the layout for that category. onBindViewHolder branches on the holder class: it sizes
 * the cell from AppConfig.imageSize or AppConfig.messageSize, then either loads the image through
 * Glide or fills in the message text and colour. Image loads report back through
 * ImageLoadListener, which reads this adapter's items and helper.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.core.AdHelper;
import app.core.AppConfig;
import callbacks.ItemClickListener;
import model.ItemData;

import java.util.ArrayList;

public final class HomeAdapter extends RecyclerView.Adapter {
    public final AdHelper helper;
    public final ArrayList<ItemData> items;
    public final Context context;
    public final ItemClickListener listener;
    public final String category;
    /**
     * Overwritten on every bind, so it holds the item of the most recent bind, not of any
     * particular visible cell.
     */
    public ItemData currentItem;

    public HomeAdapter(Context context, String category, ArrayList<ItemData> items, ItemClickListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        this.items = items;
        this.context = context;
        this.listener = listener;
        this.category = category;
        // One AdHelper per adapter. ImageLoadListener uses it for showAutoText and logError.
        helper = new AdHelper(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;

        // viewType is ignored because the category decides the layout. A category other than
        // "gallery" or "message" only fails here, when the first cell is created, not in the
        // constructor. A null category throws NullPointerException from the string switch.
        switch (category) {
            case "gallery":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_home_rv_image, parent, false);
                holder = new GalleryViewHolder(view);
                break;
            case "message":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_home_rv_mesg, parent, false);
                holder = new MessageViewHolder(view);
                break;
            default: {
                throw new IllegalStateException("Unexpected value: " + category);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        currentItem = items.get(position);

        if (holder instanceof GalleryViewHolder) {
            GalleryViewHolder galleryHolder = (GalleryViewHolder) holder;
            if (items.isEmpty() || position < 0 || position >= items.size()) {
                Log.e("Error:", "ShowRecycleviewImage: Invalid position or itemArray list is null");
                return;
            }

            int widthItem;
            int heightItem;
            // Any value other than "Large", including unknown text, gets the normal dimensions.
            switch (AppConfig.imageSize) {

                case "Large":
                    widthItem = R.dimen.image_width_large;
                    heightItem = R.dimen.image_height_large;
                    break;
                case "Normal":
                default:
                    widthItem = R.dimen.image_width_normal;
                    heightItem = R.dimen.image_height_normal;
                    break;
            }
            // Adding custom height/width to the item view
            int width = (int) context.getResources().getDimension(widthItem);
            // getDimension returns pixels for the device density as a float, and the cast drops
            // the fraction, so 160.5 px becomes 160.
            int height = (int) context.getResources().getDimension(heightItem);

            // Set the width and height of the item view
            ViewGroup.LayoutParams layoutParams = galleryHolder.itemLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            galleryHolder.itemLayout.setLayoutParams(layoutParams);

            String imageType = currentItem.type;
            // Only spaces are escaped. Folder "New Year" and name "a b.jpg" give the path
            // "New%20Year/a%20b.jpg" for type "N".
            String imgCategory = currentItem.folder.replace(" ", "%20");
            String imgName = currentItem.name.replace(" ", "%20");

            // Use current item's URL or other attributes
            String imageUrl;
            // Visibility stays on a reused holder, so type "N" hides all three auto-text layouts
            // again. A type "N" image is stretched with FIT_XY and comes from imagePath with a "/"
            // separator. Other types are cropped and use autoImagePath plus autoImageSubPath.
            if (imageType.equals("N")) {
                galleryHolder.autoLayout.setVisibility(View.GONE);
                galleryHolder.autoTopLayout.setVisibility(View.GONE);
                galleryHolder.autoBottomLayout.setVisibility(View.GONE);
                galleryHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                imageUrl = AppConfig.baseUrl + AppConfig.imagePath + imgCategory + "/" + imgName;
            } else {
                galleryHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageUrl = AppConfig.baseUrl + AppConfig.autoImagePath + imgCategory + AppConfig.autoImageSubPath + imgName;
            }

            // Load image into the ImageView using Glide
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.placeholder_wall).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new ImageLoadListener(this, imgName, imageType, position, galleryHolder))
                    .into(galleryHolder.image);

            // The listener receives the holder rather than the bound position. The message branch
            // passes the position instead.
            galleryHolder.image.setOnClickListener(new HolderClickListener(this, holder));
        } else if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            int widthItem;
            int heightItem;
            int txtFontSize;
            int authorFontSize;
            // Both width and height come from the same dimension, so message cards are square in
            // either size.
            switch (AppConfig.messageSize) {
                case "Large":
                    widthItem = R.dimen.mesg_large;
                    heightItem = R.dimen.mesg_large;
                    txtFontSize = R.dimen.mesg_font_large;
                    authorFontSize = R.dimen.mesg_font_author_large;
                    break;
                case "Normal":
                default:
                    widthItem = R.dimen.mesg_normal;
                    heightItem = R.dimen.mesg_normal;
                    txtFontSize = R.dimen.mesg_font_normal;
                    authorFontSize = R.dimen.mesg_font_author_normal;
                    break;
            }
            // Adding custom height/width to the item view
            int width = (int) context.getResources().getDimension(widthItem);
            int height = (int) context.getResources().getDimension(heightItem);
            float txtSize = context.getResources().getDimension(txtFontSize);
            float authorSize = context.getResources().getDimension(authorFontSize);

            // Set the width and height of the item view
            ViewGroup.LayoutParams layoutParams = messageHolder.messageBox.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            messageHolder.messageBox.setLayoutParams(layoutParams);
            // COMPLEX_UNIT_PX is used because getDimension already returned pixels. The default sp
            // unit would scale the size a second time.
            messageHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
            messageHolder.author.setTextSize(TypedValue.COMPLEX_UNIT_PX, authorSize);

            // Bind the data from the model to the views
            String author = currentItem.author;
            int backgroundColor = currentItem.color;
            String messageText;

            // Show at most 50 characters of the message
            if (currentItem.message.length() > 50) {
                messageText = "❝ " + currentItem.message.substring(0, 50) + " ...❞";
            } else {
                messageText = "❝ " + currentItem.message + " ❞";
            }

            // The text "null" counts as no author, the same as an empty string, so both show "—
            // Anonymous".
            if (author.equals("null") || author.equals("")) {
                author = "— Anonymous";
            } else {
                author = "— " + author;
            }

            messageHolder.messageBackground.setBackgroundColor(backgroundColor);
            messageHolder.messageText.setText(messageText);
            messageHolder.author.setText(author);

            messageHolder.messageBox.setOnClickListener(new MessageClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // A home row previews at most 8 items; its "more" button opens the whole list.
        return Math.min(items.size(), 8);
    }
}
