package com.fenrovio.Models;

import java.util.List;

/**
 * The notes of one chapter, as the notes list groups them.
 */
public class NotesList {

    private String chapter_name;
    private List<Notes> notesArrayList;

    public NotesList(String chapter_name, List<Notes> notesArrayList) {
        this.chapter_name = chapter_name;
        // The list is stored as given, not copied, so later changes the caller makes to it show
        // through getNotesArrayList.
        this.notesArrayList = notesArrayList;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public List<Notes> getNotesArrayList() {
        return notesArrayList;
    }
}
