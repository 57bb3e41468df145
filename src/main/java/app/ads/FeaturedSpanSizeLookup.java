/*
 * Span rule that reads photoAdInterval and photoColumns on every call, so every (interval + 1)th
 * position spans the whole photo row.
 */
package app.ads;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.AppConfig;

public final class FeaturedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public final int getSpanSize(int i) {
        // With interval 6 and 3 columns, positions 6, 13 and 20 span 3.
        return i % (AppConfig.photoAdInterval + 1) == AppConfig.photoAdInterval ? AppConfig.photoColumns : 1;
    }
}
