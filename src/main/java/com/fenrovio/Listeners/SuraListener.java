package com.fenrovio.Listeners;

/**
 * Reports the verse range chosen in a chapter of the Amani tafseer list.
 */
public interface SuraListener {
    /**
     * Verse numbers arrive as strings; ayatNoFrom and ayatNoTo bound the chosen range.
     */
    void amaniaudioParameter(String surahNo, String chapterName, String chapterNameMeaning, String ayatNoFrom, String ayatNoTo);
}
