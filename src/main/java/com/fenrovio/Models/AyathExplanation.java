package com.fenrovio.Models;

/**
 * The explanation of one ayat, read from the ChapterExplanation table; it has that table's fields.
 */
public class AyathExplanation extends ChapterExplanation {
}
