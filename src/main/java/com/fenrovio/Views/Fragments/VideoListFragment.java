/*
 * Lists the videos for one question in a two-column grid and opens a VideoViewFragment for a
 * tapped video. onCreate reads the sub-topic and question ids from the arguments, and onCreateView
 * wires the views and starts VideoListController. The controller reports back through
 * fetchingSuccess, which maps each video to a MediaModel and fills the grid, or through
 * fetchingFailure, which shows a toast. Both callbacks hide the progress bar. The hosting activity
 * must implement Utility.OnFragmnetSwitch and menuIconChange, because configViews casts it to both
 * and taps switch fragments through it.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.VideoListAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.VideoListController;
import com.fenrovio.Listeners.OnVideoClickListener;
import com.fenrovio.Listeners.VideoListListener;
import com.fenrovio.Models.GeneralQa.Questions;
import com.fenrovio.Models.GeneralQa.Video;
import com.fenrovio.Models.MediaModel;
import com.fenrovio.R;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;

public class VideoListFragment extends BaseFragment implements OnVideoClickListener, VideoListListener {
    Utility.OnFragmnetSwitch mOnFragmentSwitch;
    Utility.menuIconChange OnMenuIconChange;
    Context context;
    RecyclerView videoListRv;
    ProgressBar progressBar;
    /**
     * These public static keys name the argument entries read in onCreate.
     */
    public static String SUB_TOPIC_ID = "sub_topic_id";
    public static String QUESTION_ID = "question_id";
    private VideoListController videoListController;
    /**
     * Both ids stay empty strings when the fragment has no arguments.
     */
    private String subtopicId = "";
    private String questionId = "";

    public VideoListFragment() {
        // Required empty public constructor
    }

    public VideoListFragment(Context context) {
        this.context = context;
    }

    /**
     * Both parameters are ignored; the fragment built here takes the activity as its context in
     * onCreate.
     */
    public static VideoListFragment newInstance(String param1, String param2) {
        VideoListFragment fragment = new VideoListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            // With the empty constructor no context was given, so the attached one is used.
            context = getContext();
        }
        if (getArguments() != null) {

            // Bundle.getString returns null for a missing key, so an absent key replaces the empty
            // default with null.
            subtopicId = getArguments().getString(SUB_TOPIC_ID);
            questionId = getArguments().getString(QUESTION_ID);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        mainFunction(view);
        return view;
    }

    private void mainFunction(View view) {
        configViews(view);
        // The controller gets the constructor context, or the activity's when there was none.
        videoListController=new VideoListController(this,context);
        videoListController.startfetching(subtopicId,questionId);
    }

    private void configViews(View view) {
        videoListRv=view.findViewById(R.id.videoListRv);
        OnMenuIconChange=(Utility.menuIconChange)getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        progressBar = view.findViewById(R.id.progressBar);
    }

    @Override
    public void onVideoItemClicked(String videoUrl) {
        Bundle args = new Bundle();
        // The URL travels under Constants.VIDEOPATH, which VideoViewFragment reads in its
        // onCreate.
        args.putString(Constants.VIDEOPATH, videoUrl);
        VideoViewFragment fragment = new VideoViewFragment(context);
        fragment.setArguments(args);
        mOnFragmentSwitch.onFragmentChange(fragment, "", true);

    }

    @Override
    public void fetchingFailure() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        }
        // The progress bar is null-checked in both callbacks before being hidden.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void fetchingSuccess(Questions questions) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Each Video becomes one MediaModel tagged "video"; five videos fill three rows of the
        // grid.
        ArrayList<MediaModel> mediaModels=new ArrayList<>();
        for (Video video: questions.getVideo()
             ) {
            MediaModel mediaModel=new MediaModel(video.getId(),
                    video.getType(),video.getThumbnailUrl(),
                    video.getUrl(),"video"
                    );
            mediaModels.add(mediaModel);
        }

        VideoListAdapter videoListAdapter=new VideoListAdapter(context,this,mediaModels);
        // A grid with a span count of 2 gives two cells per row.
        videoListRv.setLayoutManager(new GridLayoutManager(context,2));
        videoListRv.setAdapter(videoListAdapter);
    }
}
