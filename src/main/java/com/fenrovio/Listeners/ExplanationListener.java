/*
 * Callbacks for an explanation search: progress, delivery of ExplanationSearch results, or
 * failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.ExplanationSearch;

import java.util.List;

public interface ExplanationListener {
    void progress();
    void datasearchpassing(List<ExplanationSearch> explanationList);
    void fetchingfailure();
}
