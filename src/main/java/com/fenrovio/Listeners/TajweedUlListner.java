/*
 * Callbacks delivering ChapterList and TajweedUlQuranAudio lists, plus progress, failure and a
 * title passed as the audio parameter.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.TajweedUlQuranAudio;

import java.util.List;

public interface TajweedUlListner {
    void progress();
    void datapassing(List<ChapterList> chapterList);
    void dataTajweedClassesAudio(List<TajweedUlQuranAudio> audioList);
    void fetchingfailure();
    void passaudioparameter(String title);
}
