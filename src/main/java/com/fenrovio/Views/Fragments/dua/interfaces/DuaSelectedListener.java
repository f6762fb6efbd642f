package com.fenrovio.Views.Fragments.dua.interfaces;

/** A tapped dua row: the dua's id and the row's 1-based number. */
public interface DuaSelectedListener {
    /**
     * position counts from 1, as MiscellaneousViewPagerFragment expects.
     */
    void onDuaSelected(int duaId, int position);
}
