/*
 * Single callback passing a media url and a pickVideo flag.
 */
package com.fenrovio.Listeners;

public interface MediaSelectionListener {
    void onMediaSelection(boolean pickVideo, String url);
}
