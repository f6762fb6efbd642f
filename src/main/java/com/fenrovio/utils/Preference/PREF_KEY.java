/*
 * Defines string keys grouped by use: last viewed position, question category, display options,
 * notes, and search and reading settings. The class is package-private, so even its public
 * constants are visible only inside this package.
 */
package com.fenrovio.utils.Preference;

class PREF_KEY {
    /**
     * These four keys, and the two question keys below, each hold their own field name as their
     * value.
     */
    static String KEY_LAST_VIEWED_ITEM = "KEY_LAST_VIEWED_ITEM";
    static String KEY_LAST_VIEWED_CHAPTER = "KEY_LAST_VIEWED_CHAPTER";
    static String KEY_LAST_VIEWED_VERSE = "KEY_LAST_VIEWED_VERSE";
    static String KEY_LAST_VIEWED_CHAPTER_NAME = "KEY_LAST_VIEWED_CHAPTER_NAME";

    static String KEY_QUESTION_CATEGORY = "KEY_QUESTION_CATEGORY";
    static String KEY_QUESTION_SUBCATEGORY = "KEY_QUESTION_SUBCATEGORY";

    /**
     * From here on, most values are short lowercase strings that differ from the field names, so
     * any lookup matches the string value, not the name.
     */
    static String KEY_ARABICFONT = "arabicfont";
    static String KEY_MALAYALAMFONT = "malayalamfont";
    static String KEY_TRANSLATION = "translation";
    static String KEY_RECITER = "reciter";
    static String KEY_TRANSLATION_ON = "translation_on";
    static String KEY_WORDMEANING = "wordmeaning";
    static String KEY_SYNC_STATUS = "key_sync_status";

    static String KEY_VERSE = "verse";

    public static final String KEY_NOTES = "notes";
    public static final String KEY_NOTES_ID = "note_id";
    public static final String KEY_NOTES_DATE = "notes_date";
    public static final String KEY_RECITER_NAME = "reciterName";
    public static final String KEY_EXPLANATION_SEARCH = "explanationSearch";

    static String KEY_SEARCHGPAGE = "searchpage";
    static String KEY_READINGPAGE = "readingpage";
    static String KEY_READING_AUTOSCROLL = "autoscroll";
    /**
     * This holds the same string as KEY_READING_AUTOSCROLL, so both fields name one entry.
     */
    static String KEY_AUTOSCROLL = "autoscroll";
    static String KEY_OPTION_VIEW = "option_view";
    static String KEY_REPEATSINGLE_VALUE = "repeatsinglevalue";
    static String KEY_REPEATMULTIPLE_VALUE = "repeatmultiplevalue";

    static String KEY_SUBTOPIC_ID = "KEY_SUBTOPIC_ID";
    static String KEY_NEW_FEATURE_DIALOG = "KEY_NEW_FEATURE_DIALOG";

    /**
     * The suffix is part of the key, so changing it would make lookups miss anything stored under
     * the current string.
     */
    public static final String IS_DATABASE_CLEARED = "IS_DATABASE_CLEARED_3";

}
