/*
 * Lists the question-and-answer topics and opens the chosen one. onCreateView sets up a linear
 * RecyclerView and starts a GeneralQuestionAndAnswersTopicFragmentController fetch with this
 * fragment as its listener. fetchingSuccess fills GeneralQuestionAndAnswersTopicListAdapter, whose
 * item taps come back to itemSelected; that method hands a GeneralQuestionAnswerFragment with the
 * topic name and id to the host activity. onResume registers the fragment with the host's menu
 * icon and with HomeActivity.fragment.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.GeneralQuestionAndAnswersTopicListAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.GeneralQuestionAndAnswersTopicFragmentController;
import com.fenrovio.Listeners.GeneralQuestionAndAnswerListener;
import com.fenrovio.Models.GeneralQuestionAndAnswersTopic;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

import java.util.List;

public class GeneralQuestionAndAnswersTopicFragment extends BaseFragment implements GeneralQuestionAndAnswerListener, GeneralQuestionAndAnswersTopicListAdapter.GeneralQuestionAndAnswersTopicListAdapterInterface {
    RecyclerView generalQAndATopicRcVw;
    GeneralQuestionAndAnswersTopicFragmentController mGeneralQuestionAndAnswersTopicFragmentController;
    RecyclerView.LayoutManager layoutManager;
    ProgressBar progressBar;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;
    Context context;
    Utility.menuIconChange OnMenuIconChange;

    public GeneralQuestionAndAnswersTopicFragment(Context context) {
        this.context = context;

    }

    public GeneralQuestionAndAnswersTopicFragment() {

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_general_question_and_answers_topic, container, false);
        mainFunction(mFragmentView);
        return mFragmentView;
    }

    public void mainFunction(View mFragmentView) {
        // The host must implement Utility.menuIconChange and Utility.OnFragmnetSwitch, or these
        // casts throw ClassCastException; onResume and itemSelected both depend on them.
        OnMenuIconChange=(Utility.menuIconChange)getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        generalQAndATopicRcVw = (RecyclerView) mFragmentView.findViewById(R.id.generalQAndATopicRcVw);
        progressBar = (ProgressBar) mFragmentView.findViewById(R.id.progressBar);
        // setHasFixedSize tells RecyclerView that adapter changes never alter its own size, so it
        // can skip relaying out itself.
        generalQAndATopicRcVw.setHasFixedSize(true);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        generalQAndATopicRcVw.setLayoutManager(layoutManager);
        // The controller receives the activity rather than the context field, so this fetch also
        // works when the fragment was built with the no-argument constructor.
        mGeneralQuestionAndAnswersTopicFragmentController=new GeneralQuestionAndAnswersTopicFragmentController(this,getActivity());
        mGeneralQuestionAndAnswersTopicFragmentController.startfetching();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the menu icon and HomeActivity's
        // static reference point back at this fragment after another fragment has been shown.
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;

    }

    @Override
    public void fetchingSuccess(List<GeneralQuestionAndAnswersTopic> generalQuestionAndAnswersTopicList) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The null checks cover a result arriving before onCreateView has bound the views.
        if (generalQAndATopicRcVw != null) {
            GeneralQuestionAndAnswersTopicListAdapter generalQAndATopicListAdapter = new GeneralQuestionAndAnswersTopicListAdapter(this, generalQuestionAndAnswersTopicList);
            generalQAndATopicRcVw.setAdapter(generalQAndATopicListAdapter);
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
    public void itemSelected(GeneralQuestionAndAnswersTopic generalQuestionAndAnswersTopic) {
        // The topic's name and id travel as arguments under GeneralQuestionAnswerFragment's keys.
        // The third onFragmentChange argument is true here, while the question view fragment
        // passes false.
        GeneralQuestionAnswerFragment generalQuestionAnswerFragment = new GeneralQuestionAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GeneralQuestionAnswerFragment.TOPIC_NAME, generalQuestionAndAnswersTopic.getName());
        bundle.putString(GeneralQuestionAnswerFragment.TOPIC_ID, generalQuestionAndAnswersTopic.getId());
        generalQuestionAnswerFragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(generalQuestionAnswerFragment, "", true);
    }

}
