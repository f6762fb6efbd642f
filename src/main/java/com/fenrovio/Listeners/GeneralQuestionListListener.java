/*
 * Reports a fetched list of Question items from the GeneralQaList package, or failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.GeneralQaList.Question;

import java.util.List;

public interface GeneralQuestionListListener {
    public void fetchingSuccess(List<Question> generalQuestionList);
    public void fetchingFailure();
}
