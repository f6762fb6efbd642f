/*
 * Callbacks delivering a GeneralQA question list or failure, and passing a chapter url and title
 * as a reference.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.GeneralQA;

import java.util.List;

public interface GeneralQAListener {
    void fetchingsuccess(List<GeneralQA> questionlist);
    void fetchingfailure();
    void reference(String chapterurl,String title);
}
