/*
 * Reports fetch outcomes through an overloaded fetchingSuccess, for one GeneralQAVerse or a
 * ChapterList list, besides failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.GeneralQAVerse;

import java.util.List;

public interface GeneralQuestionAndAnswerVerseListener {
    void fetchingSuccess(GeneralQAVerse generalQAVerseList);
    /**
     * An untyped null argument is ambiguous between the two overloads, so callers must cast it.
     */
    void fetchingSuccess(List<ChapterList> chapterList);
    void fetchingFailure();
}
