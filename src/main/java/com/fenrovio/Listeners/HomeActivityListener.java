/*
 * Reports a fetched Version object or a failure in fetching it.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.Version;

public interface HomeActivityListener {
    void versionCodeFetchingSuccess(Version version);
    void versionCodeFetchingFailure();
}
