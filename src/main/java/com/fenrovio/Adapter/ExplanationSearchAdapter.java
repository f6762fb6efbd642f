/*
 * Lists explanation search results as text rows, each with a read-more control. Binding converts
 * the explanation's HTML into styled text with Html.fromHtml and shows it in a TextView. It then
 * stores the plain text in PreferenceManager and wires read-more to the SearchListner, which
 * receives the full explanation and its chapter name. Every bind writes the same preference, so
 * the stored value is the text of whichever row was bound last.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.SearchListner;
import com.fenrovio.Models.ExplanationSearch;
import com.fenrovio.R;
import com.fenrovio.utils.Preference.PreferenceManager;

import java.util.List;

public class ExplanationSearchAdapter extends RecyclerView.Adapter<ExplanationSearchAdapter.ViewHolder>{
    private List<ExplanationSearch> explanationSearchList;
    public SearchListner mSearchListner;
    Context context;
    public String sTranslationRadioButton, sTranslationNumber, sWordMeaningRadioButton;
    public String arabicfont,malayalamFont;
    String highlightword;

    public ExplanationSearchAdapter(SearchListner searchListner, List<ExplanationSearch> explanationsearchlist, Context search, String malayalamfont, String arabicFont, String highlight) {

        this.explanationSearchList = explanationsearchlist;
        this.context = search;
        mSearchListner = searchListner;
        this.malayalamFont=malayalamfont;
        this.arabicfont=arabicFont;
        this.highlightword=highlight;
    }

    @NonNull
    @Override
    public ExplanationSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchexplanation_adaptertest, parent, false);
        return new ExplanationSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The background colour is set on a TextView here, not on a WebView, even though the field
        // name suggests otherwise.
        holder.web_search_explanation.setBackgroundColor(Color.parseColor("#EDFCF9"));
        String text= "<html><body>" + explanationSearchList.get(position).getExplanation() + "</body></html>";

        // Html.fromHtml turns the tags into spans, so the row shows formatted text rather than raw
        // markup.
        holder.web_search_explanation.setText(Html.fromHtml(text));
        String explanation=holder.web_search_explanation.getText().toString();
        // getText().toString() drops the spans, so the plain text of the converted explanation is
        // what gets saved.
        PreferenceManager.getManager().setExplanationsearch(holder.web_search_explanation.getText().toString());

        holder.txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the original explanation with its markup, not the converted
                // text. The item is read from the list at click time using the position captured
                // when the row was bound.
                mSearchListner.datapassingDetailExplanation(explanationSearchList.get(position).getExplanation(),explanationSearchList.get(position).getChapter_name());
            }
        });

        }

    @Override
    public int getItemCount() {
        return explanationSearchList.size();
    }
    /**
     * Views are looked up once per inflated row and reused whenever RecyclerView rebinds the
     * holder to another position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txt_read_more;
        private TextView web_search_explanation;
        private LinearLayout l1_expSearch;

        public ViewHolder(View itemView) {
            super(itemView);
            web_search_explanation =  itemView.findViewById(R.id.web_search_explanation);
            l1_expSearch =  itemView.findViewById(R.id.l1_expSearch);
            txt_read_more =  itemView.findViewById(R.id.txt_read_more);
        }
    }
}
