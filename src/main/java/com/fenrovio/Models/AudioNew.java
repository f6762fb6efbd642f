/*
 * Plain holder for one audio entry: a surah number, a from/to range of ayat numbers, a title and
 * an audio value, all kept as strings with no parsing or checks.
 */
package com.fenrovio.Models;

public class AudioNew {

    /**
     * All five fields start null because no constructor assigns them. The range ends are text, so
     * sorting them as strings would put "10" before "9".
     */
    private String surah_no,ayat_no_from,ayat_no_to,audio_title,audio;

    public String getSurah_no() {
        return surah_no;
    }

    public void setSurah_no(String surah_no) {
        this.surah_no = surah_no;
    }

    public String getAyat_no_from() {
        return ayat_no_from;
    }

    public void setAyat_no_from(String ayat_no_from) {
        this.ayat_no_from = ayat_no_from;
    }

    public String getAyat_no_to() {
        return ayat_no_to;
    }

    public void setAyat_no_to(String ayat_no_to) {
        this.ayat_no_to = ayat_no_to;
    }

    public String getAudio_title() {
        return audio_title;
    }

    public void setAudio_title(String audio_title) {
        this.audio_title = audio_title;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
