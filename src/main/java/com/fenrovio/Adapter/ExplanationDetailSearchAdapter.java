/*
 * Shows each ExplanationSearch's explanation as an HTML page inside a WebView row of a
 * RecyclerView. The constructor stores the list, the listener, the font names and the highlight
 * word, but binding reads only the list: it wraps each explanation in an html/body shell and loads
 * it on a fixed pale background. The ViewHolder configures its WebView once, when the row is
 * created, so each bind only swaps the page content.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.SearchListner;
import com.fenrovio.Models.ExplanationSearch;
import com.fenrovio.R;

import java.util.List;

public class ExplanationDetailSearchAdapter extends RecyclerView.Adapter<ExplanationDetailSearchAdapter.ViewHolder>{

    private List<ExplanationSearch> explanationSearchList;
    public SearchListner mVerseListener;
    Context context;
    public String sTranslationRadioButton, sTranslationNumber, sWordMeaningRadioButton;
    public String mVerseRadioButton;
    public String arabicfont,malayalamFont;
    String highlightword;

    public ExplanationDetailSearchAdapter(SearchListner verseDetailListener, List<ExplanationSearch> explanationsearchlist, Context search, String malayalamfont, String arabicFont,String highlight) {

        // The caller's list is kept by reference, so getItemCount and binding see whatever that
        // list holds at the moment they run.
        this.explanationSearchList = explanationsearchlist;
        this.context = search;
        mVerseListener = verseDetailListener;
        this.malayalamFont=malayalamfont;
        this.arabicfont=arabicFont;
        this.highlightword=highlight;
    }

    @NonNull
    @Override
    public ExplanationDetailSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchdetailexplanation_adaptertest, parent, false);
        return new ExplanationDetailSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
       holder.web_detail_search_explanation.setBackgroundColor(Color.parseColor("#EDFCF9"));
        // The explanation is inserted without escaping, so any markup it carries is rendered by
        // the WebView as HTML.
        String text= "<html><body>" + explanationSearchList.get(position).getExplanation() + "</body></html>";
        // A null base URL and history URL make the page load straight from this string, with the
        // text/html type and UTF-8 encoding given here.
        holder.web_detail_search_explanation.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }
    @Override
    public int getItemCount() {
        return explanationSearchList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener{
        private WebView web_detail_search_explanation;
        private LinearLayout l1_expSearch;

        public ViewHolder(View itemView) {
            super(itemView);
            web_detail_search_explanation =  itemView.findViewById(R.id.web_detail_search_explanation);
            l1_expSearch =  itemView.findViewById(R.id.l1_expSearch);
            web_detail_search_explanation.setOnTouchListener(this);
            // JavaScript is switched on once per holder and stays on for every explanation later
            // loaded into this recycled WebView.
            web_detail_search_explanation.getSettings().setJavaScriptEnabled(true);
            web_detail_search_explanation.setLayerType(View.LAYER_TYPE_NONE, null);

        }

        /**
         * Returning false leaves the event unconsumed, so the WebView still handles its own
         * scrolling and taps.
         */
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    }
}
