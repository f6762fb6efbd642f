package com.fenrovio.Models;

/**
 * One word of a verse with its meaning, as a verse's wordMeaningLists holds it.
 */
public class WordMeaningList extends WordMeaningListNew {
}
