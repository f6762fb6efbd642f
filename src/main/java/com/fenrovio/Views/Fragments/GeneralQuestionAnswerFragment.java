/*
 * Shows one topic named by the TOPIC_NAME and TOPIC_ID arguments. onCreateView starts two fetches
 * together: the topic list through GeneralQuestionTopicsController and the topic's questions
 * through GeneralQuestionAnswerFragmentController. The topic result lands in fetchingSuccess,
 * which keeps the matching topic and expands it, and the questions land in fetchingsuccess. Either
 * failure shows a toast and hides the progress bar. A sub-topic tap comes back through
 * itemSelected and a question's reference through reference, and each switches to a new fragment
 * with its own arguments Bundle.
 */
package com.fenrovio.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrovio.Adapter.GeneralQAAdapter;
import com.fenrovio.Adapter.GeneralQATopicAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.GeneralQuestionAnswerFragmentController;
import com.fenrovio.Controllers.GeneralQuestionTopicsController;
import com.fenrovio.Listeners.GeneralQAListener;
import com.fenrovio.Listeners.GeneralQuestionTopicListener;
import com.fenrovio.Models.GeneralQA;
import com.fenrovio.Models.GeneralQATopic;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * One Q&A topic: its sub-topics, each opening the questions of that sub-topic, and the topic's own
 * questions with their answers, each answer opening the verse it refers to.
 */
public class GeneralQuestionAnswerFragment extends BaseFragment implements GeneralQuestionTopicListener,
        GeneralQATopicAdapter.GeneralQATopicAdapterInterface, GeneralQAListener {
    /**
     * These are the argument keys; their values are read in onCreate.
     */
    public static String TOPIC_NAME = "TOPIC_NAME";
    public static String TOPIC_ID = "TOPIC_ID";

    /**
     * The empty strings stay when no arguments were set, while a Bundle missing a key gives null
     * instead.
     */
    private String topicName = "", topicId = "";
    private ExpandableListView subTopicsListView, questionsListView;
    private ProgressBar progressBar;
    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private Utility.menuIconChange OnMenuIconChange;

    public GeneralQuestionAnswerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            topicName = getArguments().getString(TOPIC_NAME);
            topicId = getArguments().getString(TOPIC_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_question_answer, container, false);
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        ((TextView) view.findViewById(R.id.txtTopic)).setText(topicName);
        subTopicsListView = view.findViewById(R.id.subTopicsListView);
        questionsListView = view.findViewById(R.id.questionsListView);
        progressBar = view.findViewById(R.id.progressBar);
        // Both fetches run side by side; the topic result or either failure hides the progress
        // bar, but the question result does not.
        new GeneralQuestionTopicsController(this, getActivity()).startfetching();
        new GeneralQuestionAnswerFragmentController(getActivity(), this).startFetching(topicId);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
    }

    /** Of all the topics, only this one is listed, opened on its sub-topics. */
    @Override
    public void fetchingSuccess(List<GeneralQATopic> generalQATopicList) {
        progressBar.setVisibility(View.GONE);
        List<GeneralQATopic> topics = new ArrayList<>();
        for (GeneralQATopic topic : generalQATopicList) {
            // The match is exact and case-sensitive, and with no match the adapter gets an empty
            // list.
            if (topic.getName().equals(topicName)) topics.add(topic);
        }
        subTopicsListView.setAdapter(new GeneralQATopicAdapter(getActivity(), topics, this));
        // Only the first kept topic is opened, and only when one was kept.
        if (!topics.isEmpty()) subTopicsListView.expandGroup(0);
    }

    @Override
    public void fetchingFailure() {
        // A topic failure shares the question failure handling.
        fetchingfailure();
    }

    @Override
    public void itemSelected(String topicName, String name, String id) {
        GeneralQuestionAndAnswerViewFragment fragment = new GeneralQuestionAndAnswerViewFragment(getActivity());
        // The sub-topic screen gets the topic name, the sub-topic name and the sub-topic id as
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString(GeneralQuestionAndAnswerViewFragment.TOPIC_NAME, topicName);
        bundle.putString(GeneralQuestionAndAnswerViewFragment.SUBTOPIC_NAME, name);
        bundle.putString(GeneralQuestionAndAnswerViewFragment.SUB_TOPIC_ID, id);
        fragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(fragment, "", false);
    }

    @Override
    public void fetchingsuccess(List<GeneralQA> questionlist) {
        // The adapter gets this fragment so that its reference taps reach reference().
        questionsListView.setAdapter(new GeneralQAAdapter(this, getActivity(), questionlist));
    }

    @Override
    public void fetchingfailure() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        }
        // Either fetch can reach this point, so the bar is hidden by whichever fetch fails first.
        progressBar.setVisibility(View.GONE);
    }

    /** GeneralQAAdapter hands the question's id and its chapter number. */
    @Override
    public void reference(String chapterurl, String title) {
        GeneralQuestionAndAnswerVerseFragment fragment = new GeneralQuestionAndAnswerVerseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GeneralQuestionAndAnswerVerseFragment.REFERENCE_ID, chapterurl);
        bundle.putString(GeneralQuestionAndAnswerVerseFragment.CHAPTER_NUMBER, title);
        fragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(fragment, "", true);
    }
}
