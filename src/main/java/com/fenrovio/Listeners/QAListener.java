/*
 * Callbacks for a QA fetch: progress, a QA list or failure, and a reference carrying chapter url,
 * title and score title.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.QA;

import java.util.List;

public interface QAListener {
    void progress();
    void fetchingfailure();
    void reference(String chapterurl,String title,String scoretitle);
    void fetchingsuccess(List<QA> questionlist);
}
