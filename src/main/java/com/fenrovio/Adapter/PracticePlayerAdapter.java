/*
 * Fills a practice list from VerseAudio items, writing each item's Arabic meaning, Malayalam
 * meaning, surah number and ayat number into four text views of an inflated row. The host passes
 * in a PracticePlayerInterface and the list through the constructor.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Models.VerseAudio;
import com.fenrovio.R;
import com.fenrovio.utils.FontUtils;

import java.util.List;

public class PracticePlayerAdapter extends RecyclerView.Adapter<PracticePlayerAdapter.ViewHolder> {
    private List<VerseAudio> practiceList;
    private PracticePlayerInterface practicePlayerInterface;
    private Context context;
    private boolean showVerse = false;
    private FontUtils fontUtils;

    /**
     * Holds the caller's list by reference, so later changes to that list show only after the
     * adapter is notified.
     */
    public PracticePlayerAdapter(Context context, PracticePlayerInterface practicePlayerInterface, List<VerseAudio> practiceList) {
        this.practiceList = practiceList;
        this.practicePlayerInterface = practicePlayerInterface;
        this.context = context;
        fontUtils = new FontUtils();
    }

    @Override
    public PracticePlayerAdapter.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.practice_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PracticePlayerAdapter.ViewHolder holder, int i) {
        // All four texts are rewritten on each bind, so a recycled row keeps no text from the item
        // it showed before.
        holder.arabicTxtVw.setText(practiceList.get(i).getMeaning_arabic());
        holder.malayalamTxtVw.setText(practiceList.get(i).getMeaning_malayalam());
        holder.suraTxtVw.setText(practiceList.get(i).getSurah_no());
        holder.ayatTxtVw.setText(practiceList.get(i).getAyat_no());
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so the list must not be null.
        return practiceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView arabicTxtVw, malayalamTxtVw, suraTxtVw, ayatTxtVw;

        /**
         * Each view is found once per inflated row and reused on every later bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            arabicTxtVw = (TextView) itemView.findViewById(R.id.arabicTxtVw);
            malayalamTxtVw = (TextView) itemView.findViewById(R.id.malayalamTxtVw);
            ayatTxtVw = (TextView) itemView.findViewById(R.id.ayatTxtVw);
            suraTxtVw = (TextView) itemView.findViewById(R.id.suraTxtVw);
        }
    }

    /**
     * Declares the single callback a host implements and supplies through the constructor.
     */
    public interface PracticePlayerInterface {
        void maximize();
    }
}
