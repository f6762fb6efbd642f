/*
 * Shows one question-and-answer entry: it reads topic names and ids from the fragment arguments,
 * asks GeneralQuestionDetailsController to fetch that question, and fills the text, media pager
 * and buttons when the controller calls back fetchingSuccess or fetchingFailure. The image, video
 * and reference buttons and pager media selections open other fragments through the host
 * activity's Utility.OnFragmnetSwitch callback. The audio button hands the collected audio list to
 * the host activity as an AllAudioListner. Favorite state lives in a Room table reached through
 * QAFavoritesDao; it is read when the view is built and can be toggled only after a successful
 * fetch.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrovio.Adapter.ViewPagerAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.GeneralQuestionDetailsController;
import com.fenrovio.Listeners.AllAudioListner;
import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Listeners.GeneralQuestionDetailsListener;
import com.fenrovio.Listeners.MediaSelectionListener;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.GeneralQa.Image;
import com.fenrovio.Models.GeneralQa.Questions;
import com.fenrovio.Models.GeneralQa.Video;
import com.fenrovio.Models.MediaModel;
import com.fenrovio.Models.QAFavorite;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.QAFavoritesDao;
import com.fenrovio.Views.BottomSheet.ShareBottomSheet;
import com.fenrovio.Views.DepthPageTransformer;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneralQuestionAndAnswerDetailFragment extends BaseFragment implements MediaSelectionListener,
        GeneralQuestionDetailsListener {

    /**
     * Argument keys read in onCreate; callers must store plain strings under these keys in the
     * fragment's Bundle.
     */
    public static String TOPIC_NAME = "TOPIC_NAME";
    public static String SUBTOPIC_NAME = "SUB_TOPIC";
    public static String SUB_TOPIC_ID = "SUB_TOPIC_ID";
    public static String QUESTION_ID = "QUESTION_ID";

    private TextView txtQuestion, txtAnswer, txtTopic, txtSubTopic;
    LinearLayout mediaLayout;
    ImageView btnShare, btnImage, btnVideo, btnAudio, btnFavorite, btnReference;
    private GeneralQuestionDetailsController generalQuestionDetailsController;
    ViewPager viewPager;
    ViewPagerAdapter mViewPagerAdapter;
    AppDatabase appDatabase;
    QAFavoritesDao qaFavoritesDao;
    List<QAFavorite> favoriteList;
    ProgressBar progressBar;
    private AudioListner audioListner;
    private AllAudioListner allAudioListner;
    /**
     * Filled only by fetchingSuccess, which appends and never clears it; setIcons and the audio
     * button both read it.
     */
    List<Audio> audioList = new ArrayList<>();
    RecyclerView recyclerView;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;

    boolean isFavorite = false;
    /**
     * The empty-string defaults stay only when no arguments Bundle is set; if a Bundle is present
     * but lacks a key, Bundle.getString returns null and replaces the default.
     */
    String topicName = "", subTopicName = "", subTopicId = "", questionId = "";

    Context context;

    /**
     * Stores the caller's context; when the system recreates the fragment it uses the no-argument
     * constructor, so onCreate must supply the context then.
     */
    public GeneralQuestionAndAnswerDetailFragment(Context context) {
        this.context = context;
    }

    public GeneralQuestionAndAnswerDetailFragment() {
        // Required empty public constructor
    }

    public static GeneralQuestionAndAnswerDetailFragment newInstance() {
        GeneralQuestionAndAnswerDetailFragment fragment = new GeneralQuestionAndAnswerDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the attached context only when none was passed to the constructor, so
        // later resource and database calls have a non-null context.
        if (context == null) {
            context = getContext();
        }
        if (getArguments() != null) {
            topicName = getArguments().getString(TOPIC_NAME);
            subTopicName = getArguments().getString(SUBTOPIC_NAME);
            subTopicId = getArguments().getString(SUB_TOPIC_ID);
            questionId = getArguments().getString(QUESTION_ID);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_general_question_and_answer_detail, container, false);
        // mainFunction binds the views, wires the buttons and starts the fetch, so every field it
        // sets is ready once the view is returned.
        mainFunction(view);
        return view;
    }

    private void mainFunction(View view) {
        btnShare = view.findViewById(R.id.btnShare);
        btnImage = view.findViewById(R.id.btnImage);
        btnVideo = view.findViewById(R.id.btnVideo);
        btnAudio = view.findViewById(R.id.btnAudio);
        btnFavorite = view.findViewById(R.id.btnFavorites);

        viewPager = view.findViewById(R.id.viewPager);
        btnReference = view.findViewById(R.id.btnReference);

        txtQuestion = view.findViewById(R.id.txtQuestion);
        txtAnswer = view.findViewById(R.id.txtAnswer);
        txtTopic = view.findViewById(R.id.txtTopic);
        txtSubTopic = view.findViewById(R.id.txtSubTopic);
        progressBar = view.findViewById(R.id.progressBar);
        mediaLayout = view.findViewById(R.id.layout_media_list);
        // Both casts require the host activity to implement AllAudioListner and
        // Utility.OnFragmnetSwitch; otherwise they throw ClassCastException here.
        allAudioListner = (AllAudioListner) getActivity();

        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        recyclerView = view.findViewById(R.id.mediaListRv);
        generalQuestionDetailsController = new GeneralQuestionDetailsController(this, getActivity());
        // The result arrives through this fragment's fetchingSuccess or fetchingFailure, since the
        // fragment is passed as the listener.
        generalQuestionDetailsController.startfetching(subTopicId, questionId);
        // context is set by the one-argument constructor, or in onCreate when the fragment is built
        // with newInstance() or the empty constructor.
        appDatabase = AppDatabase.getDatabase(context);
        qaFavoritesDao = appDatabase.QAFavouritesDao();
        // Shows the stored favorite state right away, before any fetch result, using the ids from
        // the arguments.
        setFavoriteButton();
        txtTopic.setText(topicName);
        txtSubTopic.setText(subTopicName);
        btnShare.setOnClickListener(view1 -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "QMT");
            // The shared text reads the current on-screen question and answer, so it contains the
            // loaded content only after fetchingSuccess has set them.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Topic : " + topicName + "\n" + "Sub topic : " +
                    subTopicName + "\n" + "Question : " + txtQuestion.getText().toString() + "\n" + "Answer : " + txtAnswer.getText().toString());
            startActivity(Intent.createChooser(sharingIntent, "Share Via"));
        });
        btnImage.setOnClickListener(v12 -> {
            ImageListFragment imageListFragment = new ImageListFragment(context);
            Bundle bundle = new Bundle();
            bundle.putString(ImageListFragment.SUB_TOPIC_ID, subTopicId);
            bundle.putString(ImageListFragment.QUESTION_ID, questionId);
            imageListFragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(imageListFragment, "", false);
        });
        btnVideo.setOnClickListener(v1 -> {
            VideoListFragment videoListFragment = new VideoListFragment(context);
            Bundle bundle = new Bundle();
            bundle.putString(VideoListFragment.SUB_TOPIC_ID, subTopicId);
            bundle.putString(VideoListFragment.QUESTION_ID, questionId);
            videoListFragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(videoListFragment, "", false);
        });

        btnAudio.setOnClickListener(view13 -> {
            // With no audio collected, for example after a failed fetch, this shows "No data
            // found" instead of opening playback.
            if (audioList != null && audioList.size() > 0 && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    boolean isRecitationAvailable = false;
                    for (int tracks = 0; tracks < audioList.size(); tracks++) {
                        // A recitation counts as available when any track's ayat number equals
                        // "1", ignoring case; the first match stops the loop.
                        if (audioList.get(tracks).getAyat_no().equalsIgnoreCase("1")) {
                            isRecitationAvailable = true;
                            break;
                        }
                    }
                    if (isRecitationAvailable) {
                        // Passes the whole list, not only the matching tracks, to the host
                        // activity with fixed "sura" and "Verse" labels.
                        allAudioListner.dataAudiPassing(audioList, "sura", "Verse");

                    } else
                        Toast.makeText(context, "No Data Available", Toast.LENGTH_SHORT).show();

                });
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), "No data found", Toast.LENGTH_LONG).show();
            }
        });

        btnReference.setOnClickListener(view12 -> {
            // Only the question id carries a value; the other keys are sent as empty strings for
            // the verse-list fragment to read.
            Bundle bundle = new Bundle();
            bundle.putString("REFERENCE_ID", "");
            bundle.putString("PAGE", "");
            bundle.putString("KEYWORD", "");
            bundle.putString("CHAPTERNAME", "");
            bundle.putString("QUESTIONID", questionId);

            MainTopicsIndexVerseListFragment mainTopicsIndexVerseListFragment = new MainTopicsIndexVerseListFragment();
            mainTopicsIndexVerseListFragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(mainTopicsIndexVerseListFragment, "", false);
        });
    }

    /**
     * Grays out and disables a button when its media list is empty; nothing here re-enables a
     * button, so the state holds for this view's lifetime.
     */
    private void setIcons(Questions questions) {
        if (audioList.isEmpty()) {
            btnAudio.setColorFilter(context.getResources().getColor(R.color.gray));
            btnAudio.setEnabled(false);
        }
        if (questions.getImage().isEmpty()) {
            btnImage.setColorFilter(context.getResources().getColor(R.color.gray));
            btnImage.setEnabled(false);
        }
        if (questions.getVideo().isEmpty()) {
            btnVideo.setColorFilter(context.getResources().getColor(R.color.gray));
            btnVideo.setEnabled(false);
        }
    }

    /**
     * Picks the selected or plain heart drawable depending on whether the DAO finds a row for this
     * question id and subtopic id pair.
     */
    private void setFavoriteButton() {
        QAFavorite qaFavorite = qaFavoritesDao.getIsFavourite(questionId, subTopicId);
        if (qaFavorite != null) {
            btnFavorite.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favourite_selected));
        } else {
            btnFavorite.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favourite));
        }
    }

    /**
     * Shows the share sheet in the activity's fragment manager under a fixed tag, so it needs the
     * fragment to be attached.
     */
    void showShareBottomSheet() {
        ShareBottomSheet shareBottomSheet = ShareBottomSheet.newInstance();
        shareBottomSheet.show(getActivity().getSupportFragmentManager(), "share_dialog_fragment");
    }

    /**
     * The qId argument is not used; both branches open the list for this fragment's own subtopic
     * and question ids.
     */
    @Override
    public void onMediaSelection(boolean isImage, String qId) {
        if (isImage) {
            ImageListFragment quizListFragment = new ImageListFragment(context);
            Bundle bundle = new Bundle();
            bundle.putString(ImageListFragment.SUB_TOPIC_ID, subTopicId);
            bundle.putString(ImageListFragment.QUESTION_ID, questionId);
            quizListFragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(quizListFragment, "", false);
        } else {
            VideoListFragment quizListFragment = new VideoListFragment(context);
            Bundle bundle = new Bundle();
            bundle.putString(VideoListFragment.SUB_TOPIC_ID, subTopicId);
            bundle.putString(VideoListFragment.QUESTION_ID, questionId);
            quizListFragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(quizListFragment, "", false);
        }
    }

    @Override
    public void fetchingFailure() {
        // Hiding the media row on failure keeps the image, video and audio buttons out of view
        // when nothing loaded.
        mediaLayout.setVisibility(View.GONE);
        if (getActivity() != null)
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void fetchingSuccess(Questions questions) {
        mediaLayout.setVisibility(View.VISIBLE);
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        // Images come first and videos second, each tagged "image" or "video"; the shuffle then
        // mixes them, so with two images and one video the pager gets three pages in a random
        // order on each load.
        ArrayList<MediaModel> mediaModels = new ArrayList<>();
        for (Image i : questions.getImage()) {
            mediaModels.add(new MediaModel(i.getId(), i.getType(), i.getThumbnailUrl(), i.getUrl(), "image"));
        }
        for (Video i : questions.getVideo()) {
            mediaModels.add(new MediaModel(i.getId(), i.getType(), i.getThumbnailUrl(), i.getUrl(), "video"));
        }
        Collections.shuffle(mediaModels);

        for (com.fenrovio.Models.GeneralQa.Audio audio : questions.getAudio()) {
            // Every remote audio entry becomes an Audio with the same fixed values and only its
            // own URL differing, which is what the audio button's check and the host's player
            // receive.
            audioList.add(new Audio("1", "1", null, "001001.mp3",
                    null, audio.getUrl(), null, null, null, 0, 0));
        }

        // Runs after the audio loop so the audio button is judged on this fetch's tracks rather
        // than an empty list.
        setIcons(questions);

        // Html.fromHtml turns the stored markup into styled text rather than showing raw tags.
        txtQuestion.setText(Html.fromHtml(questions.getQuestion()));
        txtAnswer.setText(Html.fromHtml(questions.getAnswer()));
        // The pager gets an adapter only when there is media; otherwise it is hidden instead of
        // shown empty.
        if (!mediaModels.isEmpty()) {
            mViewPagerAdapter = new ViewPagerAdapter(context, mediaModels, this);
            viewPager.setPageTransformer(true, new DepthPageTransformer());
            viewPager.setAdapter(mViewPagerAdapter);
        } else {
            viewPager.setVisibility(View.GONE);
        }

        // The listener is attached only on success because the inserted row needs the fetched
        // question and answer text; before that, tapping the button does nothing.
        btnFavorite.setOnClickListener(view -> {
            favoriteList = qaFavoritesDao.getQAFavoriteList();
            // With an empty table the entry is inserted directly; otherwise an existing row for
            // this pair is deleted and a missing one inserted. For example, a first tap adds the
            // row and a second tap removes it.
            if (!favoriteList.isEmpty()) {
                QAFavorite qaFavorite = qaFavoritesDao.getIsFavourite(questionId, subTopicId);
                if (qaFavorite != null) {
                    qaFavoritesDao.delete(qaFavorite);
                } else {
                    qaFavoritesDao.insert(new QAFavorite(questionId, subTopicId, questions.getQuestion(),
                            questions.getAnswer(), topicName, subTopicName));
                }
            } else {
                qaFavoritesDao.insert(new QAFavorite(questionId, subTopicId, questions.getQuestion(),
                        questions.getAnswer(), topicName, subTopicName));
            }
            // Re-reads the table so the icon matches the row just inserted or deleted.
            setFavoriteButton();
        });
    }

}
