package com.fenrovio.Models;

/**
 * A keyword of the Quran index. The index screens receive it through QuranIndexListener, and
 * no screen reads any of its members.
 */
public class Keyword {
}
