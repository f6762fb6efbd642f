/*
 * Callbacks that pass an Audio list with two descriptive strings, in plain and juz forms, plus a
 * boxed Boolean stop signal that may be null.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.Audio;

import java.util.List;

public interface AllAudioListner {
    void dataAudiPassing(List<Audio> audioList, String addressType, String tilwathatName);
    void juzDataAudioPassing(List<Audio> juzAudio,String audiolist,String tilatwathNameJuz);
    void stopPressed(Boolean stopPressed);
}
