/*
 * Reports one fetched Questions object or a failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.GeneralQa.Questions;

public interface VideoListListener {
    public void fetchingSuccess(Questions question);
    public void fetchingFailure();
}
