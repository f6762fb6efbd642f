/*
 * Carries one dua's nine text fields, filled by Gson from the server's JSON names and passed
 * between screens as a Parcelable. The parcel constructor reads the fields in the exact order
 * writeToParcel writes them, and CREATOR lets Android rebuild lists of them from a Bundle.
 */
package com.fenrovio.Views.Fragments.dua.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One dua of a list; the miscellaneous pages receive lists of them in their arguments. */
public class DuaList implements Parcelable {

    @SerializedName("dua_id")
    private String duaId;
    @SerializedName("dua_title")
    private String duaTitle;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("reference_text")
    private String mReferenceText;
    @SerializedName("arabic_prayer")
    private String arabicPrayer;
    private String translation, transliteration, benefits;
    @SerializedName("audio_url")
    private String audioUrl;

    public DuaList() {
    }

    /**
     * Reads in the same nine-field order that writeToParcel writes; adding or moving a field in
     * one method but not the other shifts every later value.
     */
    protected DuaList(Parcel in) {
        duaId = in.readString();
        duaTitle = in.readString();
        mDescription = in.readString();
        mReferenceText = in.readString();
        arabicPrayer = in.readString();
        translation = in.readString();
        transliteration = in.readString();
        benefits = in.readString();
        audioUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(duaId);
        dest.writeString(duaTitle);
        dest.writeString(mDescription);
        dest.writeString(mReferenceText);
        dest.writeString(arabicPrayer);
        dest.writeString(translation);
        dest.writeString(transliteration);
        dest.writeString(benefits);
        dest.writeString(audioUrl);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by name when it unparcels DuaList, as
     * getParcelableArrayList does for the miscellaneous pages.
     */
    public static final Creator<DuaList> CREATOR = new Creator<DuaList>() {
        @Override
        public DuaList createFromParcel(Parcel in) {
            return new DuaList(in);
        }

        @Override
        public DuaList[] newArray(int size) {
            return new DuaList[size];
        }
    };

    public String getDuaId() {
        return duaId;
    }

    public String getDuaTitle() {
        return duaTitle;
    }

    public String getmDescription() {
        return mDescription;
    }

    public String getmReferenceText() {
        return mReferenceText;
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
