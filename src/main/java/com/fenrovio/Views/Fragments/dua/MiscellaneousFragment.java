/*
 * Lists miscellaneous duas and opens the chosen one in a pager. initViews starts
 * MiscellaneousDuaController, whose onSuccess shows the no-data label for an empty result or keeps
 * the list in duaList and shows it through DuaListRvAdapter. onDuaSelected hands the whole list
 * and the tapped position to MiscellaneousViewPagerFragment through the host activity's fragment
 * switch. This fragment extends plain Fragment, unlike the other dua screens, and the host
 * activity must implement both Utility interfaces cast in initViews.
 */
package com.fenrovio.Views.Fragments.dua;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.Adapters.DuaListRvAdapter;
import com.fenrovio.Views.Fragments.dua.controllers.MiscellaneousDuaController;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaListListener;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaSelectedListener;
import com.fenrovio.Views.Fragments.dua.models.DuaList;
import com.fenrovio.Views.Fragments.dua.models.DuaListResponse;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class MiscellaneousFragment extends Fragment implements DuaSelectedListener, DuaListListener {


    Utility.menuIconChange OnMenuIconChange;
    private RecyclerView rvMiscellaneous;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;
    ProgressBar progressBar;
    TextView txtNoData;
    /**
     * Set by the one-argument constructor or from getContext() in onCreate; both the controller
     * and the adapter receive it.
     */
    private Context context;

    /**
     * Starts empty and is replaced on success; it is the list passed on when an item is selected.
     */
    List<DuaList> duaList = new ArrayList<>();

    public MiscellaneousFragment() {
    }

    public MiscellaneousFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_miscellaneous, container, false);
        initViews(view);
        return view;

    }

    private void initViews(View view) {
        rvMiscellaneous = view.findViewById(R.id.rvMiscellaneous);
        progressBar = view.findViewById(R.id.progressBar);
        txtNoData = view.findViewById(R.id.txtNoData);
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        MiscellaneousDuaController miscellaneousDuaController = new MiscellaneousDuaController(this, context);
        miscellaneousDuaController.startfetching();


    }


    @Override
    public void onDuaSelected(int duaId, int position) {
        Bundle bundle = new Bundle();
        MiscellaneousViewPagerFragment miscellaneousViewPagerFragment = new MiscellaneousViewPagerFragment();
        bundle.putInt("position", position);
        // The cast requires the list to be an ArrayList of Parcelable items, otherwise it throws
        // ClassCastException. The pager gets the whole list so it can page to neighbours of the
        // tapped position.
        bundle.putParcelableArrayList("duaList", (ArrayList<? extends Parcelable>) duaList);
        miscellaneousViewPagerFragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(miscellaneousViewPagerFragment, "", false);
    }

    @Override
    public void onSuccess(DuaListResponse response) {
        // The spinner is hidden before either outcome, so an empty result still ends the loading
        // state.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (response.getDuaList().isEmpty()) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
            // Kept so onDuaSelected passes the same items and ordering the adapter shows, so
            // positions line up.
            duaList = response.getDuaList();
            DuaListRvAdapter duaListRvAdapter = new DuaListRvAdapter(context, this, response.getDuaList(), true);
            rvMiscellaneous.setAdapter(duaListRvAdapter);
        }

    }

    @Override
    public void onFailed() {
        // The toast is shown only while attached, but the spinner is always hidden.
        if (getActivity() != null)
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
