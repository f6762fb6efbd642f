/*
 * Reports a fetched TestDetailsModel, a failure, or a response carrying a false status with its
 * message and status strings.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.TestDetails.TestDetailsModel;

public interface TestDetailsListener {
    void fetchingSuccess(TestDetailsModel testDetailsList);
    void fetchingFailure();
    void fetchingFalseStatus(String message,String status);
}
