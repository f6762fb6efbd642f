/*
 * Renders each dua of a topic as a full card: Arabic text, transliteration, translation, benefits
 * and a reference, with timer, play, share and favourite buttons. Font sizes and which sections
 * show come from SharedPreferences. The favourite state comes from a Room DAO queried during each
 * bind; both sources are set up in onCreateViewHolder. Taps go to DuaItemSelectedListener, and
 * play hands a one-item audio list to AudioListner. Holders are recycled, so every optional view,
 * colour and listener is set one way or the other on each bind.
 */
package com.fenrovio.Views.Fragments.dua.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Models.Audio;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.DuaFavoritesDao;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaItemSelectedListener;
import com.fenrovio.Views.Fragments.dua.models.DuaFavorite;
import com.fenrovio.Views.Fragments.dua.models.dua_category.DuaList;
import com.fenrovio.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class DuaDetailListAdapter extends RecyclerView.Adapter<DuaDetailListAdapter.ViewHolder> {
    Context context;
    AudioListner audioListner;
    DuaItemSelectedListener duaItemSelectedListener;
    List<DuaList> duaList;
    /**
     * Assigned in onCreateViewHolder. RecyclerView always creates a holder before it binds one, so
     * onBindViewHolder can read this and the DAO below.
     */
    private SharedPreferences sharedPreferences;
    AppDatabase appDatabase;
    DuaFavoritesDao duaFavoritesDao;

    public DuaDetailListAdapter(Context context, DuaItemSelectedListener duaItemSelectedListener, AudioListner audioListner, List<DuaList> duaList) {
        this.context = context;
        this.duaItemSelectedListener = duaItemSelectedListener;
        this.audioListner = audioListner;
        this.duaList = duaList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_category_detail_single_item, parent, false);
        sharedPreferences = context.getSharedPreferences("qmt", Context.MODE_PRIVATE);
        appDatabase = AppDatabase.getDatabase(context);
        duaFavoritesDao = appDatabase.DuaFavoriteDao();
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DuaFavorite duaFavorite;
        // One stored size drives four views, with a default of 14. The reference is drawn 3 units
        // larger and bold, so 14 gives 17 for the reference and 14 for transliteration,
        // translation and benefit.
        int malayalamFont = sharedPreferences.getInt("dual_malayalam_font", 14);
        holder.txtReference.setTextSize(malayalamFont + 3);
        holder.txtReference.setTypeface(null, Typeface.BOLD);
        holder.txtExpandedTransliteration.setTextSize(malayalamFont);
        holder.txtExpandedTranslation.setTextSize(malayalamFont);
        holder.txtExpandedBenefit.setTextSize(malayalamFont);

        FontUtils fontUtils = new FontUtils();
        // FontUtils sets the Arabic typeface on txtDua only. Its size is set further down from a
        // separate key that defaults to 24.
        fontUtils.setArabicFontFamily(holder.txtDua, context);
        // A non-null row from the DAO means this dua's id is stored as a favourite; null means it
        // is not.
        duaFavorite = duaFavoritesDao.getIsFavourite(duaList.get(position).getDuaId());

        List<Audio> audioList = new ArrayList<>();
        // Only a non-null, non-empty URL produces an Audio entry. Its other constructor arguments
        // are fixed values, so the list holds either zero items or one.
        if (duaList.get(position).getAudioUrl() != null && !duaList.get(position).getAudioUrl().equals(""))
            audioList.add(new Audio("1", "1", null, "001001.mp3", null, duaList.get(position).getAudioUrl(), null, null, null, 0, 0));

        // Picks the filled or outline heart from the DAO result above.
        if (duaFavorite != null) {
            holder.iconFavorite.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favourite_selected));
        } else {
            holder.iconFavorite.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favourite));
        }
        holder.txtDua.setTextSize(sharedPreferences.getInt("dual_arabic_font", 24));
        holder.iconTimer.setOnClickListener(view -> {
            duaItemSelectedListener.onTimerClicked(duaList.get(position));
        });
        // With no audio, the icon is greyed and any listener left by a recycled holder is removed.
        // In the other branch, clearColorFilter removes grey left over from an earlier row.
        if (audioList.isEmpty()) {
            holder.iconPlay.setColorFilter(context.getResources().getColor(R.color.gray2));
            holder.iconPlay.setOnClickListener(null);
        } else {
            holder.iconPlay.clearColorFilter();
            holder.iconPlay.setOnClickListener(view -> {
                audioListner.dataaudipassing(audioList, "1");
            });
        }
        holder.iconShare.setOnClickListener(view -> {
            // Each field passes through Html.fromHtml(...).toString(), so tags are stripped and
            // entities decoded before the plain strings reach the listener.
            duaItemSelectedListener.onShareClicked(Html.fromHtml(duaList.get(position).getDuaTitle()).toString(), Html.fromHtml(duaList.get(position).getDuaDescription()).toString(),
                    Html.fromHtml(duaList.get(position).getDuaDescription()).toString(),
                    Html.fromHtml(duaList.get(position).getArabicPrayer()).toString(),
                    Html.fromHtml(duaList.get(position).getTransliteration()).toString(),
                    Html.fromHtml(duaList.get(position).getTranslation()).toString(),
                    Html.fromHtml(duaList.get(position).getBenefits()).toString());

        });
        // After the listener runs, notifyItemChanged rebinds this row. The rebind queries the DAO
        // again, so the heart reflects whatever the listener stored.
        holder.iconFavorite.setOnClickListener(view -> {
            duaItemSelectedListener.onFavoritesClicked(duaList.get(position));
            notifyItemChanged(position);
        });


        // Transliteration is hidden unless its flag is set, with a default of false. Translation
        // is shown unless its flag is cleared, with a default of true.
        if (!sharedPreferences.getBoolean("show_translitration", false)) {
            holder.layoutTransliteration.setVisibility(View.GONE);
        } else
            holder.layoutTransliteration.setVisibility(View.VISIBLE);
        if (!sharedPreferences.getBoolean("show_translation", true)) {
            holder.layoutTranslation.setVisibility(View.GONE);
        } else
            holder.layoutTranslation.setVisibility(View.VISIBLE);

        // The number shown is the 1-based list position, not the dua id.
        holder.txtDuaId.setText("" + (position + 1));

        // A title that is empty or only whitespace hides the view. Otherwise the title is shown as
        // plain text, without HTML parsing.
        if (duaList.get(position).getDuaTitle().trim().isEmpty()) {
            holder.txtDuaTitle.setVisibility(View.GONE);
        } else {
            holder.txtDuaTitle.setVisibility(View.VISIBLE);
            holder.txtDuaTitle.setText(duaList.get(position).getDuaTitle());
        }

        if (duaList.get(position).getDuaDescription().trim().isEmpty()) {
            holder.txtDuaContent.setVisibility(View.GONE);
        } else {
            holder.txtDuaContent.setVisibility(View.VISIBLE);
            holder.txtDuaContent.setText(Html.fromHtml(duaList.get(position).getDuaDescription()));
        }
        Log.d("reference","ref : "+duaList.get(position).getReferenceText());
        // Arabic commas in the prayer are replaced with ASCII commas before it is displayed.
        holder.txtDua.setText((duaList.get(position).getArabicPrayer().replaceAll("،", ",")));
        holder.txtExpandedTranslation.setText(Html.fromHtml(duaList.get(position).getTranslation()));
        holder.txtExpandedTransliteration.setText(Html.fromHtml(duaList.get(position).getTransliteration()));
        holder.txtReference.setText(Html.fromHtml(duaList.get(position).getReferenceText()));
        holder.txtExpandedBenefit.setText(Html.fromHtml(duaList.get(position).getBenefits()));
        String[] reference;
        // Only a non-empty reference becomes clickable and blue. An empty reference gets the
        // original colour back and no listener.
        if (!duaList.get(position).getReferenceText().isEmpty()) {
            // A comma split of "2:201,202" gives ["2:201", "202"]; the resulting array is used
            // only to check its length before the colour and listener are set.
            reference = duaList.get(position).getReferenceText().split(",");
            Log.d("avalambam","referanceInIf : "+duaList.get(position).getReferenceText());
            try {

                if (reference.length != 0) {
                    Log.d("text reference", "reference : " + holder.txtReference);
                    holder.txtReference.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                    holder.txtReference.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // reference text is read as "chapter:verse,..."
                            String[] split1 = duaList.get(position).getReferenceText().split(":");
                            // The tap splits the text again, this time on the colon. "2:201,202"
                            // gives chapter "2" and the part "201,202", whose first comma item
                            // "201" is taken as the verse. Text with no colon has no split1[1],
                            // and the caught exception leaves the tap with no effect.
                            if (split1.length != 0) {
                                try {
                                    String chapterNo = split1[0];
                                    String verseNo = split1[1].split(",")[0];
                                    Log.d("chapter","chapterNo: " + chapterNo +
                                            "\n" +
                                            "verseNo: " + verseNo);
                                    duaItemSelectedListener.onReferenceClicked(chapterNo.trim(), chapterNo.trim(), verseNo.trim());
                                } catch (ArrayIndexOutOfBoundsException e) {

                                }
                            }

                        }
                    });
                }
            }catch (ArrayIndexOutOfBoundsException e){

            }
        } else {
            // referenceColors was read from the layout before any bind, so this undoes the blue
            // left by an earlier row. setClickable(false) is needed because
            // setOnClickListener(null) leaves the view clickable.
            holder.txtReference.setTextColor(holder.referenceColors);
            holder.txtReference.setOnClickListener(null);
            holder.txtReference.setClickable(false);
        }
        // The benefit section is hidden when the text is blank, even though its text was already
        // set above.
        if (duaList.get(position).getBenefits().trim().isEmpty()) {
            holder.layoutBenefit.setVisibility(View.GONE);
        } else {
            holder.layoutBenefit.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return duaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconTimer, iconPlay, iconFavorite, iconShare;
        LinearLayout layoutTransliteration, layoutTranslation;
        TextView txtDua, txtExpandedTransliteration, txtExpandedTranslation, txtExpandedBenefit, txtReference;
        TextView txtDuaId, txtDuaTitle, txtDuaContent;
        LinearLayout layoutBenefit, layoutReference;
        /**
         * Captured in the constructor right after the view lookup, before any bind can change the
         * reference colour.
         */
        ColorStateList referenceColors;

        public ViewHolder(@NonNull View view) {
            super(view);
            iconTimer = view.findViewById(R.id.icon_timer);
            iconPlay = view.findViewById(R.id.icon_play);
            iconFavorite = view.findViewById(R.id.icon_favorite);
            iconShare = view.findViewById(R.id.icon_share);
            layoutTransliteration = view.findViewById(R.id.layoutTransliteration);
            layoutTranslation = view.findViewById(R.id.layoutTranslation);
            txtDua = view.findViewById(R.id.txtDua);
            txtExpandedTransliteration = view.findViewById(R.id.txtExpandedTransliteration);
            txtExpandedTranslation = view.findViewById(R.id.expandedTranslation);
            txtExpandedBenefit = view.findViewById(R.id.expandedBenefit);
            txtReference = view.findViewById(R.id.expandedReference);
            referenceColors = txtReference.getTextColors();
            txtDuaId = view.findViewById(R.id.txtDuaId);
            txtDuaTitle = view.findViewById(R.id.duaTitle);
            txtDuaContent = view.findViewById(R.id.duaContent);
            layoutBenefit = view.findViewById(R.id.benefitExpandedView);
            layoutReference = view.findViewById(R.id.referenceExpandedView);
        }

    }
}
