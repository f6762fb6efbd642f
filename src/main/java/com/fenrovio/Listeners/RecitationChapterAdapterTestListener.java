/*
 * Single callback passing the reciter and name of a clicked item.
 */
package com.fenrovio.Listeners;

public interface RecitationChapterAdapterTestListener {
    void reciterItemClicked(String reciter, String name);
}
