/*
 * Callbacks for a reciter fetch: progress, failure, and delivery of Reciter or
 * AudioCategoryReciterList lists through separate methods.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.Reciter;

import java.util.List;

public interface ReciterListner {
    void progress();
    void fetchingFailure();
    void dataReciterPassing(List<Reciter> reciterList);
    void dataReciterAudioPassing(List<AudioCategoryReciterList> audioReciterList);
}
