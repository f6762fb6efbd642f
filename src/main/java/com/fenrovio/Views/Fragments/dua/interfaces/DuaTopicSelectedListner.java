package com.fenrovio.Views.Fragments.dua.interfaces;

import com.fenrovio.Views.Fragments.dua.models.SubTitle;

/** A tapped topic of a category and its position in the list. */
public interface DuaTopicSelectedListner {
    /**
     * position is the topic's place in the list that showed it.
     */
    void onTopicSelected(SubTitle subtopic, int position);
}
