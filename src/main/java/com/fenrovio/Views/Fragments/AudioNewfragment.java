package com.fenrovio.Views.Fragments;

import com.fenrovio.Base.BaseFragment;

/**
 * The audio screen; the player services name its list key when they reopen the app.
 */
public class AudioNewfragment extends BaseFragment {

    /** Intent key of the ArrayList of Audio being played. */
    public static final String PARAM_AUDIO_LIST = "PARAM_AUDIO_LIST";
}
