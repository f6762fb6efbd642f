/*
 * Reports a fetched list of GeneralQATopic items or a failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.GeneralQATopic;

import java.util.List;

public interface GeneralQuestionTopicListener {
    void fetchingSuccess(List<GeneralQATopic> generalQATopicList);
    void fetchingFailure();
}
