/*
 * Pairs one Arabic word with its Malayalam meaning and tags the pair with an ayat id, all as
 * strings.
 */
package com.fenrovio.Models;

public class WordMeaningJuz {

    /**
     * ayat_id is the one field WordMeaningListNew lacks; the two word fields share names with that
     * class.
     */
    private String ayat_id;
    private String arabic_word;
    private String malayalam_word;

    public String getAyat_id() {
        return ayat_id;
    }

    public void setAyat_id(String ayat_id) {
        this.ayat_id = ayat_id;
    }

    public String getArabic_word() {
        return arabic_word;
    }

    public void setArabic_word(String arabic_word) {
        this.arabic_word = arabic_word;
    }

    public String getMalayalam_word() {
        return malayalam_word;
    }

    public void setMalayalam_word(String malayalam_word) {
        this.malayalam_word = malayalam_word;
    }
}
