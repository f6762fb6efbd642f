/*
 * Callbacks a topic's dua row raises for its share, timer, favourite, reference and player taps.
 */
package com.fenrovio.Views.Fragments.dua.interfaces;

import com.fenrovio.Views.Fragments.dua.models.dua_category.DuaList;

/** The actions of a dua row in a topic's list. */
public interface DuaItemSelectedListener {
    /**
     * Share gets the dua's texts as separate strings rather than the DuaList itself.
     */
    void onShareClicked(String title, String description, String content, String arabic, String transliteration, String translation, String benefits);

    void onTimerClicked(DuaList dua);

    void onFavoritesClicked(DuaList dua);

    void onReferenceClicked(String chapterNumber, String chapterName, String verseNumber);

    void onPLayerClicked();
}
