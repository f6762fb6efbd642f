/*
 * Callbacks reporting a fetch: a progress signal, a failure signal, and delivery of reciter lists
 * or AmaniAudio lists through two separate methods.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.AmaniAudio;
import com.fenrovio.Models.AudioCategoryReciterList;

import java.util.List;

public interface AmaniAudioListener {
    void progress();
    void dataReciters(List<AudioCategoryReciterList> reciterList);
    void fetchingFailure();
    void dataAudio(List<AmaniAudio> audioList);
    void dataAmaniAudio(List<AmaniAudio> audioList);
}
