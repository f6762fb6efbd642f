/*
 * Searches duas by the text typed into a field and lists the results. The fragment and its adapter
 * share one searchList: the fragment clears and refills it and then notifies the adapter. When the
 * keyboard's search action fires, an empty field clears the list and shows the no-data label.
 * Otherwise the list is cleared, the controller fetch starts with the trimmed text and the
 * progress bar appears, and the controller reports back through onSuccess or onFailed. A tapped
 * result opens SingleDuaDetailsFragment with isFromFavorites set to false.
 */
package com.fenrovio.Views.Fragments.dua;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.Adapters.DuaListRvAdapter;
import com.fenrovio.Views.Fragments.dua.controllers.DuaSearchController;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaListListener;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaSelectedListener;
import com.fenrovio.Views.Fragments.dua.models.DuaList;
import com.fenrovio.Views.Fragments.dua.models.DuaListResponse;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class DuaSearchFragment extends BaseFragment implements DuaListListener, DuaSelectedListener {

    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;

    private EditText edtSearch;
    private RecyclerView recyclerView;
    DuaListRvAdapter duaListRvAdapter;
    private ProgressBar progressBar;
    private TextView txtNoData;
    /**
     * The adapter holds this same list instance, so results show only after changes here are
     * followed by a notify call.
     */
    private List<DuaList>searchList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dua_search, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
           // onResume runs after onCreateView, so recyclerView and searchList are already set; the
           // adapter is rebuilt over whatever the list holds at this point.
           duaListRvAdapter = new DuaListRvAdapter(getActivity(), this, searchList,false);
           recyclerView.setAdapter(duaListRvAdapter);
        super.onResume();
    }

    private void initViews(View view) {

        edtSearch = view.findViewById(R.id.edtSearch);
        recyclerView = view.findViewById(R.id.duaSearchRv);
        progressBar = view.findViewById(R.id.progressBar);
        txtNoData = view.findViewById(R.id.txtNoData);

        // A fresh empty list is made each time the view is created, and the adapters built here
        // and in onResume wrap it.
        searchList = new ArrayList<>();
        duaListRvAdapter = new DuaListRvAdapter(getActivity(),this, searchList,false);
        recyclerView.setAdapter(duaListRvAdapter);

        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        // The controller is local, but the editor listener below captures it, so it lives as long
        // as that listener.
        DuaSearchController duaSearchController = new DuaSearchController(this);


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is handled; any other action returns false so the field's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utility.hideKeyboard(getActivity());
                    // The empty check uses the untrimmed text, so a field of only spaces passes it
                    // and is sent to the controller as an empty string after trim().
                    if(edtSearch.getText().toString().isEmpty()){
                        txtNoData.setVisibility(View.VISIBLE);
                        searchList.clear();
                        duaListRvAdapter.notifyDataSetChanged();
                    }else {
                        // Old results are cleared before the fetch starts, so they are not shown
                        // while the new request is loading.
                        searchList.clear();
                        duaListRvAdapter.notifyDataSetChanged();
                        duaSearchController.startfetching(edtSearch.getText().toString().trim());
                        txtNoData.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    handled = true;
                }
                return handled;
            }
        });


    }


    @Override
    public void onSuccess(DuaListResponse responseModel) {
        // The no-data label reflects only this response, so an empty result set shows it even
        // after earlier searches found matches.
        if(responseModel.getDuaList().isEmpty()){
            txtNoData.setVisibility(View.VISIBLE);
        }else {
            txtNoData.setVisibility(View.GONE);
        }
        searchList.clear();
        searchList.addAll(responseModel.getDuaList());
        // The adapter is set again so the list is bound to the instance the field currently holds
        // over the same list.
        recyclerView.setAdapter(duaListRvAdapter);
        duaListRvAdapter.notifyDataSetChanged();
        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed() {
        // With no attached activity there is no context for the toast, so it is skipped, but the
        // spinner below is still hidden.
        if(getActivity() != null){
            Toast.makeText(getActivity(),"No Data Loaded",Toast.LENGTH_SHORT).show();
        }

        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDuaSelected(int duaId,int position) {
        // These keys match those DuaFavoritesFragment sends; here isFromFavorites is false and
        // position is the row index within the search results.
        Bundle bundle = new Bundle();
        bundle.putInt("duaId",duaId);
        bundle.putBoolean("isFromFavorites",false);
        bundle.putInt("position",position);

        SingleDuaDetailsFragment fragment = new SingleDuaDetailsFragment(getActivity());
        fragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(fragment, "", true);

    }
}
