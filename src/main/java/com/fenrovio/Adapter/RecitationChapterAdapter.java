/*
 * Shows audio chapters as rows with a bold heading and an Arabic title, and reports a tapped row's
 * chapter name, surah number and chapter id to the listener. The adapter keeps the list reference
 * it is given and reads it both when binding and when a row is tapped; updateList swaps that
 * reference and redraws every row.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.AmaniAudioListener;
import com.fenrovio.Listeners.RecitationChapterAdapterListener;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.R;

import java.util.List;

public class RecitationChapterAdapter extends RecyclerView.Adapter<RecitationChapterAdapter.ViewHolder> {
    private List<AudioChapterList> chapterLists;
    RecitationChapterAdapterListener recitationChapterAdapterListener;
    AmaniAudioListener amaniAudioListner;
    String malayalamFont;
    String highligh = null;
    Context context;

    public RecitationChapterAdapter(RecitationChapterAdapterListener listener, AmaniAudioListener listner, Context context, List<AudioChapterList> chapterLists, String malayamfont) {
        this.chapterLists = chapterLists;
        recitationChapterAdapterListener = listener;
        amaniAudioListner = listner;
        malayalamFont = malayamfont;
        this.context = context;
    }

    /**
     * The new list replaces the old one by reference, so later edits by the caller appear after
     * the next notify; notifyDataSetChanged rebinds all visible rows.
     */
    public void updateList(List<AudioChapterList> list) {
        chapterLists = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recitation_item, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final String surah_name = chapterLists.get(i).getChapter_name();


        // A surah number of "0" shows the name alone, and any other value is prefixed: surah "2"
        // with name "X" shows "2. X". A null surah number throws here.
        if (chapterLists.get(i).getSurah_no().equalsIgnoreCase("0")) {
            viewHolder.chapternameTextView.setText(surah_name);
        } else {

            viewHolder.chapternameTextView.setText(chapterLists.get(i).getSurah_no() + ". " + surah_name);
        }

        viewHolder.chapternameTextView.setTypeface(null, Typeface.BOLD);
        // The meaning line is hidden on every bind, which also hides it on a recycled row.
        viewHolder.chapterMeaningTextView.setVisibility(View.GONE);

        viewHolder.arabicTextView.setText(chapterLists.get(i).getArabic_title());
        // The lambda captures bind position i and reads the list when tapped, so the number and id
        // come from whatever entry sits at that index then, while the name was taken at bind time.
        viewHolder.constraintlayout.setOnClickListener(v1 -> {
            recitationChapterAdapterListener.passDataIndex(surah_name, chapterLists.get(i).getSurah_no(),chapterLists.get(i).getChapter_id());
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView arabicTextView;
        private TextView chapternameTextView;
        private TextView chapterMeaningTextView;
        private ConstraintLayout constraintlayout;
        private ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);

            arabicTextView = (TextView) itemView.findViewById(R.id.arabicTextView);
            chapternameTextView = (TextView) itemView.findViewById(R.id.chapternameTextView);
            chapterMeaningTextView = (TextView) itemView.findViewById(R.id.chapterMeaningTextView);
            constraintlayout = itemView.findViewById(R.id.constraintlayout);
        }
    }

    @Override
    public int getItemCount() {
        return chapterLists.size();
    }
}
