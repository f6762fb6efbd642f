/*
 * Single callback reporting a chosen chapter as title, url and chapter strings.
 */
package com.fenrovio.Listeners;

public interface AllTopicsAdapterInterface {
    void chapterSelected(String title, String url,String chapter);
}
