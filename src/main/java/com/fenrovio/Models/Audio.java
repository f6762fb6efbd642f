/*
 * Holds one audio track with its verse details and can be written to and rebuilt from a Parcel, so
 * lists of tracks can travel in intents. writeToParcel writes nine strings, then two ints, then
 * id. The Parcel constructor reads them back in exactly that order, so adding or moving a field
 * means changing both places.
 */
package com.fenrovio.Models;

import android.os.Parcel;
import android.os.Parcelable;

/** One audio track of a verse; the players receive lists of them in intents. */
public class Audio implements Parcelable {

    /**
     * Neither public constructor sets id; it gets a value only from setId or from a Parcel.
     */
    private String id, surah_no, ayat_no, ayat_id, audio_title, audio_category, audio, reciter_name, chapter_name,
            meaning_arabic;
    private int ayatCount, repeatCount;

    /**
     * Only audio is set here; the other strings stay null and both counts stay 0.
     */
    public Audio(String audio) {
        this.audio = audio;
    }

    public Audio(String surah_no, String ayat_no, String ayat_id, String audio_title, String audio_category, String audio,
                 String reciter_name, String chapter_name, String meaning_arabic, int ayatCount, int repeatCount) {
        this.surah_no = surah_no;
        this.ayat_no = ayat_no;
        this.ayat_id = ayat_id;
        this.audio_title = audio_title;
        this.audio_category = audio_category;
        this.audio = audio;
        this.reciter_name = reciter_name;
        this.chapter_name = chapter_name;
        this.meaning_arabic = meaning_arabic;
        this.ayatCount = ayatCount;
        this.repeatCount = repeatCount;
    }

    protected Audio(Parcel in) {
        // Java evaluates arguments left to right, so these eleven reads happen in the order
        // writeToParcel wrote the values. id is read last because it was written last.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt());
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(surah_no);
        dest.writeString(ayat_no);
        dest.writeString(ayat_id);
        dest.writeString(audio_title);
        dest.writeString(audio_category);
        dest.writeString(audio);
        dest.writeString(reciter_name);
        dest.writeString(chapter_name);
        dest.writeString(meaning_arabic);
        // The two ints come after the nine strings. Reading a value at a different position
        // misreads it and every value after it.
        dest.writeInt(ayatCount);
        dest.writeInt(repeatCount);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flattened into the Parcel.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild single Audio objects and arrays of
     * them.
     */
    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            return new Audio(in);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public String getSurah_no() {
        return surah_no;
    }

    public void setSurah_no(String surah_no) {
        this.surah_no = surah_no;
    }

    public String getAyat_no() {
        return ayat_no;
    }

    public void setAyat_no(String ayat_no) {
        this.ayat_no = ayat_no;
    }

    public String getAudio_title() {
        return audio_title;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getAyatCount() {
        return ayatCount;
    }

    public void setAyatCount(int ayatCount) {
        this.ayatCount = ayatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
