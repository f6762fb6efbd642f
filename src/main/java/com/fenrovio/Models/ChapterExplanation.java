/*
 * Holds a surah's explanation: its id, names, title and content, with plain getters and setters.
 * AyathExplanation extends this class without adding fields, so any field added here appears there
 * as well.
 */
package com.fenrovio.Models;

/**
 * The explanation of a surah, cached in the ChapterExplanation table.
 */
public class ChapterExplanation {

    private String id;
    private String chapter_name;
    private String chapter_name_meaning;
    /**
     * The content is stored exactly as given; no length or format is checked.
     */
    private String content;
    private String title;

    public ChapterExplanation() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_name_meaning() {
        return chapter_name_meaning;
    }

    public void setChapter_name_meaning(String chapter_name_meaning) {
        this.chapter_name_meaning = chapter_name_meaning;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
