/*
 * Callbacks for search: progress and failure, verse and explanation result lists, a single chapter
 * explanation, and detail text with its title.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.ExplanationSearch;
import com.fenrovio.Models.VerseDetail;

import java.util.List;

public interface SearchListner {
       void progress();
    void dataSearchpassing(List<VerseDetail> searchArrayList);
    void explanationDataSearchpassing(List<ExplanationSearch> explanationSearchArrayList);
    /**
     * Despite the parameter name, this receives one ExplanationSearch, not a list.
     */
    void datapassingChapterExplanation(ExplanationSearch explanationSearchArrayList);
    void datapassingDetailExplanation(String verseExplanation,String verseExplantionTitle);
    void fetchingFailure();
    /**
     * Asks to open a verse detail from chapter url, verse url and title.
     */
    void openversedetail(String chapterurl, String verseurl,String versetitle);

}
