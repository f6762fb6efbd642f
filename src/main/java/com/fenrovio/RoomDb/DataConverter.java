package com.fenrovio.RoomDb;

import androidx.room.TypeConverter;

import com.fenrovio.Models.AyatFromTo;
import com.fenrovio.Models.AyatList;
import com.fenrovio.Models.ReciterModel;
import com.fenrovio.Models.Verse;
import com.fenrovio.Models.WordMeaningJuz;
import com.fenrovio.Models.WordMeaningList;
import com.fenrovio.Models.WordMeaningListNew;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores the entities' list fields in one TEXT column each, as JSON; a null list is stored as NULL.
 */
public class DataConverter {

    private final Gson gson = new Gson();

    private String toJson(List<?> list) {
        return list == null ? null : gson.toJson(list);
    }

    private <T> List<T> fromJson(String json, Type type) {
        return json == null ? null : gson.<List<T>>fromJson(json, type);
    }

    @TypeConverter
    public String fromAyatList(List<AyatList> ayat) {
        return toJson(ayat);
    }

    @TypeConverter
    public List<AyatList> toOptionValuesList(String json) {
        return fromJson(json, new TypeToken<List<AyatList>>() {}.getType());
    }

    @TypeConverter
    public String fromOptionValuesList(List<AyatFromTo> ayat) {
        return toJson(ayat);
    }

    @TypeConverter
    public List<AyatFromTo> toAyaFromToList(String json) {
        return fromJson(json, new TypeToken<List<AyatFromTo>>() {}.getType());
    }

    @TypeConverter
    public String fromOptionJuzDetailValuesList(List<Verse> verses) {
        return toJson(verses);
    }

    @TypeConverter
    public List<Verse> toOptionValuesListJuzdetail(String json) {
        return fromJson(json, new TypeToken<List<Verse>>() {}.getType());
    }

    @TypeConverter
    public String fromOptionVerseDetailValuesList(List<WordMeaningList> words) {
        return toJson(words);
    }

    @TypeConverter
    public List<WordMeaningList> toOptionValuesListVersedetail(String json) {
        return fromJson(json, new TypeToken<List<WordMeaningList>>() {}.getType());
    }

    @TypeConverter
    public String fromOptionwordList(List<WordMeaningListNew> words) {
        return toJson(words);
    }

    @TypeConverter
    public List<WordMeaningListNew> toOptionValuesListword(String json) {
        return fromJson(json, new TypeToken<List<WordMeaningListNew>>() {}.getType());
    }

    @TypeConverter
    public String fromWordMeaningJuzList(List<WordMeaningJuz> words) {
        return toJson(words);
    }

    @TypeConverter
    public List<WordMeaningJuz> toWordMeaningJuzFromToList(String json) {
        return fromJson(json, new TypeToken<List<WordMeaningJuz>>() {}.getType());
    }

    @TypeConverter
    public String fromReciterList(List<ReciterModel> reciters) {
        return toJson(reciters);
    }

    @TypeConverter
    public List<ReciterModel> toReciterList(String json) {
        return fromJson(json, new TypeToken<List<ReciterModel>>() {}.getType());
    }
}
