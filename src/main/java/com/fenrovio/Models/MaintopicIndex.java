package com.fenrovio.Models;

/**
 * A main topic of the Quran index. The index screens receive it through QuranIndexListener and
 * MainTopicsAdapterInterface, and no screen reads any of its members.
 */
public class MaintopicIndex {
}
