/*
 * Reports a fetched TestChapterList list or a failure.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.TestChapterList;

import java.util.List;

public interface TestChapterListListener {
    void fetchingSuccess(List<TestChapterList> testChapterList);
    void fetchingFailure();
}
