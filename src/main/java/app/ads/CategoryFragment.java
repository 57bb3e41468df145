/*
 * Shows the category list for the current item type: photos when AppConfig.itemType is "P" and
 * messages otherwise. onCreateView picks the matching shared category list, builds the category
 * URL with the page from pageParam and starts a ListLoader with a CategoryLoadCallback.
 * setupAdapter binds AppConfig.categoryList to the ListView, and a tap goes through
 * ItemClickHandler kind 0, which reads that same shared list. pageParam survives recreation
 * through onSaveInstanceState.
 */
package app.ads;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;

import callbacks.ActionCallback;

import app.core.AdHelper;
import app.core.AppConfig;

import app.home.CategoryListAdapter;

import app.loader.ListLoader;

import app.model.CategoryData;

public final class CategoryFragment extends Fragment {
    public static final int INITIAL_PAGE = 0;
    public CategoryData category;
    public AdHelper helper;
    public ListView listView;
    public ProgressDialog progressDialog;
    /**
     * Page number sent as cpage; while it is empty the URL carries "cpage=" with no value.
     */
    public String pageParam = "";

    /**
     * Binds the shared AppConfig.categoryList, so it shows whatever that list holds at call time;
     * without an attached activity it only logs.
     */
    public final void setupAdapter() {
        if (getActivity() != null) {
            CategoryListAdapter categoryListAdapter = new CategoryListAdapter(getActivity(), AppConfig.categoryList);
            this.listView.setAdapter(categoryListAdapter);
            return;
        }
        Log.e("Fragment_Category", "Context (Activity) is null, cannot set adapter");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Flags the category screen in shared state; the other fragments here clear this flag.
        AppConfig.isCategoryScreen = true;
        // A recreated page keeps the page number the activity gave it.
        if (bundle != null) {
            this.pageParam = bundle.getString("pageParam", this.pageParam);
        }
        View inflate = layoutInflater.inflate(R.layout.layout_category, viewGroup, false);
        this.listView = (ListView) inflate.findViewById(R.id.lsv_allphotos);
        // ActionCallback with code 7 receives this helper's ad events.
        this.helper = new AdHelper(getActivity(), new ActionCallback(this, 7));
        // Kind 0 makes the handler treat its target as this fragment and index
        // AppConfig.categoryList by the tapped position.
        this.listView.setOnItemClickListener(new ItemClickHandler(this, 0));
        // An itemType of "P" selects photo categories and the &ctype=P query. Any other value is
        // treated as messages.
        String catsAction = AppConfig.itemType.equals("P") ? "&ctype=P" : "&ctype=M";
        Boolean isPhoto = Boolean.valueOf(AppConfig.itemType.equals("P"));
        // categoryList now points at the chosen shared list itself, so the adapter and the click
        // handler see the same entries.
        AppConfig.categoryList = isPhoto.booleanValue() ? AppConfig.photoCategories : AppConfig.messageCategories;
        // For pageParam "2" and a photo type, the URL ends "&catlist&cpage=2&ctype=P&auto".
        AppConfig.categoryUrl = AppConfig.baseUrl + AppConfig.apiPath + AppConfig.apiQuery
                + "&catlist&cpage=" + this.pageParam + catsAction + "&auto";
        // The loader is started with the URL as its single argument and a callback carrying
        // isPhoto and position 0.
        new ListLoader(getActivity(), new CategoryLoadCallback(this, isPhoto, 0)).execute(new String[]{AppConfig.categoryUrl});
        NavigationDrawerMain.setAdsHidden(Boolean.valueOf(false));
        return inflate;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back, so a recreated fragment requests
        // the same page.
        outState.putString("pageParam", this.pageParam);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
