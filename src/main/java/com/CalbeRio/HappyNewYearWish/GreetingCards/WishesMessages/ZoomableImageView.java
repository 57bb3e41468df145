package com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.listeners.ZoomTouchListener;

/**
 * ImageView with pinch zoom: ZoomTouchListener handles its touches (use scaleType "matrix").
 */
public class ZoomableImageView extends ImageView {
    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new ZoomTouchListener(this));
    }
}
