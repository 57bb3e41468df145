package com.app.wallpaper.wall4k.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.bumptech.glide.Glide;

import app.model.WallpaperItem;

import java.util.List;

/**
 * Shows one item of the "array" extra (wallpaper or live items, "imgType" "photo"/"live") full
 * screen, starting at "POSITION", with previous/next buttons and a set-as-wallpaper action.
 */
public class Wallpaper4KDetailsActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public ImageView imageView;
    public List items;
    public int position;
    public String imgType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_4k_details);

        items = (List) getIntent().getSerializableExtra("array");
        position = getIntent().getIntExtra("POSITION", 0);
        imgType = getIntent().getStringExtra("imgType");
        // Nothing to show: close. A position out of range starts at the first item.
        if (items == null || items.isEmpty()) {
            finish();
            return;
        }
        if (position < 0 || position >= items.size()) {
            position = 0;
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageView = findViewById(R.id.iv_wall);

        findViewById(R.id.btn_prev).setOnClickListener(v -> show(position - 1));
        findViewById(R.id.btn_next).setOnClickListener(v -> show(position + 1));
        findViewById(R.id.btn_set).setOnClickListener(v -> startActivity(new Intent(this, SetAsWallpaperActivity.class)
                .putExtra("WALLPAPER_IMAGE_URI", Uri.parse(((WallpaperItem) items.get(position)).imageUrl))));
        show(position);
    }

    // Shows item i; the ends of the list stay where they are.
    public void show(int i) {
        if (i < 0 || i >= items.size()) {
            return;
        }
        position = i;
        WallpaperItem item = (WallpaperItem) items.get(i);
        setTitle(item.imageName);
        toolbar.setSubtitle(imgType);
        Glide.with(this).load(item.imageUrl).into(imageView);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
