package com.fenrovio.Models;

/**
 * A juz, named, with the places it runs from and to.
 */
public class JuzList {

    private String name;
    /**
     * No constructor sets these fields, so a new JuzList has all three null.
     */
    private String from;
    private String to;

    public JuzList() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
