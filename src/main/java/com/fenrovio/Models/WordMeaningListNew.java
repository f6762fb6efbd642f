/*
 * Holds an Arabic word and its Malayalam meaning as two strings, both null until set, with no link
 * to an ayat.
 */
package com.fenrovio.Models;

public class WordMeaningListNew {

    private String arabic_word;
    private String malayalam_word;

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
