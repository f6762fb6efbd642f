/*
 * Renders each ExplanationSearch's explanation as HTML in a WebView row, inflating the same detail
 * layout and view ids as the detail search adapter. The constructor keeps the list, the listener,
 * the fonts and the highlight word, but only the list is used when binding. Each bind wraps the
 * explanation in an html/body shell and loads it on a pale background. The WebView settings are
 * applied once per holder.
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

public class ExplanationSearchAdapterTest extends RecyclerView.Adapter<ExplanationSearchAdapterTest.ViewHolder>{

    private List<ExplanationSearch> explanationSearchList;
    public SearchListner mVerseListener;
    Context context;
    public String sTranslationRadioButton, sTranslationNumber, sWordMeaningRadioButton;
    public String mVerseRadioButton;
    public String arabicfont,malayalamFont;
    String highlightword;

    public ExplanationSearchAdapterTest(SearchListner verseDetailListener, List<ExplanationSearch> explanationsearchlist, Context search, String malayalamfont, String arabicFont, String highlight) {

        // The list is not copied, so changes the caller makes show up on the next getItemCount or
        // bind.
        this.explanationSearchList = explanationsearchlist;
        this.context = search;
        mVerseListener = verseDetailListener;
        this.malayalamFont=malayalamfont;
        this.arabicfont=arabicFont;
        this.highlightword=highlight;
    }

    @NonNull
    @Override
    public ExplanationSearchAdapterTest.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchdetailexplanation_adaptertest, parent, false);
        return new ExplanationSearchAdapterTest.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {


        holder.web_detail_search_explanation.setBackgroundColor(Color.parseColor("#EDFCF9"));

        // Raw explanation markup goes into the page unchanged, so its tags are interpreted by the
        // WebView.
        String text= "<html><body>" + explanationSearchList.get(position).getExplanation() + "</body></html>";
        // With null base and history URLs, the content comes entirely from this string, decoded as
        // UTF-8.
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
            // Enabling JavaScript here applies to every page this recycled WebView loads
            // afterwards.
            web_detail_search_explanation.getSettings().setJavaScriptEnabled(true);
            web_detail_search_explanation.setLayerType(View.LAYER_TYPE_NONE, null);

        }

        /**
         * Not consuming the touch lets the WebView keep its normal scrolling and tap handling.
         */
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    }
}
