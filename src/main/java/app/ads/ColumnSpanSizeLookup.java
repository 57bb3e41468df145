/*
 * Grid span rule in which every (period + 1)th position spans spanSize columns and all others span
 * one.
 */
package app.ads;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ColumnSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final int period;
        public final int spanSize;

        public ColumnSpanSizeLookup(int period, int spanSize) {
            super();
            this.period = period;
            this.spanSize = spanSize;
        }

        @Override
        public final int getSpanSize(int i) {
            // With period 4 and spanSize 3, positions 4, 9 and 14 span 3 columns, while 0 to 3 and
            // 5 to 8 span 1.
            return i % (this.period + 1) == this.period ? this.spanSize : 1;
        }
    }
