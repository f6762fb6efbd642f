/*
 * Binds one verse's words into rows and hides or shows each word's text and its meaning line
 * according to switches fixed at construction. Eye mode hides every word, while the first, middle
 * and last switches reveal only the word at index 0, (size-1)/2 or size-1. Tapping a row whose
 * word is invisible reveals it and records a WordsClickModelClass in the shared static
 * wordClickedModel list, keyed by row position, verse id and pager position. Outside eye mode,
 * each bind replays that list, so revealed words stay shown when rows are recycled. The owning
 * TestDetailsAdapter's eye callback disables matching records by setting their position to -1.
 */
package com.fenrovio.Adapter;

import static com.fenrovio.utils.Constants.MEANING;
import static com.fenrovio.utils.Constants.WORD_LENGTH;
import static com.fenrovio.utils.Constants.wordClickedModel;
import static com.fenrovio.utils.Constants.wordIndex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.TestDetails.Verse;
import com.fenrovio.Models.TestDetails.Word;
import com.fenrovio.Models.TestDetails.WordsClickModelClass;
import com.fenrovio.R;
import com.fenrovio.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class TestWordsAdapter extends RecyclerView.Adapter<TestWordsAdapter.ViewHolder> {

    private final Context context;
    List<Word> words;
    List<Verse> verse;
    AudioListner audioListner;
    /**
     * Display flags read on every bind; eye mode takes precedence over the first, middle and last
     * switches, which are tested only when it is off.
     */
    boolean firstSwitch,audioSwitch, middleSwitch, lastSwitch,isEyeImageClicked;
    /**
     * Index into verse for the verse whose audio link this adapter plays; the constructor always
     * replaces the -1.
     */
    private int adapterPosition = -1;
    TestDetailsAdapter testDetailsAdapter;
    private FontUtils fontUtils;
    WordsClickModelClass wordsClickModelClass;
    private int viewPagerPosition;
    private int verseId;
    public int count=0;

    /**
     * verseId must be non-null because it is unboxed into an int field, and words must be non-null
     * because its size is read at once.
     */
    public TestWordsAdapter(AudioListner audioListner,Context context, List<Verse> verse, List<Word> words, boolean isEyeImageClicked, boolean firstSwitch,
                            boolean middleSwitch, boolean lastSwitch,boolean audioSwitch,int adapterPosition,int viewPagerPosition ,Integer verseId, TestDetailsAdapter testDetailsAdapter) {
        this.audioListner=audioListner;
        this.context = context;
        this.verse=verse;
        this.words=words;
        this.isEyeImageClicked=isEyeImageClicked;
        this.firstSwitch=firstSwitch;
        this.middleSwitch=middleSwitch;
        this.lastSwitch=lastSwitch;
        this.audioSwitch=audioSwitch;
        this.adapterPosition=adapterPosition;
        fontUtils = new FontUtils();
        this.viewPagerPosition=viewPagerPosition;
        this.verseId=verseId;
        this.testDetailsAdapter=testDetailsAdapter;
        // Writes the shared static WORD_LENGTH, so after construction it holds this adapter's word
        // count.
        WORD_LENGTH=words.size();
    }

    @Override
    public TestWordsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_words_single_item, parent, false);
        return new TestWordsAdapter.ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(final TestWordsAdapter.ViewHolder holder, int position) {
        // Builds a one-item audio list from the verse at adapterPosition; if that index is out of
        // range the exception is swallowed and the list stays empty, and a null link shows a toast
        // on every bind.
        List<Audio> list=new ArrayList<>();
        try{
            if(verse.get(adapterPosition).getAudioLink()!=null){
                list.add(new Audio("1","1",null,"001001.mp3",null,verse.get(adapterPosition).getAudioLink(),null,null,null, 0,0));

            }else{
                Toast.makeText(context,"No audio found",Toast.LENGTH_LONG).show();
            }
        }catch (IndexOutOfBoundsException e){
        }


        // Each bind hands the parent adapter a callback that, given an eye-clicked id, sets
        // position -1 on each recorded click whose adapter id contains that id's text, so the
        // replay loop at the end of this method no longer matches those records.
        testDetailsAdapter.setEyeClickedId(eyeClickedId->{
            for (int i = 0; i < wordClickedModel.size(); i++) {
                if(wordClickedModel.get(i).getAdapterId().contains(String.valueOf(eyeClickedId))){
                    wordClickedModel.get(i).setPosition(-1);
                }
            }
        });
        fontUtils.setArabicFont(holder.wordText,"medium");
        fontUtils.setArabicFontFamily(holder.wordText,context);

        // Sets the default meaning visibility from the shared MEANING flag; the switch branches
        // below override it for hidden words.
        if(MEANING){
            holder.malayalamWord.setVisibility(View.VISIBLE);
            holder.malayalamWord.setText(words.get(position).getMalayalamWord());
        }else{
            holder.malayalamWord.setVisibility(View.GONE);
        }
        holder.wordText.setText(words.get(position).getWordName());
        // The tap only acts when the word is INVISIBLE, so GONE words in eye mode and already
        // shown words are not recorded; position is captured from this bind.
        holder.layout.setOnClickListener(view -> {
            Log.d("list length","length : "+words.size());
            if(holder.wordText.getVisibility()==View.INVISIBLE) {
                if (MEANING) {
                    holder.malayalamWord.setVisibility(View.VISIBLE);
                } else {
                    holder.malayalamWord.setVisibility(View.GONE);
                }
                holder.wordText.setVisibility(View.VISIBLE);
                // A fresh record per reveal stores exactly the three keys that the replay loop
                // compares.
                wordsClickModelClass = new WordsClickModelClass();
                wordsClickModelClass.setPosition(position);
                // The ids are stored with a trailing comma, e.g. wordIndex + 7 gives "…7,", and
                // are later compared whole.
                wordsClickModelClass.setAdapterId(wordIndex + verseId + ",");
                wordsClickModelClass.setViewPagerPosition(wordIndex + viewPagerPosition + ",");
                wordClickedModel.add(wordsClickModelClass);
                Log.i("wordsclickmodel", "verse id : " + verseId);
                Log.i("wordsclickmodel", "viewpager position : " + viewPagerPosition);

                Log.i("wordsclick_position", " position : " + position);

                Log.i("wordsclickmodel", "list : " + wordClickedModel);
            }
        });

        // With audio and eye both on, every bind sends the audio list, which may be empty, with
        // tag "1" to the listener and then hides the row the same way as plain eye mode.
        if((audioSwitch) &&isEyeImageClicked){

            audioListner.dataaudipassing(list,"1");
            holder.wordText.setVisibility(View.GONE);
            holder.malayalamWord.setVisibility(View.GONE);
            holder.view.setVisibility(View.INVISIBLE);

        }
       else if(isEyeImageClicked){
            // GONE removes the word and meaning from layout, and the INVISIBLE divider view keeps
            // its space.
            holder.wordText.setVisibility(View.GONE);
            holder.malayalamWord.setVisibility(View.GONE);
            holder.view.setVisibility(View.INVISIBLE);

        }

        else if(firstSwitch&&middleSwitch&&lastSwitch){
            if(position==0 || position==(words.size()-1)/2 || position==words.size()-1) {
                holder.wordText.setText(words.get(position).getWordName());
                holder.wordText.setVisibility(View.VISIBLE);
                if (MEANING) {
                    holder.malayalamWord.setText(words.get(position).getMalayalamWord());
                    holder.malayalamWord.setVisibility(View.VISIBLE);
                } else {
                    holder.malayalamWord.setVisibility(View.GONE);
                }
            }else{
                // Hidden words use INVISIBLE rather than GONE so the row keeps its width and the
                // tap handler's INVISIBLE check can reveal them.
                holder.wordText.setVisibility(View.INVISIBLE);
                holder.malayalamWord.setVisibility(View.INVISIBLE);

            }
        }else if(firstSwitch&&middleSwitch){
            // First plus middle: with 5 words, only indices 0 and 2 are shown.
            if(position==0 || position==(words.size()-1)/2) {
                holder.wordText.setText(words.get(position).getWordName());
                holder.wordText.setVisibility(View.VISIBLE);

                if (MEANING) {
                    holder.malayalamWord.setText(words.get(position).getMalayalamWord());
                    holder.malayalamWord.setVisibility(View.VISIBLE);
                } else {
                    holder.malayalamWord.setVisibility(View.GONE);
                }
            }else{
                holder.wordText.setVisibility(View.INVISIBLE);
                holder.malayalamWord.setVisibility(View.INVISIBLE);

            }

        }


        else if(firstSwitch&&lastSwitch){
            // First plus last: with 5 words, only indices 0 and 4 are shown.
            if(position==0  || position==words.size()-1) {
                holder.wordText.setText(words.get(position).getWordName());
                holder.wordText.setVisibility(View.VISIBLE);
                if (MEANING) {
                    holder.malayalamWord.setText(words.get(position).getMalayalamWord());
                    holder.malayalamWord.setVisibility(View.VISIBLE);
                } else {
                    holder.malayalamWord.setVisibility(View.GONE);
                }
            }else {
                holder.wordText.setVisibility(View.INVISIBLE);
                holder.malayalamWord.setVisibility(View.INVISIBLE);
            }

        }else if(middleSwitch&&lastSwitch){
            // Middle plus last: with 5 words, only indices 2 and 4 are shown.
            if(position==(words.size()-1)/2  || position==words.size()-1) {
                holder.wordText.setText(words.get(position).getWordName());
                holder.wordText.setVisibility(View.VISIBLE);
                if (MEANING) {
                    holder.malayalamWord.setText(words.get(position).getMalayalamWord());
                    holder.malayalamWord.setVisibility(View.VISIBLE);
                } else {
                    holder.malayalamWord.setVisibility(View.GONE);
                }
            }else {
                holder.wordText.setVisibility(View.INVISIBLE);
                holder.malayalamWord.setVisibility(View.INVISIBLE);

            }

        }

        else if(firstSwitch){
            if(position==0) {
                holder.wordText.setText(words.get(position).getWordName());
                holder.wordText.setVisibility(View.VISIBLE);
                if (MEANING) {
                    holder.malayalamWord.setText(words.get(position).getMalayalamWord());
                    holder.malayalamWord.setVisibility(View.VISIBLE);
                } else {
                    holder.malayalamWord.setVisibility(View.GONE);
                }
            }else{
                holder.wordText.setVisibility(View.INVISIBLE);
                holder.malayalamWord.setVisibility(View.INVISIBLE);

            }

        }

        else if(middleSwitch) {
            // Same middle rule as above; a 2-word verse shows index 0, since (2-1)/2 = 0.
            if (position == ((words.size() - 1) / 2)) {
                holder.wordText.setText(words.get(position).getWordName());
                holder.wordText.setVisibility(View.VISIBLE);
                if (MEANING) {
                    holder.malayalamWord.setText(words.get(position).getMalayalamWord());
                    holder.malayalamWord.setVisibility(View.VISIBLE);
                } else {
                    holder.malayalamWord.setVisibility(View.GONE);
                }
            } else{
                holder.wordText.setVisibility(View.INVISIBLE);
                holder.malayalamWord.setVisibility(View.INVISIBLE);
            }

        }


        else if(lastSwitch){
            // With an empty word list no row is bound, so size-1 = -1 never meets a position.
            if(position==words.size()-1) {
                holder.wordText.setText(words.get(position).getWordName());
                holder.wordText.setVisibility(View.VISIBLE);
                if (MEANING) {
                    holder.malayalamWord.setText(words.get(position).getMalayalamWord());
                    holder.malayalamWord.setVisibility(View.VISIBLE);
                } else {
                    holder.malayalamWord.setVisibility(View.GONE);
                }
            }else {
                holder.wordText.setVisibility(View.INVISIBLE);
                holder.malayalamWord.setVisibility(View.INVISIBLE);

            }

        }

        else {
            // With no switch on, every word starts hidden and the divider view is made visible;
            // words appear only through taps or replayed records.
            holder.wordText.setVisibility(View.INVISIBLE);
            holder.malayalamWord.setVisibility(View.INVISIBLE);
            holder.view.setVisibility(View.VISIBLE);
        }
        // Skipped in eye mode so replayed records cannot undo the GONE state set above.
        if(!wordClickedModel.isEmpty() && !isEyeImageClicked){
            // Scans every record; any match re-shows this row's word and, per MEANING, its
            // meaning, overriding the hiding done by the switch branches.
            for(int i=0; i<wordClickedModel.size();i++){
                Log.i("wordClickedModel List:","List : "+wordClickedModel);
                // All three must match: same row, same adapter id and same pager id, both compared
                // whole in the form they were stored.
                if(position== wordClickedModel.get(i).getPosition()&&(wordClickedModel.get(i).getAdapterId().equals(wordIndex + verseId + ","))&&(wordClickedModel.get(i).getViewPagerPosition().equals(wordIndex + viewPagerPosition + ","))){
                    Log.i("wordClickedModel List2:","List2 : "+ words.get(position).getWordName()  );
                    holder.wordText.setText(words.get(position).getWordName());
                    holder.wordText.setVisibility(View.VISIBLE);
                    if (MEANING) {
                        holder.malayalamWord.setText(words.get(position).getMalayalamWord());
                        holder.malayalamWord.setVisibility(View.VISIBLE);
                    } else {
                        holder.malayalamWord.setVisibility(View.GONE);
                    }

                }
            }


    }

    }

    @Override
    public int getItemCount() {
        // One row per word, read live from the words list.
        return words.size();
    }

    /**
     * Caches the row's views once per inflated layout so binds do not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView wordText;
        private TextView malayalamWord;
        private View view;
        private View viewMalayalam;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.tv_word);
            malayalamWord = itemView.findViewById(R.id.tv_malayalam_meaning);
            // The view with id view is only toggled between visible and invisible by the eye and
            // no-switch branches.
            view = itemView.findViewById(R.id.view);
            // The outer layout is the tap target, so a tap anywhere on the row reaches the reveal
            // handler.
            layout = itemView.findViewById(R.id.main_word_layout);
        }
    }
}
