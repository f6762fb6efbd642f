/*
 * Fills a RecyclerView with one cell per WordMeaningListNew entry, showing its Arabic word and its
 * Malayalam meaning. Fonts are applied on every bind through the FontUtils instance the adapter
 * holds, and the Arabic font family is set using the context passed in.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Models.WordMeaningListNew;
import com.fenrovio.R;
import com.fenrovio.utils.FontUtils;

import java.util.List;

/**
 * One grid cell per word of a verse: the Arabic word above its Malayalam meaning.
 */
public class WordMeaningHorizontalNewAdapter extends RecyclerView.Adapter<WordMeaningHorizontalNewAdapter.ViewHolder> {
    private List<WordMeaningListNew> wordMeaningList;
    private Context context;
    private FontUtils fontUtils = new FontUtils();

    public WordMeaningHorizontalNewAdapter(List<WordMeaningListNew> wordMeaningList, Context context) {
        this.wordMeaningList = wordMeaningList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the font calls use the stored context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_meaning_horizontal_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.arabicWordTxtVw.setText(wordMeaningList.get(position).getArabic_word());
        holder.malayalamWordTxtVw.setText(wordMeaningList.get(position).getMalayalam_word());
        // Runs on every bind, including each rebind of a recycled cell.
        fontUtils.setArabicFontFamily(holder.arabicWordTxtVw, context);
        fontUtils.setArabicFont(holder.arabicWordTxtVw, "small");
        fontUtils.setMalayalamFont(holder.malayalamWordTxtVw, "small");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so the adapter can be built before data arrives, and
        // onBindViewHolder is never called.
        return wordMeaningList == null ? 0 : wordMeaningList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView arabicWordTxtVw, malayalamWordTxtVw;

        public ViewHolder(View itemView) {
            super(itemView);
            arabicWordTxtVw = itemView.findViewById(R.id.arabicWordTxtVw);
            malayalamWordTxtVw = itemView.findViewById(R.id.malayalamWordTxtVw);
        }
    }
}
