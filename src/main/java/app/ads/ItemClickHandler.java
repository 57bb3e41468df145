/*
 * Shared item-click listener that dispatches on kind: 0 handles a tap in the CategoryFragment
 * list, and any other value handles a row tap in a DropdownTextView's popup.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import app.core.AppConfig;

import app.model.CategoryData;

import app.widget.DropdownTextView;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick and fixes what target is cast to.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        switch (this.kind) {
            case 0:
                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                // Position i indexes the shared category list that CategoryFragment set before
                // binding its adapter.
                CategoryData categoryData = (CategoryData) AppConfig.categoryList.get(i);
                categoryFragment.category = categoryData;
                AppConfig.selectedCategoryId = categoryData.id;
                Log.e("cat_id", "" + AppConfig.selectedCategoryId);
                // The ad request carries the position, the "cats" tag and AppConfig.showCategoryAd
                // as its last flag.
                categoryFragment.helper.showAd(i, "cats", true, true, AppConfig.showCategoryAd);
                return;
            default:
                DropdownTextView textView = (DropdownTextView) this.target;
                // A negative position means no row was given, so the popup's own selection is used
                // instead.
                Object item = i < 0 ? textView.popup.getSelectedItem() : textView.getAdapter().getItem(i);
                DropdownTextView.applySelection(textView, item);
                AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
                ListPopupWindow popup = textView.popup;
                if (listener != null) {
                    // When the view is missing or the position is negative, the popup's selected
                    // view, position and id replace them, so the forwarded listener gets one
                    // consistent row.
                    if (view == null || i < 0) {
                        view = popup.getSelectedView();
                        i = popup.getSelectedItemPosition();
                        id = popup.getSelectedItemId();
                    }
                    listener.onItemClick(popup.getListView(), view, i, id);
                }
                // The popup closes after every selection, whether or not a listener was set.
                popup.dismiss();
                return;
        }
    }

    public ItemClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
