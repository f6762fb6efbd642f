/*
 * Lists the favourite duas stored in the local Room database and opens the detail screen for the
 * one the user taps. initViews reads the whole list from the DAO in one call, shows the no-data
 * label when it is empty and binds an adapter with this fragment as the selection listener.
 * onDuaSelected passes the dua id, its position and isFromFavorites set to true to
 * SingleDuaDetailsFragment through the host's fragment switch.
 */
package com.fenrovio.Views.Fragments.dua;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.DuaFavoritesDao;
import com.fenrovio.Views.Fragments.dua.Adapters.DuaFavoritesRvAdapter;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaSelectedListener;
import com.fenrovio.Views.Fragments.dua.models.DuaFavorite;
import com.fenrovio.utils.Utility;

import java.util.List;

public class DuaFavoritesFragment extends Fragment implements DuaSelectedListener {

    /**
     * Set by the one-argument constructor or by onCreate from getContext(); it is used to open the
     * database and to build the adapter.
     */
    private Context context;
    private RecyclerView rvFavorites;
    DuaFavoritesDao duaFavoritesDao;
    private TextView txtNoData;

    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;


    public DuaFavoritesFragment() {
    }

    public DuaFavoritesFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            // Covers the no-argument constructor used on recreation, which leaves context null.
            context = getContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dua_favorites, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        rvFavorites = view.findViewById(R.id.rvDuaFavorites);
        txtNoData = view.findViewById(R.id.txtNoData);
        OnMenuIconChange = (Utility.menuIconChange)getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch)getActivity();


        duaFavoritesDao = AppDatabase.getDatabase(context).DuaFavoriteDao();
        // The query runs on each view creation, so returning to this fragment shows favourites
        // added or removed in the meantime.
        List<DuaFavorite>duaFavoriteList =  duaFavoritesDao.getDuaFavoriteList();
        // Even an empty list still reaches the adapter below, so the RecyclerView is bound in both
        // cases and only the label changes.
        if(duaFavoriteList.isEmpty()){
            txtNoData.setVisibility(View.VISIBLE);
        }else {
            txtNoData.setVisibility(View.GONE);
        }

        DuaFavoritesRvAdapter duaFavoritesRvAdapter = new DuaFavoritesRvAdapter(context,this,duaFavoriteList);

        rvFavorites.setAdapter(duaFavoritesRvAdapter);
    }

    @Override
    public void onDuaSelected(int duaId,int position) {

        Bundle bundle = new Bundle();
        // DuaSearchFragment sends the same three keys with isFromFavorites false, so both callers
        // must stay in step with the keys SingleDuaDetailsFragment reads.
        bundle.putInt("duaId",duaId);
        bundle.putBoolean("isFromFavorites",true);
        bundle.putInt("position",position);
        SingleDuaDetailsFragment fragment = new SingleDuaDetailsFragment(context);
        fragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(fragment, "", false);
    }
}
