/*
 * Reports a fetched VerseAudio list or a failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.VerseAudio;

import java.util.List;

public interface MemorizationTestListener {
    void fetchingFailure();
    void setMemorizationAudioList(List<VerseAudio> verseAudios);
}
