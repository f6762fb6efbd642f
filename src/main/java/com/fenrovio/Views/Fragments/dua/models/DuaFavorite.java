/*
 * Holds one favourite dua's texts, audio address and the id of the dua it copies; the constructor
 * takes everything but the row id, which is set afterwards through setId.
 */
package com.fenrovio.Views.Fragments.dua.models;

/**
 * A dua kept as a favourite; id is given by the database.
 */
public class DuaFavorite {

    /**
     * Stays 0 until setId is called; the constructor never sets it.
     */
    private int id;
    /**
     * The dua's own id, distinct from id above; the constructor fixes it and no setter changes it.
     */
    private int dua_id;
    private String title;
    private String content;
    private String arabic_content;
    private String translation;
    private String transliteration;
    private String benefit_and_virtue;
    private String reference;
    private String audio_url;

    /**
     * The arguments follow the field order; swapping two neighbouring String arguments still
     * compiles but stores texts in the wrong fields.
     */
    public DuaFavorite(int dua_id, String title, String content, String arabic_content, String translation, String transliteration, String benefit_and_virtue, String reference, String audio_url) {
        this.dua_id = dua_id;
        this.title = title;
        this.content = content;
        this.arabic_content = arabic_content;
        this.translation = translation;
        this.transliteration = transliteration;
        this.benefit_and_virtue = benefit_and_virtue;
        this.reference = reference;
        this.audio_url = audio_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDua_id() {
        return dua_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getArabic_content() {
        return arabic_content;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public String getBenefit_and_virtue() {
        return benefit_and_virtue;
    }

    public String getReference() {
        return reference;
    }

    public String getAudio_url() {
        return audio_url;
    }
}
