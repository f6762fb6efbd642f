/*
 * Single callback passing the title, reciter and url of a chosen chapter.
 */
package com.fenrovio.Listeners;

public interface RecitationChapterAdapterListener {
    void passDataIndex(String title, String reciter, String url);
}
