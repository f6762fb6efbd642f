/*
 * Renders the verses of one pager page as cards, each showing the verse id and a nested word list
 * built by a fresh TestWordsAdapter. Each card has an eye toggle that reveals the Arabic meaning
 * and enables a tick toggle. The eye, tick and first-click flags live on the Verse objects, so
 * binding both reads and writes them and the state survives rebinds. Every tap calls
 * notifyDataSetChanged, so all rows rebind and the reveal or hide branch runs again from the
 * updated flags. Scores reach the caller through the eye-score, tick and undo listeners.
 * setEyeClickedId must be called before an opened eye is tapped again, because that path calls the
 * stored listener directly.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Listeners.EyeClickInterface;
import com.fenrovio.Listeners.EyeIdClickInterface;
import com.fenrovio.Listeners.EyeScoreClickInterface;
import com.fenrovio.Listeners.EyeUndoClickInterface;
import com.fenrovio.Listeners.TickClickInterface;
import com.fenrovio.Listeners.TickUndoClickInterface;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.TestDetails.Verse;
import com.fenrovio.R;
import com.fenrovio.Views.Fragments.TestDetailsViewPagerFragment;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.FontUtils;

import java.util.List;

public class TestDetailsAdapter extends RecyclerView.Adapter<TestDetailsAdapter.ViewHolder> {

    private final List<Verse> verse;
    private final Context context;
    private final TestDetailsViewPagerFragment testDetailsViewPagerFragment;
    private final EyeClickInterface callback;
    private final TickClickInterface tickClickInterface;
    private final AudioListner audioListner;
    private final ClickInterface clickInterface;
    /**
     * Running total of tick presses, passed to tickClickInterface. Unticking never lowers it, so
     * tick, untick and tick again gives 2.
     */
    public int count = 0;
    /**
     * Number of verses whose eye was opened. Each verse adds one at most, because its first-click
     * flag is cleared when it is counted.
     */
    public int eyeCount = 0;
    private final int viewPagerPos;
    private final EyeScoreClickInterface eyeScoreClickInterface;
    private final EyeUndoClickInterface eyeUndoClickInterface;
    private final TickUndoClickInterface tickUndoClickInterface;
    /**
     * Replaced on every bind, so it holds only the adapter of the most recently bound row. Each
     * row's inner list keeps its own instance.
     */
    private TestWordsAdapter testWordsAdapter;
    /**
     * Adapter position of the eye most recently opened, or -1 for none. Its current value is
     * copied into each TestWordsAdapter when that adapter is created.
     */
    private int eyeSelectedPosition = -1;
    /**
     * Highest adapter position bound with its eye open, or -1 until one is seen.
     */
    private int highestEyeClickedPos = -1;
    private EyeIdClickInterface eyeIdClickInterface;
    private final FontUtils fontUtils;

    public TestDetailsAdapter(AudioListner audioListner, ClickInterface clickInterface, Context context, List<Verse> verse, TestDetailsViewPagerFragment testDetailsViewPagerFragment, EyeClickInterface callback, TickClickInterface tickClickInterface, int viewPagerPos, EyeScoreClickInterface eyeScoreClickInterface, TickUndoClickInterface tickUndoClickInterface, EyeUndoClickInterface eyeUndoClickInterface) {
        this.audioListner = audioListner;
        this.context = context;
        this.clickInterface = clickInterface;
        this.verse = verse;
        this.testDetailsViewPagerFragment = testDetailsViewPagerFragment;
        this.callback = callback;
        this.tickClickInterface = tickClickInterface;
        this.tickUndoClickInterface = tickUndoClickInterface;
        this.eyeScoreClickInterface = eyeScoreClickInterface;
        this.eyeUndoClickInterface = eyeUndoClickInterface;
        fontUtils = new FontUtils();
        this.viewPagerPos = viewPagerPos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_viewpager_single_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.numberText.setText("" + verse.get(position).getId());
        fontUtils.setArabicFont(holder.wordText, "medium");
        fontUtils.setArabicFontFamily(holder.wordText, context);
        // The word adapter gets the whole verse list, this verse's words and switch flags, a
        // snapshot of eyeSelectedPosition, and this adapter.
        testWordsAdapter = new TestWordsAdapter(audioListner, context, verse, verse.get(position).getWord(), verse.get(position).isEyeClicked(), verse.get(position).isFirstSwitch(), verse.get(position).isMiddleSwitch(), verse.get(position).isLastSwitch(), verse.get(position).isAudioSwitch(), eyeSelectedPosition, viewPagerPos, verse.get(position).getId(), this);
        // A wrapping flexbox is used only when meanings are off and WORD_LENGTH is at most 50.
        // Otherwise a grid is used: MEANING true gives 2 columns, and MEANING false with
        // WORD_LENGTH 60 gives 3.
        if (!Constants.MEANING && Constants.WORD_LENGTH <= 50) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            holder.recycleView.setLayoutManager(flexboxLayoutManager);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, getSpanCount(Constants.MEANING));
            holder.recycleView.setLayoutManager(gridLayoutManager);
        }
        holder.recycleView.setAdapter(testWordsAdapter);
        if (verse.get(position).isEyeClicked()) {
            // Only raises the value, so rows that rebind while scrolling back up keep the highest.
            highestEyeClickedPos = Math.max(highestEyeClickedPos, position);
        }
        // The callback is registered again on every bind, and the last registration wins. The
        // position it writes only reaches word adapters created on later binds.
        testDetailsViewPagerFragment.setEyePositionInterface(position1 -> eyeSelectedPosition = position1);

        // Opening an eye marks the verse and records this row's position. Closing it reports the
        // verse id, clears the selection and, if the verse was ticked, signals an undo to the
        // eye-undo listener.
        holder.eyeLayout.setOnClickListener(view -> {
            try {
                if (!verse.get(position).isEyeClicked()) {
                    holder.eye.setImageResource(R.drawable.eye);
                    verse.get(position).setEyeClicked(true);
                    eyeSelectedPosition = holder.getAbsoluteAdapterPosition();
                } else {
                    eyeIdClickInterface.eyeClickedPosition(verse.get(position).getId());
                    holder.eye.setImageResource(R.drawable.ic_noun_eye);
                    verse.get(position).setEyeClicked(false);
                    eyeSelectedPosition = -1;
                    if (verse.get(position).isTicked()) {
                        eyeUndoClickInterface.eyeUndoClickInterface(true);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
            }
            // This runs even when the toggle threw IndexOutOfBoundsException, so every tap ends in
            // a full rebind.
            testWordsAdapter = null;
            notifyDataSetChanged();
        });

        // A verse is counted toward eyeCount on its first bind after opening. Clearing its flag
        // keeps later rebinds of the same verse from counting it again.
        if (verse.get(position).isEyeClicked()) {
            if (verse.get(position).isFirstClick()) {
                ++eyeCount;
                eyeScoreClickInterface.eyeClickedPosition(eyeCount);
                verse.get(position).setFirstClick(false);

            }
            holder.eye.setImageResource(R.drawable.eye);
            holder.wordText.setText(verse.get(position).getMeaningArabic());
            holder.wordText.setVisibility(View.VISIBLE);
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.tickIcon.setEnabled(true);
            // The tick listener is set only while the eye is open. Ticking raises count, reports
            // it, and sends false to the undo listener. Unticking sends true and leaves count
            // unchanged.
            holder.tickIcon.setOnClickListener(view -> {
                try {
                    if (!verse.get(position).isTicked()) {
                        holder.tickIcon.setImageResource(R.drawable.tick_icon_check);
                        verse.get(position).setTicked(true);
                        ++count;
                        tickClickInterface.TickClickedPosition(count);
                        tickUndoClickInterface.tickUndoClickInterface(false);
                    } else {
                        holder.tickIcon.setImageResource(R.drawable.tick_icon_uncheck);
                        verse.get(position).setTicked(false);
                        tickUndoClickInterface.tickUndoClickInterface(true);
                    }
                } catch (IndexOutOfBoundsException e) {
                }

                notifyDataSetChanged();
            });
        } else {
            holder.eye.setImageResource(R.drawable.ic_noun_eye);
            holder.wordText.setVisibility(View.GONE);
            holder.relativeLayout.setVisibility(View.GONE);
            // The tick icon is disabled so that a listener left on a recycled holder cannot fire.
            holder.tickIcon.setEnabled(false);
            // Hiding a verse clears its tick, so a closed verse is never left ticked.
            verse.get(position).setTicked(false);
        }
        // The icon is set from the flag after the eye branch, so it reflects the reset made for
        // hidden verses.
        if (verse.get(position).isTicked()) {
            holder.tickIcon.setImageResource(R.drawable.tick_icon_check);
        } else {
            holder.tickIcon.setImageResource(R.drawable.tick_icon_uncheck);
        }

        // Once any open eye has been bound, every bind reports the maximum. If rows 0 and 4 are
        // open, each bind reports 4.
        if (highestEyeClickedPos > -1) {
            callback.highestEyeClickedPosition(highestEyeClickedPos);
        }

    }

    public void setEyeClickedId(EyeIdClickInterface eyeClickedId) {
        eyeIdClickInterface = eyeClickedId;
    }


    @Override
    public int getItemCount() {
        return verse.size();
    }

    /**
     * MEANING is passed as the argument: true gives a 2-column grid and false gives 3 columns.
     */
    public int getSpanCount(boolean isMalayalam) {
        if (isMalayalam) {
            return 2;
        } else {
            return 3;
        }
    }

    public interface ClickInterface {
        void onCount(int count);

        void audioList(List<Audio> audios);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recycleView;
        LinearLayout eyeLayout;
        RelativeLayout relativeLayout;
        private final TextView numberText;
        private final ImageView tickIcon;
        private final TextView wordText;
        private final ImageView eye;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.number_tv);
            tickIcon = itemView.findViewById(R.id.tick);
            wordText = itemView.findViewById(R.id.tv_word);
            eye = itemView.findViewById(R.id.eye);
            recycleView = itemView.findViewById(R.id.testDetailRecycler);
            eyeLayout = itemView.findViewById(R.id.eye_layout);
            relativeLayout = itemView.findViewById(R.id.relativelayout);
        }
    }
}
