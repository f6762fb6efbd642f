/*
 * Wraps one private SharedPreferences file as a lazily created singleton over the application
 * context, with typed getters and setters for each key. Strings go through getString and
 * putString, which fix the fallback and write with apply; the booleans and the translation call
 * SharedPreferences directly with their own defaults.
 */
package com.fenrovio.utils.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrovio.Base.BaseApplication;

/**
 * The user's stored choices and reading state, under the keys of {@link PREF_KEY}. A string never set
 * reads "DEFAULT", the translation "അമാനി തഫ്സീർ".
 */
public class PreferenceManager {

    /**
     * Name of the preferences file; the tests open the same name "qmt" to read what the app wrote.
     */
    private static final String PREFERENCES = "qmt";
    private static final String DEFAULT = "DEFAULT";
    /**
     * Created on the first getManager call and kept for the life of the process.
     */
    private static PreferenceManager manager;

    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that two threads calling it first cannot each build a manager.
     */
    public static synchronized PreferenceManager getManager() {
        if (manager == null) manager = new PreferenceManager(BaseApplication.getApplication());
        return manager;
    }

    /**
     * Every string getter except getTranslation comes through here, so an unset key returns
     * "DEFAULT" and never null; a null check cannot detect an unset value.
     */
    private String getString(String key) {
        return preferences.getString(key, DEFAULT);
    }

    private void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following read
        // sees the value, but a crash right after can lose it.
        preferences.edit().putString(key, value).apply();
    }

    public void setLastViewedItem(String item) {
        putString(PREF_KEY.KEY_LAST_VIEWED_ITEM, item);
    }

    public String getLastViewedChapterName() {
        return getString(PREF_KEY.KEY_LAST_VIEWED_CHAPTER_NAME);
    }

    public String getLastViewedChapterPosition() {
        return getString(PREF_KEY.KEY_LAST_VIEWED_CHAPTER);
    }

    public String getLastViewedVersePosition() {
        return getString(PREF_KEY.KEY_LAST_VIEWED_VERSE);
    }

    public void setLastViewedChapterName(String chapterName) {
        putString(PREF_KEY.KEY_LAST_VIEWED_CHAPTER_NAME, chapterName);
    }

    public void setLastViewedChapterPosition(String chapterNo) {
        putString(PREF_KEY.KEY_LAST_VIEWED_CHAPTER, chapterNo);
    }

    public void setLastViewedVersePosition(String verseNo) {
        putString(PREF_KEY.KEY_LAST_VIEWED_VERSE, verseNo);
    }

    public String getArabicFont() {
        return getString(PREF_KEY.KEY_ARABICFONT);
    }

    public String getMalayalamFont() {
        return getString(PREF_KEY.KEY_MALAYALAMFONT);
    }

    /**
     * Unlike the other strings, falls back to its own default rather than "DEFAULT".
     */
    public String getTranslation() {
        return preferences.getString(PREF_KEY.KEY_TRANSLATION, "അമാനി തഫ്സീർ");
    }

    public String getReciter() {
        return getString(PREF_KEY.KEY_RECITER);
    }

    /**
     * Writes KEY_RECITER_NAME, while getReciter reads KEY_RECITER; they are separate entries.
     */
    public void setReciterName(String reciterName) {
        putString(PREF_KEY.KEY_RECITER_NAME, reciterName);
    }

    /** Whether the content has been downloaded whole; false until the first sync completes. */
    public boolean getSyncStatus() {
        return preferences.getBoolean(PREF_KEY.KEY_SYNC_STATUS, false);
    }

    public void setSyncStatus(boolean synced) {
        preferences.edit().putBoolean(PREF_KEY.KEY_SYNC_STATUS, synced).apply();
    }

    public String getRepeatSingleValue() {
        return getString(PREF_KEY.KEY_REPEATSINGLE_VALUE);
    }

    public void setRepeatSingleValue(String value) {
        putString(PREF_KEY.KEY_REPEATSINGLE_VALUE, value);
    }

    public String getTopic() {
        return getString(PREF_KEY.KEY_QUESTION_CATEGORY);
    }

    public String getSubTopic() {
        return getString(PREF_KEY.KEY_QUESTION_SUBCATEGORY);
    }

    public String getSubTopicId() {
        return getString(PREF_KEY.KEY_SUBTOPIC_ID);
    }

    public void setNewFeatureDialog(boolean show) {
        preferences.edit().putBoolean(PREF_KEY.KEY_NEW_FEATURE_DIALOG, show).apply();
    }

    public void setSearchPage(String page) {
        putString(PREF_KEY.KEY_SEARCHGPAGE, page);
    }

    public void setExplanationsearch(String text) {
        putString(PREF_KEY.KEY_EXPLANATION_SEARCH, text);
    }
}
