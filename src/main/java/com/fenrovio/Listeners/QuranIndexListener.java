/*
 * Callbacks for the Quran index: progress, failure, delivery of chapter, main topic and keyword
 * lists through separate methods, and a keyword reference passing url and text.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.Keyword;
import com.fenrovio.Models.MaintopicIndex;

import java.util.List;

public interface QuranIndexListener {
    void fetchingSuccess(List<AudioChapterList> chapterList);
    void fetchingFailure();
    void progress();
    void parseMainIndex(List<MaintopicIndex> quranIndexList);
    void parseAllTopicIndex(List<Keyword> quranIndexList);
    void passkeywordreference(String url,String text);
}
