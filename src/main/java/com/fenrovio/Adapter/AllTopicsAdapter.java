/*
 * Shows AudioChapterList entries as bold one-line cards in a RecyclerView, and can highlight a
 * search word in each title. updateList swaps both the list and the highlight word, then rebinds
 * every row. onBindViewHolder builds each title from the chapter name and its getSurah_no value. A
 * card tap hands that row's chapter name, surah number and chapter id to the
 * AllTopicsAdapterInterface.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.AllTopicsAdapterInterface;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.R;

import java.util.List;

public class AllTopicsAdapter extends RecyclerView.Adapter<AllTopicsAdapter.ViewHolder> {
    private List<AudioChapterList> chapterLists;
    private AllTopicsAdapterInterface alltopicsAdapterInterface;
    private String malayalamFont;

    private Context context;
    /**
     * Word to highlight in titles; null turns highlighting off, and it changes only through
     * updateList.
     */
    private String highligh=null;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView chapternameTextView;

        private TextView chapterMeaningTextView;

        private CardView cardview;
        private ImageView delete;



        public ViewHolder(View view) {
            super(view);
            chapternameTextView = (TextView) view.findViewById(R.id.chapternameTextView);
            chapterMeaningTextView = (TextView) view.findViewById(R.id.chapterMeaningTextView);
            cardview = (CardView) view.findViewById(R.id.cardview);
        }
    }

    /**
     * Pass null as highlightword to show plain titles; notifyDataSetChanged rebinds all visible
     * rows, so every card gets a fresh click listener for its position.
     */
    public void updateList(List<AudioChapterList> list, String highlightword) {
        chapterLists = list;
        highligh = highlightword;
        notifyDataSetChanged();
    }


    public AllTopicsAdapter(AllTopicsAdapterInterface alltopicsAdapterInterface, Context context, List<AudioChapterList> chapterLists,String malayamfont) {
        this.chapterLists = chapterLists;
        this.alltopicsAdapterInterface = alltopicsAdapterInterface;
        this.malayalamFont = malayamfont;
        this.context = context;
    }

    @Override
    public AllTopicsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.alltopic_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.chapternameTextView.setTypeface(null, Typeface.BOLD);


        chapterLists.get(i).getChapter_name();
        // The regex strips only leading spaces, so "  Al" becomes "Al", while tabs and trailing
        // spaces stay.
        String title=   chapterLists.get(i).getChapter_name().replaceFirst("^ *", "");


        if (highligh != null) {
            // The match is case-sensitive and replace wraps every occurrence: with the word
            // "Light", "Light upon Light" gets both words colored, and the result is then parsed
            // as HTML.
            if (title.contains(highligh)) {
                title = title.replace(highligh, "<ic_note_selected><font color=#2825A6>" + highligh + "</font></ic_note_selected>");

                // A surah number of "0" means no prefix; any other value, such as "24", puts "24.
                // " before the title.
                if(chapterLists.get(i).getSurah_no().equalsIgnoreCase("0")){
                    viewHolder.chapternameTextView.setText(Html.fromHtml(title));

                }else {
                    if(chapterLists.get(i).getSurah_no().equalsIgnoreCase("0")){
                        viewHolder.chapternameTextView.setText(Html.fromHtml(title));

                    }else{
                        viewHolder.chapternameTextView.setText(Html.fromHtml(chapterLists.get(i).getSurah_no() + ". " + title));

                    }
                }




            }
            else{
                // With no match the title is set as plain text, so any HTML characters in the name
                // show as typed.
                if(chapterLists.get(i).getSurah_no().equalsIgnoreCase("0")){
                    viewHolder.chapternameTextView.setText(title);

                }else{
                    viewHolder.chapternameTextView.setText(chapterLists.get(i).getSurah_no() + ". " + title);
                }
            }}else{
            if(chapterLists.get(i).getSurah_no().equalsIgnoreCase("0")){
                viewHolder.chapternameTextView.setText(title);

            }else{
                viewHolder.chapternameTextView.setText(chapterLists.get(i).getSurah_no() + ". " + title);
            }        }













      // The meaning line is hidden for every row.
      viewHolder.chapterMeaningTextView.setVisibility(View.GONE);
        // The listener reads chapterLists at tap time using the bound position, and sends the
        // untrimmed chapter name rather than the displayed title.
        viewHolder.cardview.setOnClickListener(view -> alltopicsAdapterInterface.chapterSelected(chapterLists.get(i).getChapter_name(), chapterLists.get(i).getSurah_no(), chapterLists.get(i).getChapter_id()));


    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or updateList makes this throw.
        return chapterLists.size();
    }
}
