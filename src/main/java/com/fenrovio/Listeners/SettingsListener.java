/*
 * Callbacks reporting progress, a separate success for each fetched data kind, and one shared
 * failure signal.
 */
package com.fenrovio.Listeners;

public interface SettingsListener {
    void progress();
    void successFetchingReciters();
    void successFetchingChapter();
    void successVerseDetail();
    void successJuzDetail();
    void successChapterExplanation();
    void successVerseExplanation();
    void fetchingFailure();
}
