package com.fenrovio.Views.Fragments.dua;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves the given space in pixels around each item of a list or grid. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets the space on all four sides, so neighbours end up twice the space apart.
        // With 8 px, there are 16 px between items and 8 px at the edges.
        outRect.set(space, space, space, space);
    }
}
