/*
 * Reports a chapter fetch, either delivering the AudioChapterList results or signalling failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.AudioChapterList;

import java.util.List;

public interface ChapterListener {
    void fetchingSuccess(List<AudioChapterList> chapters);
    void fetchingFailure();
}
