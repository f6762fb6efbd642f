/*
 * Pages through the duas of one category, one page per topic. onCreate reads the topic name, start
 * position and category id from the bundle that DuaTopcListFragment builds, and initViews starts
 * DuaDetailsController. onSuccess loads the returned topics into a ViewPager2 through
 * CategoryDuaViewPagerAdapter and jumps to the chosen page without animation. An empty topic list
 * shows the no-data label, a failure shows a toast, and both hide the progress bar.
 */
package com.fenrovio.Views.Fragments.dua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.Adapters.CategoryDuaViewPagerAdapter;
import com.fenrovio.Views.Fragments.dua.controllers.DuaDetailsController;
import com.fenrovio.Views.Fragments.dua.interfaces.CategoryDuaListListener;
import com.fenrovio.Views.Fragments.dua.models.dua_category.CategoryDuaListModel;

public class DuaViewPagerFragment extends BaseFragment implements CategoryDuaListListener {


    private String topicName;
    private TextView topic;


    /**
     * Index of the subtopic tapped on the list screen, used as the first page shown.
     */
    private int position;
    private ViewPager2 viewPager;
    private ProgressBar progressBar;

    private TextView txtNoData;


    private int categoryId = 0;

    /**
     * Both parameters are ignored and the bundle is empty, so onCreate leaves position and
     * categoryId at 0 and topicName null.
     */
    public static DuaViewPagerFragment newInstance(String param1, String param2) {
        DuaViewPagerFragment fragment = new DuaViewPagerFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            topicName = getArguments().getString("topic_name");
            position = getArguments().getInt("position");
            categoryId = getArguments().getInt("categoryId");


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dua_view_pager, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        viewPager = view.findViewById(R.id.viewPager2);
        txtNoData = view.findViewById(R.id.txtNoData);
        progressBar = view.findViewById(R.id.progressBar);
        topic = view.findViewById(R.id.topicName);
        // -1 is ViewPager2's default value, which leaves offscreen page retention to the
        // underlying RecyclerView.
        viewPager.setOffscreenPageLimit(-1);
        topic.setText(topicName);
        // The activity serves as the context, and the result returns through onSuccess or
        // onFailed.
        DuaDetailsController duaDetailsController = new DuaDetailsController(this, getActivity(), categoryId);
        duaDetailsController.startfetching();


    }

    @Override
    public void onSuccess(CategoryDuaListModel response) {

        // The topic list alone decides between the no-data label and the pager.
        if (response.getDua().getTopics().isEmpty()) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
            CategoryDuaViewPagerAdapter viewPagerAdapter = new CategoryDuaViewPagerAdapter(this, response.getDua().getTopics(), getActivity());
            viewPager.setAdapter(viewPagerAdapter);
            // Jumps straight to the page matching the tapped subtopic, skipping the scroll
            // animation from page 0.
            viewPager.setCurrentItem(position, false);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed() {
        if (getActivity() != null)
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
