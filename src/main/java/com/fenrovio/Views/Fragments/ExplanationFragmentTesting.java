/*
 * Shows one explanation string as HTML in a WebView, opened from ExplanationFragment. configviews
 * takes the text from the constructor or, if that left it null, from the "explanation" argument,
 * wraps it in a minimal page and loads it. Like the search screen, it casts the host activity to
 * the menu-icon and fragment-switch interfaces and registers itself on each resume.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

public class ExplanationFragmentTesting extends BaseFragment {
    Context context;
    WebView web_explanation_search;
    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    String explanation;

    public ExplanationFragmentTesting() {
    }

    /**
     * The explanation arrives through this constructor and, for a fragment the system rebuilds,
     * in the arguments.
     */
    public ExplanationFragmentTesting(Context context, String explanation) {
        this.context = context;
        this.explanation = explanation;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_chapterexplationtest, container, false);
        mainfunction(mFragmentView);
        context=getActivity();
        return mFragmentView;
    }

    private void mainfunction(View mFragmentView) {
        configviews(mFragmentView);
    }

    private void configviews(View mFragmentView) {
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        web_explanation_search = (WebView) mFragmentView.findViewById(R.id.web_explanation_search);
        WebSettings webSettings = web_explanation_search.getSettings();
        webSettings.setJavaScriptEnabled(true);
        web_explanation_search.setLayerType(View.LAYER_TYPE_NONE, null);
        web_explanation_search.setBackgroundColor(Color.parseColor("#EDFCF9"));
        // This fallback serves the no-argument constructor, which the system uses when it
        // recreates the fragment; the arguments then carry the text that ExplanationFragment put
        // there.
        if (explanation == null) {
            explanation = getArguments().getString("explanation");
        }
        String exp = explanation;
        // The explanation is inserted as raw markup, so any tags in it are rendered rather than
        // shown as text.
        String data = "<html><body>" + exp + "</body></html>";

        // With a null base URL the page has no origin of its own, and the utf-8 encoding keeps
        // non-ASCII text intact.
        web_explanation_search.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = ExplanationFragmentTesting.this;
    }

}
