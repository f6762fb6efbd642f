package com.fenrovio.Views.BottomSheet;

import androidx.fragment.app.DialogFragment;

/** The share sheet the Q&A screens can show; nothing in the app shows it yet. */
public class ShareBottomSheet extends DialogFragment {

    /**
     * Builds the sheet with no arguments bundle, so nothing is passed in.
     */
    public static ShareBottomSheet newInstance() {
        return new ShareBottomSheet();
    }
}
