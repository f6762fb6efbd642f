/*
 * Pairs a name with a list of strings and a count that the class stores separately.
 */
package com.fenrovio.Models;

import java.util.ArrayList;

public class Tasfeer {

    private String name;
    /**
     * tasfeerCount starts at 0 and is never computed from tasfeerList, so callers must keep the
     * count and the list consistent themselves.
     */
    private int tasfeerCount;

    private ArrayList<String> tasfeerList;

    /**
     * Returns the same list object that was set, so changes made through it show here. It is null
     * until set.
     */
    public ArrayList<String> getTasfeerList() {
        return tasfeerList;
    }

    public void setTasfeerList(ArrayList<String> tasfeerList) {
        this.tasfeerList = tasfeerList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTasfeerCount() {
        return tasfeerCount;
    }

    public void setTasfeerCount(int tasfeerCount) {
        this.tasfeerCount = tasfeerCount;
    }
}
