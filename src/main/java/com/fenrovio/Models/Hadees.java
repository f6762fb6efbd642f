/*
 * Groups a name with a list of strings and a separate integer count.
 */
package com.fenrovio.Models;

import java.util.ArrayList;

public class Hadees {

    private String name;
    /**
     * The count is set on its own and is never derived from hadeesList, so the two can disagree
     * unless callers keep them in step. It defaults to 0.
     */
    private int hadeesCount;
    private ArrayList<String> hadeesList;

    /**
     * Returns the same list object that was set, or null if none was.
     */
    public ArrayList<String> getHadeesList() {
        return hadeesList;
    }

    public void setHadeesList(ArrayList<String> hadeesList) {
        this.hadeesList = hadeesList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHadeesCount() {
        return hadeesCount;
    }

    public void setHadeesCount(int hadeesCount) {
        this.hadeesCount = hadeesCount;
    }
}
