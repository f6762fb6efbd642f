/*
 * Shows reciter models sorted by name and highlights the last tapped row; a tap redraws the old
 * and new highlighted rows, saves the name in preferences and passes the reciter's id and name to
 * the listener. itemClickedPosition, -1 for none, is read at bind to choose the background and is
 * cleared by reset. Sorting happens only in the constructor, and the fast-scroll bubble shows each
 * name's first letter.
 */
package com.fenrovio.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.RecitationChapterAdapterTestListener;
import com.fenrovio.Models.ReciterModel;
import com.fenrovio.R;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.quavoza.RecyclerViewFastScroller;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReciterListAdapter extends RecyclerView.Adapter<ReciterListAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    private List<ReciterModel> reciterModelList;
    private RecitationChapterAdapterTestListener recitationChapterAdapterTestListener;
    private boolean isSelected;
    private int itemClickedPosition = -1;
    private FontUtils fontUtils;

    public ReciterListAdapter(List<ReciterModel> reciterModellist, RecitationChapterAdapterTestListener recitationChapterAdapterTestListener) {
        this.reciterModelList = reciterModellist;

        // Sorts the passed list in place by String.compareTo, which puts uppercase before
        // lowercase; a null name throws here.
        Collections.sort(reciterModellist, new Comparator<ReciterModel>() {
            @Override
            public int compare(ReciterModel lhs, ReciterModel rhs) {
                return lhs.getReciter_name().compareTo(rhs.getReciter_name());
            }
        });

        this.recitationChapterAdapterTestListener = recitationChapterAdapterTestListener;
        itemClickedPosition = -1;
        fontUtils = new FontUtils();
    }

    /**
     * No sort here: a list given later shows in the order it arrives, and the bubble letters
     * follow that order.
     */
    public void setData(List<ReciterModel> reciterModelList) {
        this.reciterModelList = reciterModelList;
        notifyDataSetChanged();
    }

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
        viewHolder.tv_reciterName.setText(reciterModelList.get(i).getReciter_name());


        // Each bind sets one of the two backgrounds, so a recycled view never keeps a stale
        // highlight.
        if (itemClickedPosition == i) {
            viewHolder.cv_reciter.setBackgroundResource(R.drawable.bg_blue_gradient_round_edge);
        } else {
            viewHolder.cv_reciter.setBackgroundResource(R.drawable.bg_round_edge_white);
        }

        viewHolder.cv_reciter.setOnClickListener(v -> {
            // The position is captured at bind time; the tapped row and the row highlighted
            // before are redrawn, and the tapped reciter's name is saved.
            int previousPosition = itemClickedPosition;
            itemClickedPosition = i;
            // Avoids a second change notice when the highlighted row is tapped again. Example:
            // with row 3 highlighted, tapping row 3 rebinds only row 3, while tapping row 7
            // rebinds rows 3 and 7.
            if (previousPosition != -1 && previousPosition != i) {
                notifyItemChanged(previousPosition);
            }
            notifyItemChanged(i);
            // The saved name is read back from the text view, which bind filled from the model at
            // this position.
            PreferenceManager.getManager().setReciterName(viewHolder.tv_reciterName.getText().toString());
            recitationChapterAdapterTestListener.reciterItemClicked(reciterModelList.get(i).getReciters_id(), reciterModelList.get(i).getReciter_name());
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
            // A click handled by the row view rather than the card redraws every row and leaves
            // the highlight unchanged.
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
        return reciterModelList.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {

        // Out-of-range positions return null, so the scroller shows no bubble.
        if (pos < 0 || pos >= reciterModelList.size())

            return null;

        String name = reciterModelList.get(pos).getReciter_name();
        if (name == null || name.length() < 1)

            return null;


        // Returns the first character only; e.g. "abc" gives "a".
        return reciterModelList.get(pos).getReciter_name().substring(0, 1);
    }
}
