/*
 * Shows the questions and answers of one subtopic. onCreate takes the topic name, subtopic name
 * and subtopic id from the arguments or from PreferenceManager, and onCreateView binds the views
 * and starts a GeneralQuestionListController fetch for that id. The outcome arrives in
 * fetchingSuccess or fetchingFailure; on success each question gets a shuffled list of its videos
 * and images before the list goes to GeneralQuestionAndAnswerViewAdapter. Taps on a row come back
 * through the QuestionSelectedListener methods, which either toggle the favorite in the Room
 * database or open image, video or detail fragments through the host activity's fragment switcher,
 * each carrying the subtopic id.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenrovio.Adapter.GeneralQuestionAndAnswerViewAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.GeneralQuestionListController;
import com.fenrovio.Listeners.AllAudioListner;
import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Listeners.GeneralQuestionListListener;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.Favorites;
import com.fenrovio.Models.GeneralQaList.Question;
import com.fenrovio.Models.MediaModel;
import com.fenrovio.Models.QAFavorite;
import com.fenrovio.Models.SpinnerchapterlistModel;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.QAFavoritesDao;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneralQuestionAndAnswerViewFragment extends BaseFragment implements AudioListner, GeneralQuestionListListener, GeneralQuestionAndAnswerViewAdapter.QuestionSelectedListener {
    RecyclerView recyclerView;
    ProgressBar progressBar;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;
    /**
     * These are the Bundle keys callers use to pass the topic, the subtopic and the subtopic id,
     * and onCreate reads the same three keys.
     */
    public static String TOPIC_NAME = "TOPIC_NAME";
    public static String SUBTOPIC_NAME = "SUB_TOPIC";
    public static String SUB_TOPIC_ID = "SUB_TOPIC_ID";
    /**
     * These start empty and are overwritten in onCreate; they label the header, choose what the
     * controller fetches, and are copied into every favorite row and every fragment opened from
     * here.
     */
    private String topicName = "", subTopic = "", subTopicId = "";
    private GeneralQuestionListController generalQuestionListController;
    ArrayList<Favorites> favorites = new ArrayList<>();
    private TextView txtTopic, txtSubTopic;
    private AllAudioListner allAudioListner;
    private AppDatabase appDatabase;
    private QAFavoritesDao qaFavoritesDao;
    Utility.menuIconChange OnMenuIconChange;
    Context context;

    public GeneralQuestionAndAnswerViewFragment() {
    }
    /**
     * The context passed here is used for the database, the controller and the adapter; when the
     * system recreates the fragment through the empty constructor, onCreate takes the activity's.
     */
    public GeneralQuestionAndAnswerViewFragment(Context context) {
        this.context = context;

    }
    public static GeneralQuestionAndAnswerViewFragment newInstance(Context context) {
        GeneralQuestionAndAnswerViewFragment fragment = new GeneralQuestionAndAnswerViewFragment(context);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getContext();
        }
        // Arguments take priority. Only when no Bundle was set does the fragment fall back to the
        // topic, subtopic and subtopic id stored in PreferenceManager.
        if(getArguments()!=null) {
            topicName = getArguments().getString(TOPIC_NAME);
            subTopic = getArguments().getString(SUBTOPIC_NAME);
            subTopicId = getArguments().getString(SUB_TOPIC_ID);
        }else {
            topicName=PreferenceManager.getManager().getTopic();
            subTopic=PreferenceManager.getManager().getSubTopic();
            subTopicId=PreferenceManager.getManager().getSubTopicId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_general_question_and_answer_view, container, false);
        mainFunction(mFragmentView);
        return mFragmentView;
    }

    private void mainFunction(View mFragmentView) {
        // The host activity must implement Utility.menuIconChange, Utility.OnFragmnetSwitch and
        // AllAudioListner, or these casts throw ClassCastException.
        OnMenuIconChange=(Utility.menuIconChange)getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        recyclerView = mFragmentView.findViewById(R.id.questionViewRv);
        txtTopic = mFragmentView.findViewById(R.id.txtTopic);
        txtSubTopic = mFragmentView.findViewById(R.id.subTopic);
        progressBar = mFragmentView.findViewById(R.id.progressBar);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no item animator, changes the adapter reports are redrawn in place without any
        // animation.
        recyclerView.setItemAnimator(null);
        appDatabase = AppDatabase.getDatabase(context);
        txtTopic.setText(topicName);
        txtSubTopic.setText(subTopic);
        allAudioListner = (AllAudioListner) getActivity();
        // The controller is given this fragment as its listener and the subtopic id chosen in
        // onCreate; the progress bar is hidden only in the fetchingSuccess and fetchingFailure
        // callbacks.
        generalQuestionListController = new GeneralQuestionListController(this, context);
        generalQuestionListController.startfetching(subTopicId);
    }

    @Override
    public void fetchingaudiofailure() {
        if (getActivity() != null)
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_LONG).show();
    }

    @Override
    public void dataaudipassing(List<Audio> audio, String sVerseMinLimit) {
        // A null or empty list only produces a toast. A non-empty list is checked on the UI
        // thread, and only if some entry's verse number equals sVerseMinLimit, ignoring case, is
        // it passed to the activity's AllAudioListner labelled "sura" and "Verse". Example: verses
        // "1" to "7" with sVerseMinLimit "3" are passed on, while with "9" the user sees "No Data
        // Available".
        if (audio != null && audio.size() > 0 && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                boolean b = false;
                for (int i = 0; i < audio.size(); i++) {
                    if (audio.get(i).getAyat_no().equalsIgnoreCase(sVerseMinLimit)) {
                        b = true;
                        break;
                    }
                }
                if (b)
                    allAudioListner.dataAudiPassing(audio, "sura", "Verse");
                else
                    Toast.makeText(context, "No Data Available", Toast.LENGTH_SHORT).show();
            });
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void fetchingFailure() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void fetchingSuccess(List<Question> questionList) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The progress bar is hidden first, so it disappears even when the fragment is no longer
        // attached, in which case nothing else is done.
        if (getActivity() == null)
            return;
        // For every question, each video and each image is tagged with its media type, the two
        // lists are joined and shuffled, and the result is stored on the question for the adapter.
        // Example: two videos and one image give a three-item list whose order can change on every
        // load.
        for (int i = 0; i < questionList.size(); i++) {
            for (MediaModel video : questionList.get(i).getVideo()) {
                video.setMediaType("video");
            }
            for (MediaModel image : questionList.get(i).getImage()) {
                image.setMediaType("image");
            }
            List<MediaModel> models = new ArrayList<>();
            models.addAll(questionList.get(i).getVideo());
            models.addAll(questionList.get(i).getImage());
            Collections.shuffle(models);
            questionList.get(i).setMediaModels(models);
        }

        GeneralQuestionAndAnswerViewAdapter generalQuestionAndAnswerViewAdapter = new GeneralQuestionAndAnswerViewAdapter(context, this, questionList, this, topicName, subTopic, subTopicId);
        recyclerView.setAdapter(generalQuestionAndAnswerViewAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_view_devider));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onImageClicked(String questionId) {
        // Opens the image list for one question, passing the subtopic id and the question id; the
        // image branch of onMediaClicked builds the same fragment.
        ImageListFragment fragment = new ImageListFragment(context);
        Bundle bundle = new Bundle();
        bundle.putString(ImageListFragment.SUB_TOPIC_ID, subTopicId);
        bundle.putString(ImageListFragment.QUESTION_ID, questionId);
        fragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(fragment, "", false);
    }

    @Override
    public void onVideoClicked(String questionId) {
        // This is the video counterpart of onImageClicked and takes the same two arguments.
        VideoListFragment fragment = new VideoListFragment(context);
        Bundle bundle = new Bundle();
        bundle.putString(VideoListFragment.SUB_TOPIC_ID, subTopicId);
        bundle.putString(VideoListFragment.QUESTION_ID, questionId);
        fragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(fragment, "", false);
    }

    @Override
    public void onFavoritesClicked(Question question, int position) {
        // Toggles the question's favorite state in Room. When the favorites table is empty, the
        // question is inserted directly. Otherwise it is looked up by question id and subtopic id,
        // then deleted if found and inserted if not. Example: tapping question "12" in subtopic
        // "4" twice first inserts its row, then deletes it. The stored row also keeps the question
        // text, the answer, and the topic and subtopic names.
        qaFavoritesDao = appDatabase.QAFavouritesDao();
        if (qaFavoritesDao.getQAFavoriteList().isEmpty()) {
            QAFavorite qaFavorite = new QAFavorite(question.getQuestionId(), subTopicId, question.getQuestion(),
                    question.getAnswer(), topicName, subTopic);
            qaFavoritesDao.insert(qaFavorite);
            Log.d("Favorite",question.getQuestionId()+"  "+subTopicId+"  "+question.getQuestion()+" "+question.getAnswer()+" "+topicName+" "+subTopic);
        } else {
            QAFavorite qaFavorite = qaFavoritesDao.getIsFavourite(question.getQuestionId(), subTopicId);
            if (qaFavorite!=null) {
                qaFavoritesDao.delete(qaFavorite);
            }else {
                QAFavorite qaFavorite1 = new QAFavorite(question.getQuestionId(), subTopicId, question.getQuestion(),
                        question.getAnswer(), topicName, subTopic);
              qaFavoritesDao.insert(qaFavorite1);
            }
        }
    }

    @Override
    public void onAudioClicked() {

    }

    @Override
    public void onMediaClicked(boolean isImage, String questionId) {
        Log.d("QuestionId",questionId);
        // isImage chooses between ImageListFragment and VideoListFragment; both receive the
        // subtopic id and the question id.
        if (isImage) {
            ImageListFragment fragment = new ImageListFragment(context);
            Bundle bundle = new Bundle();
            bundle.putString(ImageListFragment.SUB_TOPIC_ID, subTopicId);
            bundle.putString(ImageListFragment.QUESTION_ID, questionId);
            fragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(fragment, "", false);
        } else {
            VideoListFragment fragment = new VideoListFragment(context);
            Bundle bundle = new Bundle();
            bundle.putString(VideoListFragment.SUB_TOPIC_ID, subTopicId);
            bundle.putString(VideoListFragment.QUESTION_ID, questionId);
            fragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(fragment, "", false);
        }
    }

    @Override
    public void onReferenceClicked() {

    }

    @Override
    public void onReadMoreClicked(Question question) {
        // Opens the detail view for one question, passing the topic and subtopic names along with
        // both ids.
        GeneralQuestionAndAnswerDetailFragment fragment = new GeneralQuestionAndAnswerDetailFragment(context);
        Bundle bundle = new Bundle();
        bundle.putString(GeneralQuestionAndAnswerDetailFragment.TOPIC_NAME, topicName);
        bundle.putString(GeneralQuestionAndAnswerDetailFragment.SUBTOPIC_NAME, subTopic);
        bundle.putString(GeneralQuestionAndAnswerDetailFragment.SUB_TOPIC_ID, subTopicId);
        bundle.putString(GeneralQuestionAndAnswerDetailFragment.QUESTION_ID, question.getQuestionId());
        fragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(fragment, "", false);
    }

    @Override
    public void progress() {

    }

    @Override
    public void fetchaudio(String audiocategory, String chaptername, String chaptername_meaning, String chapterNo, String verseMinLimit, String verseMaxLimit) {

    }

    @Override
    public void fetchjuzaudio(String audiocategory, List<SpinnerchapterlistModel> spinnerchapterlistModels, String verseMinLimit, String verseMaxLimit, String chapterName, String chapterId) {

    }
}
