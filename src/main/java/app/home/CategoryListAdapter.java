/*
 * Binds a list of CategoryData into list-view rows: ArrayAdapter keeps the list and the row count,
 * and getView fills the row for one position with the category's name and a Glide-loaded picture.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.bumptech.glide.Glide;

import app.core.AppConfig;
import app.model.CategoryData;

import java.util.ArrayList;

/**
 * One row per category, in the order of the list (ItemClickHandler indexes the same list): the
 * category's image and name.
 */
public final class CategoryListAdapter extends ArrayAdapter<CategoryData> {

    public CategoryListAdapter(Activity activity, ArrayList<CategoryData> categories) {
        super(activity, R.layout.lsv_item_category, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; the text and image are both set again below, so nothing
        // from the earlier category stays.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.lsv_item_category, parent, false);
        CategoryData category = getItem(position);
        ((TextView) row.findViewById(R.id.tv_category)).setText(category.name);
        // Example: folder "x" and image "y.jpg" give baseUrl + imagePath + "x/y.jpg"; the
        // placeholder shows until the load ends.
        Glide.with(getContext()).load(AppConfig.baseUrl + AppConfig.imagePath + category.folder + "/" + category.image)
                .placeholder(R.drawable.placeholder_wall).into((ImageView) row.findViewById(R.id.iv_category));
        return row;
    }
}
