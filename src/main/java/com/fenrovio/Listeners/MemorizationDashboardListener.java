/*
 * Reports a fetched ChapterList list for the memorization dashboard, or failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.ChapterList;

import java.util.List;

public interface MemorizationDashboardListener {
    void fetchingFailure();
    void setChaptersList(List<ChapterList> chapterLists);
}
