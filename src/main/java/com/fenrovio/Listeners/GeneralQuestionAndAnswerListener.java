/*
 * Reports a topic fetch: either the GeneralQuestionAndAnswersTopic list on success or a failure
 * signal.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.GeneralQuestionAndAnswersTopic;

import java.util.List;

public interface GeneralQuestionAndAnswerListener {
    void fetchingSuccess(List<GeneralQuestionAndAnswersTopic> generalQATopicList);
    void fetchingFailure();
}
