/*
 * Links a name to a surah number and a verse number, all kept as strings.
 */
package com.fenrovio.Models;

public class Reference {

    /**
     * These fields have package-private access, so classes in com.fenrovio.Models can read and
     * write them directly without going through the getters.
     */
    String name;
    String surah_no;
    String verse_no;

    public String getSurah_no() {
        return surah_no;
    }

    public void setSurah_no(String surah_no) {
        this.surah_no = surah_no;
    }

    public String getVerse_no() {
        return verse_no;
    }

    public void setVerse_no(String verse_no) {
        this.verse_no = verse_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
