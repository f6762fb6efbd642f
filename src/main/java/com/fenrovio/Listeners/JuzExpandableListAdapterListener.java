/*
 * Single callback passing a chapter name, juz number and address string.
 */
package com.fenrovio.Listeners;

public interface JuzExpandableListAdapterListener {
    void fetchjuzdetails(String chaptername,String juznumber ,String address);
}
