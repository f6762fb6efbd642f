/*
 * Lists reciters sorted by name, highlights the last tapped row, saves that reciter's name in
 * preferences and reports its id and name to the listener. itemClickedPosition is the shared
 * state: bind reads it to pick the blue or white background, a card tap moves it and redraws the
 * old and new rows, and reset clears it. Sorting runs in the constructor and in setData, and the
 * fast-scroll bubble shows each name's first letter in that order.
 */
package com.fenrovio.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.RecitationChapterAdapterTestListener;
import com.fenrovio.Models.AmaniAudio;
import com.fenrovio.R;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.quavoza.RecyclerViewFastScroller;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecitationChapterAdapterTest extends RecyclerView.Adapter<RecitationChapterAdapterTest.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    private List<AmaniAudio> reciterNewList;
    private RecitationChapterAdapterTestListener recitationChapterAdapterTestListener;
    private boolean isSelected;
    /**
     * Index of the highlighted row in the current list, or -1 when no row is highlighted.
     */
    private int itemClickedPosition=-1;

    public RecitationChapterAdapterTest(List<AmaniAudio> reciterNews, RecitationChapterAdapterTestListener recitationChapterAdapterTestListener) {
        this.reciterNewList = reciterNews;
        this.recitationChapterAdapterTestListener = recitationChapterAdapterTestListener;
        itemClickedPosition=-1;
        // Collections.sort reorders the caller's list in place, so the caller sees the sorted
        // order too.
        sortByName();
    }

    /**
     * Stores the given list sorted by reciter name before any row is drawn.
     */
    public void setData(List<AmaniAudio> reciterNewList) {
        this.reciterNewList = reciterNewList;
        sortByName();
        notifyDataSetChanged();
    }

    /**
     * Sorts the list by reciter name; a null name throws here.
     */
    private void sortByName() {
        Collections.sort(reciterNewList, new Comparator<AmaniAudio>() {
            @Override
            public int compare(AmaniAudio lhs, AmaniAudio rhs) {
                // String.compareTo orders by UTF-16 code unit, so uppercase sorts before
                // lowercase: "Zed" comes before "abc".
                return lhs.getReciter_name().compareTo(rhs.getReciter_name());
            }
        });
    }
    /**
     * Clears only the highlight; the list and the name already saved in preferences stay as they
     * are.
     */
    public void reset() {
        this.itemClickedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recitation_itemtest, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.tv_reciterName.setText(reciterNewList.get(i).getReciter_name());
        // Both branches set a background because rows are recycled; without the else, a reused
        // view would keep the blue highlight.
        if(itemClickedPosition==i){
            viewHolder.cv_reciter.setBackgroundResource(R.drawable.bg_blue_gradient_round_edge);
        } else{
            viewHolder.cv_reciter.setBackgroundResource(R.drawable.bg_round_edge_white);
        }

        viewHolder.cv_reciter.setOnClickListener(v -> {
            // Redraws the previously highlighted row and the new one.
            PreferenceManager.getManager().setReciterName(viewHolder.tv_reciterName.getText().toString());
            // Example: with row 2 highlighted, tapping row 5 rebinds row 2 with the white
            // background and row 5 with the blue one.
            int previousPosition=itemClickedPosition;
            itemClickedPosition=i;
            if(previousPosition!=-1){
                notifyItemChanged(previousPosition);
            }
            notifyItemChanged(i);
            recitationChapterAdapterTestListener.reciterItemClicked(reciterNewList.get(i).getReciters_id(), reciterNewList.get(i).getReciter_name());
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView chapterMeaningTextView;
        private TextView tv_reciterName;

        private CardView cv_reciter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_reciterName = (TextView) itemView.findViewById(R.id.tv_reciterName);
            cv_reciter = (CardView) itemView.findViewById(R.id.cv_reciter);
            // Clicks that reach the row view itself, rather than the card's own listener, redraw
            // every row without moving the highlight.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDataSetChanged();
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return reciterNewList.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {

        // A position outside the list gives null, so the scroller shows no bubble text.
        if (pos < 0 || pos >= reciterNewList.size())

            return null;

        String name = reciterNewList.get(pos).getReciter_name();
        if (name == null || name.length() < 1)

            return null;


        // Only the first character is shown, e.g. "abc" gives "a"; the null and empty checks above
        // keep substring from throwing.
        return reciterNewList.get(pos).getReciter_name().substring(0, 1);
    }
}
