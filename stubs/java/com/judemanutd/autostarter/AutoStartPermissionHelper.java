/*
 * Stand-in for the AutoStarter library, which no package registry serves. The library opens a
 * phone maker's own auto-start settings screen; that is a matter of the device, and this stand-in
 * knows no maker's screen, so it opens nothing and answers false, as the library does on a phone
 * without one.
 */
package com.judemanutd.autostarter;

import android.content.Context;

public class AutoStartPermissionHelper {

    public static final Companion Companion = new Companion();

    public boolean getAutoStartPermission(Context context, boolean open, boolean newTask) {
        return false;
    }

    public static final class Companion {
        private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

        public AutoStartPermissionHelper getInstance() {
            return INSTANCE;
        }
    }
}
