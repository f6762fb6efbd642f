/*
 * Reports a fetched VerseAudio list for practice playback, or failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.VerseAudio;

import java.util.List;

public interface PracticePlayerListener {
    void fetchingFailure();
    void setPracticeAudioList(List<VerseAudio> verseAudios);
}
