/*
 * Reports fetch results as separate reciter and chapter lists, each through its own setter-style
 * method, or a failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.ChapterList;

import java.util.List;

public interface PracticeListener {
    void fetchingFailure();
    void setRecitersList(List<AudioCategoryReciterList> reciterLists);
    void setChaptersList(List<ChapterList> chapterLists);
}
