/*
 * Shows the subtopics of one dua category and opens the chosen one. onCreate reads the topic name
 * and category id from the arguments, and intiViews asks DuaTopicListController for that category.
 * onSuccess fills the RecyclerView with the first title's subtitles through DuaSubtopicAdapter.
 * onTopicSelected packs ids, names and position into a bundle and asks the host activity to switch
 * to DuaViewPagerFragment. The host activity must implement both Utility callback interfaces that
 * intiViews casts it to.
 */
package com.fenrovio.Views.Fragments.dua;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.Adapters.DuaSubtopicAdapter;
import com.fenrovio.Views.Fragments.dua.controllers.DuaTopicListController;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaCategoryListListener;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaTopicSelectedListner;
import com.fenrovio.Views.Fragments.dua.models.DuaCategoryResponse;
import com.fenrovio.Views.Fragments.dua.models.SubTitle;
import com.fenrovio.utils.Utility;

public class DuaTopcListFragment extends BaseFragment implements DuaTopicSelectedListner, DuaCategoryListListener {
    /**
     * Argument keys that callers use to pass the topic title and the numeric category id.
     */
    public static String TOPIC_NAME = "TOPIC_NAME";
    public static String CATEGORY_ID = "CATEGORY_ID";

    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private String topicName = "";
    private TextView txtTopicName;
    private RecyclerView RvSubTopicList;

    /**
     * Stays 0 when the fragment has no arguments or the key is missing, since getInt returns 0
     * then.
     */
    private int categoryId = 0;

    private Context context;
    ProgressBar progressBar;
    DuaTopicListController duaTopicListController;

    public DuaTopcListFragment(Context context) {
        this.context = context;
    }

    public DuaTopcListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getContext();
        }
        if (getArguments() != null) {
            topicName = getArguments().getString(TOPIC_NAME);
            categoryId = getArguments().getInt(CATEGORY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dua_topc_list, container, false);
        intiViews(view);
        return view;
    }

    private void intiViews(View view) {
        // Both casts throw ClassCastException if the host activity lacks the interface.
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        progressBar = view.findViewById(R.id.progressBar);
        txtTopicName = view.findViewById(R.id.topicName);
        txtTopicName.setText(topicName);
        RvSubTopicList = view.findViewById(R.id.duaSubTopicList);
        // The controller is given the category id, and this fragment receives its result through
        // onSuccess or onFailed.
        duaTopicListController = new DuaTopicListController(this, context, categoryId);
        duaTopicListController.startfetching();


    }

    @Override
    public void onTopicSelected(SubTitle subtopic, int position) {
        Log.d("topic position: ", "" + position);
        Bundle bundle = new Bundle();
        // The subtopic id is held as a string, so a non-numeric id throws NumberFormatException
        // here.
        bundle.putInt("topic_id", Integer.parseInt(subtopic.getId()));
        bundle.putString("topic_name", topicName);
        bundle.putString("subtopic_name", subtopic.getSubtitle());
        // The position, topic name and categoryId keys are the ones DuaViewPagerFragment.onCreate
        // reads, and the position becomes the page it opens on.
        bundle.putInt("position", position);
        bundle.putInt("categoryId", categoryId);

        DuaViewPagerFragment duaViewPagerFragment = new DuaViewPagerFragment();
        duaViewPagerFragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(duaViewPagerFragment, "", false);

    }

    @Override
    public void onSuccess(DuaCategoryResponse response) {
        // Only the first title's subtopics are shown. A response with no titles is treated as no data.
        if (response.getTitles() == null || response.getTitles().isEmpty()) {
            onFailed();
            return;
        }
        DuaSubtopicAdapter adapter = new DuaSubtopicAdapter(context, this, response.getTitles().get(0).getSubTitles());
        RvSubTopicList.setAdapter(adapter);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The toast is skipped when the fragment is no longer attached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        }
    }
}
