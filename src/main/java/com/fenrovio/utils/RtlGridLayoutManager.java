package com.fenrovio.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that lays its cells out from right to left, as Arabic words are read.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Always right to left, whatever the device's layout direction, so position 0 sits at the
     * right edge even in a left-to-right locale.
     */
    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
