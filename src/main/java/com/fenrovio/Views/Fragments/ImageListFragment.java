/*
 * Reads a sub-topic id and a question id from its arguments and asks ImageListController for that
 * question. On success it turns each Image into a MediaModel tagged "image" and shows them through
 * a two-column QuestionAndAnswerViewMediaAdapter; on failure it shows a toast. The progress bar is
 * hidden on either result.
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

import com.fenrovio.Adapter.QuestionAndAnswerViewMediaAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.ImageListController;
import com.fenrovio.Listeners.ImageListListener;
import com.fenrovio.Listeners.MediaSelectionListener;
import com.fenrovio.Models.GeneralQa.Image;
import com.fenrovio.Models.GeneralQa.Questions;
import com.fenrovio.Models.MediaModel;
import com.fenrovio.R;

import java.util.ArrayList;

/**
 * Fetches the images of one question of a subtopic and shows them in a two-column grid.
 */
public class ImageListFragment extends BaseFragment implements ImageListListener, MediaSelectionListener {
    /**
     * These are the argument keys read in onCreate; missing arguments leave both ids as empty
     * strings.
     */
    public static String SUB_TOPIC_ID = "sub_topic_id";
    public static String QUESTION_ID = "question_id";
    Context context;
    RecyclerView imageListRv;
    ProgressBar progressBar;
    private String subtopicId = "";
    private String questionId = "";

    public ImageListFragment() {
    }

    /**
     * This constructor keeps the given context; after the no-argument constructor, onCreateView
     * falls back to getContext().
     */
    public ImageListFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subtopicId = getArguments().getString(SUB_TOPIC_ID);
            questionId = getArguments().getString(QUESTION_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_list, container, false);
        imageListRv = view.findViewById(R.id.imageListRv);
        progressBar = view.findViewById(R.id.progressBar);
        // Needed when the fragment was built without a context, so that the controller and the
        // grid both get one.
        if (context == null) {
            context = getContext();
        }
        new ImageListController(this, context).startfetching(subtopicId, questionId);
        return view;
    }

    @Override
    public void fetchingSuccess(Questions questions) {
        progressBar.setVisibility(View.GONE);
        ArrayList<MediaModel> mediaModels = new ArrayList<>();
        // One MediaModel is made per image, in the order the question lists them, so an empty
        // image list gives an empty grid.
        for (Image image : questions.getImage()) {
            mediaModels.add(new MediaModel(image.getId(), image.getType(), image.getThumbnailUrl(), image.getUrl(), "image"));
        }
        // The layout manager is set only here, so the grid is laid out once the data has arrived.
        imageListRv.setLayoutManager(new GridLayoutManager(context, 2));
        imageListRv.setAdapter(new QuestionAndAnswerViewMediaAdapter(context, mediaModels, this, questionId));
    }

    @Override
    public void fetchingFailure() {
        // The toast needs an attached activity, while the progress bar is hidden either way.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        }
        progressBar.setVisibility(View.GONE);
    }

    /** The images are already shown in full here, so a tap on one opens nothing further. */
    @Override
    public void onMediaSelection(boolean isImage, String qId) {
    }
}
