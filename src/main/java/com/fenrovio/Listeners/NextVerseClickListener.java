/*
 * Callbacks passing a clicked Page with its position, and an argument-free update signal.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.TestDetails.Page;

public interface NextVerseClickListener {
    public void onClick(Page verseAudios, int position);
    public void onUpdate();
}
