package com.fenrovio.Models;

/**
 * A surah with recitation audio, as the API sends it and as the AudioChapterList table caches it;
 * it has a ChapterList's fields.
 */
public class AudioChapterList extends ChapterList {
}
