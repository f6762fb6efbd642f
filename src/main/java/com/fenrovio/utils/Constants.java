package com.fenrovio.utils;

import com.fenrovio.Models.TestDetails.WordsClickModelClass;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared across screens and services. Most are mutable on purpose: the players, the hifz test and
 * the recitation screens hand state to each other through them.
 */
public class Constants {

    /** The one player that the audio services and the player screens share; null while none plays. */
    public static ExoPlayer player;

    /** Reciter names of the chapter now playing, filled by AmaniPlayerService; null until then. */
    public static String[] CHPATER_RECITER_LIST;

    /** Intro notes of the Amani tafseer. */
    public static String[] amaniThafseerMughavuraArray = new String[0];
    /** The parts of the introduction (chapter "0"), one for each of its entries, in order. */
    public static String[] amaniThafseerMughavuraMalayalamArray = {"മുഖവുര - ഒന്നാം ഭാഗം", "മുഖവുര - രണ്ടാം ഭാഗം"};

    /** Word test: whether meanings show, the last adapter's word count, and the words revealed so far. */
    public static boolean MEANING;
    /**
     * Plain statics are not saved with the app's state: after the process restarts, these read
     * false, 0 and empty again.
     */
    public static int WORD_LENGTH;
    public static List<WordsClickModelClass> wordClickedModel = new ArrayList<>();
    public static String wordIndex = ",";

    /** Word test: whether audio plays, and where the page stands in the test. */
    public static boolean ISAUDIO;
    /**
     * ISFIRST, ISMIDDLE and ISLAST are separate flags; nothing here keeps only one of them true.
     */
    public static boolean ISFIRST;
    public static boolean ISMIDDLE;
    public static boolean ISLAST;

    /** Whether the players repeat each verse. */
    public static boolean ISREPEATSINGLE;

    /** Bundle key of a video's address. */
    public static String VIDEOPATH = "VIDEOPATH";

    public static String INDEX_PAGE = "";

    /**
     * Not final, so any screen may replace it for the rest of the process.
     */
    public static String PRACTICE_DEFAULT_RECITER = "Mishary Rashid Alafasy";

    /** What the app version request names this app. */
    public static String DEVICE_TYPE = "android";
}
