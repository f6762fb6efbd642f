package com.fenrovio.Controllers;

import android.content.Context;

import com.fenrovio.Listeners.SearchListner;

/**
 * The search screen's controller: the verse search (startFetching) and the explanation search
 * (startFetchingExplanation) of ExplanationDetailFragmentController, reporting to the search tab
 * that built it.
 */
public class SearchFragmentController extends ExplanationDetailFragmentController {

    /**
     * Everything comes from ExplanationDetailFragmentController; this only hands it the context
     * and the search listener.
     */
    public SearchFragmentController(Context context, SearchListner searchListner) {
        super(context, searchListner);
    }
}
