/*
 * Shows dua categories fetched by a controller in a RecyclerView and opens a topic list for the
 * category the user taps. initViews casts the host activity to two Utility callbacks, creates the
 * controller with this fragment as its listener and starts the fetch. The controller answers
 * through onSuccess or onFailed, and both hide the progress bar. onSuccess binds an adapter over
 * the response titles with this fragment as the selection listener, and onCategorySelected packs
 * the title's name and numeric id into arguments and asks the host to switch fragments.
 */
package com.fenrovio.Views.Fragments.dua;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.Adapters.DuaCategoryAdapter;
import com.fenrovio.Views.Fragments.dua.controllers.DuaCategoryController;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaCategoryListListener;
import com.fenrovio.Views.Fragments.dua.interfaces.OnDuaCategorySelected;
import com.fenrovio.Views.Fragments.dua.models.DuaCategoryModel;
import com.fenrovio.Views.Fragments.dua.models.DuaCategoryResponse;
import com.fenrovio.Views.Fragments.dua.models.Title;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment implements OnDuaCategorySelected, DuaCategoryListListener {

    private RecyclerView categoryRecyclerView;
    /**
     * Set by the one-argument constructor or filled in onCreate; it is handed to the adapter and
     * to the next fragment.
     */
    private Context context;

    private DuaCategoryController duaCategoryController;

    /**
     * Both callbacks come from casting the host activity in initViews, so the host must implement
     * both interfaces or a ClassCastException is thrown.
     */
    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;


    ProgressBar progressBar;


    private ArrayList<DuaCategoryModel> categoryModelArrayList = new ArrayList<>();

    public CategoriesFragment() {
    }

    public CategoriesFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument constructor, which is the one used when the system recreates the
        // fragment, leaves context null, so the activity is used instead.
        if (context == null) {
            context = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();

        progressBar = view.findViewById(R.id.progressBar);
        categoryRecyclerView = view.findViewById(R.id.categoryRecyclerView);


        // The fetch runs every time the view is created, so coming back to this fragment reloads
        // the categories.
        duaCategoryController = new DuaCategoryController(this,getActivity());
        duaCategoryController.startfetching();
    }





    @Override
    public void onCategorySelected(Title categoryModel) {
        Bundle bundle = new Bundle();
        bundle.putString(DuaTopcListFragment.TOPIC_NAME, categoryModel.getName());
        // The id arrives as a string and is parsed here, so "12" becomes 12; a non-numeric id
        // throws NumberFormatException before any navigation happens.
        bundle.putInt(DuaTopcListFragment.CATEGORY_ID, Integer.parseInt(categoryModel.getId()));
        Fragment fragment = new DuaTopcListFragment(context);
        fragment.setArguments(bundle);
       mOnFragmentSwitch.onFragmentChange(fragment, "", false);
    }



    @Override
    public void onSuccess(DuaCategoryResponse responseModel) {
        // A new adapter is built for each response, which replaces whatever list was bound before.
        DuaCategoryAdapter categoryAdapter = new DuaCategoryAdapter(responseModel.getTitles(),context,this);

        categoryRecyclerView.addItemDecoration(new SpacesItemDecoration(10));

        categoryRecyclerView.setAdapter(categoryAdapter);

        // findViewById returns null when the layout has no such view, so the spinner is only
        // touched when it exists.
        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed() {
        // The spinner is hidden before the early return so it stops even when no toast can be
        // shown.
        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // With no attached activity getActivity() is null, so the toast is skipped.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(),"No Data Loaded",Toast.LENGTH_SHORT).show();
    }
}
