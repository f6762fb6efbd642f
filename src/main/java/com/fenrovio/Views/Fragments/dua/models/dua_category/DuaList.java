package com.fenrovio.Views.Fragments.dua.models.dua_category;

import com.google.gson.annotations.SerializedName;

/** One dua of a topic. */
public class DuaList {

    @SerializedName("dua_id")
    private String duaId;
    @SerializedName("dua_title")
    private String duaTitle;
    @SerializedName("description")
    private String duaDescription;
    @SerializedName("reference_text")
    private String referenceText;
    @SerializedName("arabic_prayer")
    private String arabicPrayer;
    private String translation, transliteration, benefits;
    @SerializedName("audio_url")
    private String audioUrl;

    public String getDuaId() {
        return duaId;
    }

    public String getDuaTitle() {
        return duaTitle;
    }

    public String getDuaDescription() {
        return duaDescription;
    }

    public String getReferenceText() {
        return referenceText;
    }

    public String getArabicPrayer() {
        return arabicPrayer;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public String getBenefits() {
        return benefits;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
