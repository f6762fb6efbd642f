/*
 * Callbacks for audio loading: progress and failure signals, delivery of Audio lists with an
 * address type, and two fetch requests carrying every string the audio lookup takes.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.Audio;
import com.fenrovio.Models.SpinnerchapterlistModel;

import java.util.List;

public interface AudioListner {
    void progress();
    void fetchingaudiofailure();
    void dataaudipassing(List<Audio> audioList, String addressType);
    void fetchaudio(String reciter,String audiolist,String position,String addressType,String type,String tilatwathName);
    void fetchjuzaudio(String juzzzz,List<SpinnerchapterlistModel> spinnerchapterlist,String type,String tilatwathName,String reciterId,String juzAdapterAtAudioStop);
}
