package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.HappyNewYearWish.R;

import app.core.AdHelper;
import app.core.AppConfig;
import app.home.CategoryAdapter;
import app.listeners.CategoryItemListener;
import callbacks.ActionCallback;
import loader.DataLoadTask;

/**
 * The items of one category in a grid: with IS_CATITEM false the list Home published in
 * AppConfig.categoryItems, with true the selected server category's items, loaded first. A tap
 * goes to CategoryItemListener (reward or item ad, then openItem).
 */
public class Activity_CategoryItem extends AppCompatActivity {
    public int lockType;
    public String itemFolder;
    public String itemName;
    public AdHelper adHelper;
    public CategoryItemListener listener;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_item);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // AppCompat copies the activity title into the toolbar after onCreate.
        setTitle(AppConfig.categoryTitle);
        listener = new CategoryItemListener(this, 0);
        adHelper = new AdHelper(this, listener);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this,
                AppConfig.itemType.equals("P") ? AppConfig.photoColumns : AppConfig.messageColumns));
        if (getIntent().getBooleanExtra("IS_CATITEM", false)) {
            // ActionCallback 2 closes the dialog and calls showItems once the items are in.
            AdHelper.showLoadingDialog();
            new DataLoadTask(this, new ActionCallback(listener, 2), 0).execute(AppConfig.categoryUrl);
        } else {
            showItems();
        }
    }

    public void showItems() {
        CategoryAdapter adapter = new CategoryAdapter(this, AppConfig.categoryItems);
        adapter.clickListener = listener::onItemClick;
        recyclerView.setAdapter(adapter);
    }

    /** Publishes the category's items as the slide list and opens the slider at position. */
    public static void openItem(Activity_CategoryItem activity, int position) {
        AppConfig.currentList = AppConfig.categoryItems;
        Class<?> slider = AppConfig.itemType.equals("P") ? SlideImageActivity.class : SlideMesgActivity.class;
        activity.startActivity(new Intent(activity, slider).putExtra("POSITION_ID", position));
    }
}
