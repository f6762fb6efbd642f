/*
 * Callbacks for tajweed data: progress, failure, Tajweed and TajweedClassAudio lists, and audio
 * parameters passed as address type, tajweed type and tilwathName.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.Tajweed;
import com.fenrovio.Models.TajweedClassAudio;

import java.util.List;

public interface TajweedListner {
    void progress();
    void fetchingfailure();
    void fetchingsuccess(List<Tajweed> tajweedlist);
    void dataTajweedClassesAudio(List<TajweedClassAudio> audioList);
    void passaudioparameter(String addressType, String tajweedTypeGeneral, String tilwathName);

}
