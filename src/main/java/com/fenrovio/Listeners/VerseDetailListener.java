package com.fenrovio.Listeners;

import com.fenrovio.Models.ReciterModel;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.Models.VerseExplanation;

import java.util.List;

/**
 * Callback contract for verse screens: loading, the verses, word meanings, explanations,
 * favourites and reciters.
 */
public interface VerseDetailListener {
    void progress();
    /** Only some verse screens report a plain success; the others need not implement it. */
    default void fetchingSuccess() {
    }
    /**
     * Called both when the request fails and when a response brings no body or no data.
     */
    void fetchingFailure();
    void dataVerseDetails(List<VerseDetail> verseDetailList);
    void verse_explanation(String chapterid, String ayatno, String name);
    void verse_vyakyanakurip(String vyakyanakurip, String chapterid, String ayatno);
    void wordmeaningOn(String ayatno);
    void addToFavourites(String chaptername, String chapterno, String ayatno, String verse, String translation);
    void reciterModel(List<ReciterModel> recitersList);
    /**
     * VerseExplanationController calls this only with a non-null explanation.
     */
    void datapassingChapterExplanation(VerseExplanation verseExplanation);
}
