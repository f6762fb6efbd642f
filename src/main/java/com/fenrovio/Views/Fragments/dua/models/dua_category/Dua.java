package com.fenrovio.Views.Fragments.dua.models.dua_category;

import java.util.List;

/** A category's topics with their duas. */
public class Dua {

    /**
     * Null, not empty, when the JSON has no "topics".
     */
    private List<Topic> topics;

    public List<Topic> getTopics() {
        return topics;
    }
}
