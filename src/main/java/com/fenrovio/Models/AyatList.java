/*
 * Carries an ayat id, a single ayat number and a from/to number range, all as strings that the
 * setters store and the getters return unchanged.
 */
package com.fenrovio.Models;

public class AyatList {

    /**
     * All four start null. Nothing here ties ayat_no to the from/to range, so callers decide which
     * of them gets filled.
     */
    private String ayat_id,ayat_no_from,ayat_no_to,ayat_no;

    public String getAyat_no_to() {
        return ayat_no_to;
    }

    public void setAyat_no_to(String ayat_no_to) {
        this.ayat_no_to = ayat_no_to;
    }

    public String getAyat_no_from() {
        return ayat_no_from;
    }

    public void setAyat_no_from(String ayat_no_from) {
        this.ayat_no_from = ayat_no_from;
    }

    public String getAyat_id() {
        return ayat_id;
    }

    public void setAyat_id(String ayat_id) {
        this.ayat_id = ayat_id;
    }

    public String getAyat_no() {
        return ayat_no;
    }

    public void setAyat_no(String ayat_no) {
        this.ayat_no = ayat_no;
    }
}
