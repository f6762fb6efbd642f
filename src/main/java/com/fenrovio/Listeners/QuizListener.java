/*
 * Reports a fetched Quiz list or a failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.Quiz;

import java.util.List;

public interface QuizListener {
    void fetchingFailure();
    void fetchingSuccess(List<Quiz> quizList);
}
