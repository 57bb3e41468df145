/*
 * Gives every (spanCount+1)-th position a wider span and all others width 1; for example,
 * spanCount 2 and spanSize 2 make positions 2, 5 and 8 span 2.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount, spanSize;

    public GridSpanLookup(int spanCount, int spanSize) {
        this.spanCount = spanCount;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return position % (spanCount + 1) == spanCount ? spanSize : 1;
    }
}
