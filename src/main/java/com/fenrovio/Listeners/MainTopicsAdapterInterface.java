/*
 * Callbacks from the main topics index: chapter selection, explanation text, item clicks, verse
 * list delivery, sharing, copying, keyword references and a failure signal.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.IndexVerseList;
import com.fenrovio.Models.MaintopicIndex;

import java.util.List;

public interface MainTopicsAdapterInterface {
    void chapterSelected(String title, String url,String chapter);
    void showExplanation(String scientificexpl, String abstractxpl,String scholarexpl);
    void fetchingFailure();
    void itemClicked(MaintopicIndex indexList);
    void parseMainIndexVerse(List<IndexVerseList> verselist);
    void shareString(String text1string, String text2string,String text3string);
    /**
     * The four booleans select which parts to copy alongside the three strings; nothing here stops
     * several from being true together.
     */
    void copyString(String text1string, String text2string,String text3string,boolean shareVerseDetails,boolean shareVersetext,boolean  shareVerseTranslation, boolean shareAll);
    void verse_vyakyanakurip(String quranIndex, String quranIndex2,String chapter);
    void passKeyWordReference(String chapterKeywordNumber,String verse_number);
}
