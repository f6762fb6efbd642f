/*
 * Holds the Context and Readingfragment given at construction for the reading screen's sura and
 * juz loading methods.
 */
package com.fenrovio.Controllers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenrovio.Views.Fragments.Readingfragment;

public class ReadingFragmentController {
    Readingfragment readingfragment;
    Context mContext;
    Fragment childFragment;
    FragmentManager mFragmentManager;

    /**
     * Only the context and fragment are set here; the other fields stay null.
     */
    public ReadingFragmentController(Context mContext, Readingfragment readingfragment) {
        this. mContext= mContext;
        this. readingfragment= readingfragment;

    }

    public void loadFragmentSura() {

    }

    public void loadFragmentJuz() {

    }


}
