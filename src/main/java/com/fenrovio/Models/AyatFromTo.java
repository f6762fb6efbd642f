/*
 * Holds one verse range as strings. Nothing checks that either end is a number or that from is not
 * greater than to.
 */
package com.fenrovio.Models;

/**
 * A range of verses, from ayat_no_from to ayat_no_to, under one id.
 */
public class AyatFromTo {

    private String id;
    /**
     * Both ends are strings, so they must be parsed before counting; for example, 1 to 7 gives 7 -
     * 1 + 1 = 7 verses.
     */
    private String ayat_no_from;
    private String ayat_no_to;

    public AyatFromTo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
