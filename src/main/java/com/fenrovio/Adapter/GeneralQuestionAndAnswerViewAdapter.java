/*
 * Binds each Question to a card showing its HTML question and answer, a favourite icon looked up
 * in the Room favourites table, a horizontal media strip, and buttons for image, video, audio,
 * share, reference and favourite. Image, video, read-more and favourite taps, and media strip
 * selections (which return through onMediaSelection), go to the QuestionSelectedListener. Share
 * builds a text/plain chooser intent. Audio hands converted audio models to AudioListner.
 * Reference asks the hosting context, cast to Utility.OnFragmnetSwitch, to swap in a verse list
 * fragment. The DAO is fetched in onCreateViewHolder, so binding relies on RecyclerView creating a
 * holder before its first bind.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.exoplayer2.util.Log;
import com.fenrovio.Listeners.AllAudioListner;
import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Listeners.MediaSelectionListener;
import com.fenrovio.Models.GeneralQaList.Audio;
import com.fenrovio.Models.GeneralQaList.Question;
import com.fenrovio.Models.QAFavorite;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.QAFavoritesDao;
import com.fenrovio.Views.BottomSheet.ShareBottomSheet;
import com.fenrovio.Views.Fragments.MainTopicsIndexVerseListFragment;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class GeneralQuestionAndAnswerViewAdapter extends RecyclerView.Adapter<GeneralQuestionAndAnswerViewAdapter.ViewHolder> implements MediaSelectionListener {

    Context context;
    AllAudioListner allAudioListner;
    AudioListner audioListner;
    List<Question> questionList;
    List<QAFavorite> favoriteList;
    QuestionSelectedListener questionSelectedListener;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;
    String subTopicId;
    AppDatabase appDatabase;
    QAFavoritesDao qaFavoritesDao;

    String questionId = "";
    String topic, subTopic;
    boolean isFavoriteClicked = false;
    boolean shuffleQuestion = false;
    int selectedPosition = -1;

    /**
     * The question list is stored by reference, not copied, so the caller's later changes appear
     * only after a notify call.
     */
    public GeneralQuestionAndAnswerViewAdapter(Context context, AudioListner audioListner, List<Question> questionList, QuestionSelectedListener questionSelectedListener, String topic, String subTopic, String subTopicId) {
        this.context = context;
        this.audioListner = audioListner;
        this.questionList = questionList;
        this.questionSelectedListener = questionSelectedListener;
        this.topic = topic;
        this.subTopic = subTopic;
        this.subTopicId = subTopicId;
    }

    @Override
    public GeneralQuestionAndAnswerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.general_question_and_answer_view_single_item, viewGroup, false);


        // Every new holder reassigns these shared fields to the same database and DAO, and
        // onBindViewHolder reads qaFavoritesDao from here.
        appDatabase = AppDatabase.getDatabase(context);
        qaFavoritesDao = appDatabase.QAFavouritesDao();

        return new GeneralQuestionAndAnswerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Log.d("Viewattached", "true");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Question question = questionList.get(position);
        // The context is cast on every bind; a context that does not implement
        // Utility.OnFragmnetSwitch throws ClassCastException here.
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) context;

        List<Audio> mooAudioModels = question.getAudio();

        List<com.fenrovio.Models.Audio> audioModelList = new ArrayList<>();

        // Each audio entry becomes the app-wide Audio model, with only its URL taken from the
        // source and the other arguments fixed. No audio entries give an empty list, which greys
        // the audio button and makes its tap do nothing.
        for (Audio model : mooAudioModels) {
            com.fenrovio.Models.Audio audio = new com.fenrovio.Models.Audio("1", "1", null,
                    "001001.mp3", null, model.getUrl(), null, null, null, 0, 0);
            audioModelList.add(audio);
        }

        holder.txtQuestion.setText(Html.fromHtml(question.getQuestion()));
        holder.txtAnswer.setText(Html.fromHtml(question.getAnswer()));


        // A non-null row for this question and sub-topic pair means the question is a favourite;
        // the lookup runs on every bind, so the icon follows the stored state.
        QAFavorite qaFavorite = qaFavoritesDao.getIsFavourite(question.getQuestionId(), subTopicId);
        if (qaFavorite != null) {
            holder.btnFavorites.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favourite_selected));
        } else
            holder.btnFavorites.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favourite));

        // An empty image string makes the tap do nothing; otherwise only the question id is passed
        // on.
        holder.btnImage.setOnClickListener(view -> {
            if (!question.getImage().isEmpty()) {
                questionSelectedListener.onImageClicked(question.getQuestionId());
            }
        });

        // Same rule as the image button, keyed on the video string.
        holder.btnVideo.setOnClickListener(view -> {
            if (!question.getVideo().isEmpty()) {
                questionSelectedListener.onVideoClicked(question.getQuestionId());
            }
        });

        holder.txtReadMore.setOnClickListener(view -> questionSelectedListener.onReadMoreClicked(question));

        // Html.fromHtml turns the question and answer into styled text, and concatenating it into
        // the string keeps only plain text, without markup.
        holder.btnShare.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "QMT");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Topic : " + topic + "\n" +
                    "Sub topic : " + subTopic + "\n" +
                    "Question : " + Html.fromHtml(question.getQuestion()) + "\n" +
                    "Answer : " + Html.fromHtml(question.getAnswer())
            );
            context.startActivity(Intent.createChooser(sendIntent, "Share Via"));
        });

        holder.btnAudio.setOnClickListener(view -> {
            if (!audioModelList.isEmpty()) {
                audioListner.dataaudipassing(audioModelList, "1");
            }
        });

        // Only QUESTIONID carries a value; the other keys are sent as empty strings.
        holder.btnReference.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            bundle.putString("REFERENCE_ID", "");
            bundle.putString("PAGE", "");
            bundle.putString("KEYWORD", "");
            bundle.putString("CHAPTERNAME", "");
            bundle.putString("QUESTIONID", question.getQuestionId());

            MainTopicsIndexVerseListFragment fragment = new MainTopicsIndexVerseListFragment();
            fragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(fragment, "", false);

        });

        // The listener gets the position captured at bind time; notifyItemChanged then rebinds the
        // row, which reads the favourite state from the DAO again, so the icon shows whatever the
        // listener stored.
        holder.btnFavorites.setOnClickListener(view -> {
            questionSelectedListener.onFavoritesClicked(question, position);
            notifyItemChanged(position);
        });

        // Each bind creates a new layout manager and media adapter, passing this adapter as the
        // MediaSelectionListener, so media taps return through onMediaSelection.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        QuestionAndAnswerViewMediaAdapter mediaAdapter = new QuestionAndAnswerViewMediaAdapter(context, question.getMediaModels(), this, question.getQuestionId());
        holder.recyclerView.setAdapter(mediaAdapter);

        // Runs after the audio list is built, because the audio icon colour depends on whether
        // that list is empty.
        setIcons(holder, question, audioModelList);
    }

    /**
     * Grey marks a media type the question lacks; black marks one it has.
     */
    private void setIcons(ViewHolder holder, Question question, List<com.fenrovio.Models.Audio> audioModelList) {
        if (audioModelList.isEmpty()) {
            holder.btnAudio.setColorFilter(context.getResources().getColor(R.color.gray));
        } else {
            holder.btnAudio.setColorFilter(context.getResources().getColor(R.color.black));
        }

        if (question.getImage().isEmpty()) {
            holder.btnImage.setColorFilter(context.getResources().getColor(R.color.gray));
        } else {
            holder.btnImage.setColorFilter(context.getResources().getColor(R.color.black));
        }

        if (question.getVideo().isEmpty()) {
            holder.btnVideo.setColorFilter(context.getResources().getColor(R.color.gray));
        } else {
            holder.btnVideo.setColorFilter(context.getResources().getColor(R.color.black));
        }

        // The length is that of the raw answer string with its HTML tags, not the displayed text.
        if (question.getAnswer().length() > 105) {
            holder.txtReadMore.setVisibility(View.VISIBLE);
        } else {
            holder.txtReadMore.setVisibility(View.GONE);
        }

        // This replaces the length-based result above. A list with exactly one question shows the
        // full answer and hides read-more. Any larger list shows read-more whatever the answer
        // length, so a 40-character answer among 3 questions still gets the link.
        if (questionList.size() == 1) {
            holder.txtReadMore.setVisibility(View.GONE);
            holder.txtAnswer.setMaxLines(Integer.MAX_VALUE);
        } else {
            holder.txtReadMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public void onMediaSelection(boolean fromImage, String questionId) {
        questionSelectedListener.onMediaClicked(fromImage, questionId);
    }

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    void showShareBottomSheet() {
        ShareBottomSheet shareBottomSheet = ShareBottomSheet.newInstance();
        shareBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), "share_dialog_fragment");

    }

    void setMediaModels() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView btnImage;
        ImageView btnVideo;
        ImageView btnAudio;
        ImageView btnShare;
        ImageView btnFavorites;
        ImageView btnReference;
        RecyclerView recyclerView;
        TextView txtReadMore;
        TextView txtQuestion;
        TextView txtAnswer;

        public ViewHolder(View v) {
            super(v);
            btnImage = (ImageView) v.findViewById(R.id.btnImage);
            btnVideo = (ImageView) v.findViewById(R.id.btnVideo);
            btnAudio = (ImageView) v.findViewById(R.id.btnAudio);
            btnShare = (ImageView) v.findViewById(R.id.btnShare);
            btnFavorites = (ImageView) v.findViewById(R.id.btnFavorites);
            btnReference = (ImageView) v.findViewById(R.id.btnReference);

            txtReadMore = (TextView) v.findViewById(R.id.txtReadMore);
            recyclerView = (RecyclerView) v.findViewById(R.id.mediaListRv);
            txtQuestion = (TextView) v.findViewById(R.id.txtQuestion);
            txtAnswer = (TextView) v.findViewById(R.id.txtAnswer);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Change animations are turned off on the default animator (the cast assumes it is a
            // SimpleItemAnimator), then the animator is removed, so the inner media list updates
            // without animation.
            recyclerView.setItemAnimator(null);
        }
    }

    /**
     * Implemented by the host to handle row actions; the adapter keeps no state of its own about
     * what the host does in response.
     */
    public interface QuestionSelectedListener {
        /**
         * fromImage is passed through as QuestionAndAnswerViewMediaAdapter reports it.
         */
        void onMediaClicked(boolean fromImage, String questionId);

        void onImageClicked(String questionId);

        void onVideoClicked(String questionId);

        void onReadMoreClicked(Question answerModel);

        /**
         * position is the bind-time row index; the adapter rebinds that row right after this
         * returns.
         */
        void onFavoritesClicked(Question answerModel, int position);

        void onAudioClicked();

        void onReferenceClicked();
    }
}
