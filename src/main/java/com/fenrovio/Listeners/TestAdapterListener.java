/*
 * Single callback passing a title and url for an index entry.
 */
package com.fenrovio.Listeners;

public interface TestAdapterListener {
    void passDataIndex(String title, String url);
}
