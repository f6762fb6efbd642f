/*
 * Lists the chapters available for one reciter and audio category, filters them as the user types,
 * and opens the player for a chosen chapter. mainfunction reads the reciter from the arguments and
 * the page from the constructor or saved state, then maps the page to a category. Online, it shows
 * a progress dialog and asks AllTopicsFragmentController to fetch; offline, it uses whatever
 * checkdatapresent returns. Results come back through fetchingSuccess or fetchingFailure, which
 * build the adapter, and filter has no effect until then. passDataIndex packs the chosen chapter
 * into a Bundle for AmaniPlayerFragment.
 */
package com.fenrovio.Views.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.RecitationChapterAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.AllTopicsFragmentController;
import com.fenrovio.Listeners.AmaniAudioListener;
import com.fenrovio.Listeners.ChapterListener;
import com.fenrovio.Listeners.RecitationChapterAdapterListener;
import com.fenrovio.Models.AmaniAudio;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class ReciterChapterFragment extends BaseFragment implements ChapterListener, RecitationChapterAdapterListener,
        View.OnClickListener, AmaniAudioListener {
    Utility.menuIconChange OnMenuIconChange;
    String malayalamFont;
    Dialog mDialog;
    String arabicfont;
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    RecyclerView mAlltopicsRecycler;
    WebView mWebview;
    ImageView mImageview;
    AllTopicsFragmentController mAlltopicController;
    RecyclerView.LayoutManager layoutManager;
    RecitationChapterAdapter alltopicsAdapter;
    String page;
    /**
     * beforestring and afterstring pair up by index, because the search loop uses the same i for
     * both. Both arrays must keep the same length and order.
     */
    String[] beforestring = {"\u0d30\u0d4d", "\u0d28\u0d4d", "\u0d32\u0d4d"};
    String[] afterstring = {"\u0d7c", "\u0d7b", "\u0d7d"};
    RecyclerView mJuzTextView;
    List<AudioChapterList> chapterLists;
    EditText searchEdittext;
    Context context;
    private String audioCategory;
    /**
     * Argument keys for passing the reciter into this fragment. They are read in mainfunction.
     */
    static String RECITER_NAME="RECITER_NAME";
    static String RECITER_ID="RECITER_ID";
    private String reciterId;
    private String reciterName;
    private List<AmaniAudio> audioS;

    public ReciterChapterFragment() {

    }

    /**
     * The page set here is lost when the system rebuilds the fragment. onSaveInstanceState stores
     * it, and mainfunction reads it back.
     */
    ReciterChapterFragment(Context context,String page){
        this.context= context;
        this.page= page;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alltopic_fragments, container, false);
        mainfunction(view, savedInstanceState);
        return view;
    }

    public void mainfunction(View mFragmentView, Bundle savedInstanceState) {
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        mAlltopicsRecycler = (RecyclerView) mFragmentView.findViewById(R.id.mAlltopicsRecycler);
        searchEdittext = mFragmentView.findViewById(R.id.searchEdittext);
        mAlltopicsRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        mAlltopicsRecycler.setLayoutManager(layoutManager);
        malayalamFont = PreferenceManager.getManager().getMalayalamFont();
        mAlltopicController = new AllTopicsFragmentController(this, getActivity());
        mAlltopicsRecycler.setOnClickListener(this);

        // getting reciterId and reciterName
        Bundle bundle = getArguments();
        if (bundle != null) {
            reciterId = bundle.getString(RECITER_ID);
            reciterName = bundle.getString(RECITER_NAME);
            // context becomes the activity only when arguments exist. passDataIndex uses it for
            // its Toast.
            context = getActivity();
        }

        // A page from the constructor takes priority, and saved state is read only when page is
        // null. page must be non-null by the next line, because equalsIgnoreCase is called on it
        // directly.
        if (page == null && savedInstanceState != null) {
            page = savedInstanceState.getString("page");
        }

        // Only these two page values are mapped. Any other page leaves audioCategory null, and
        // that null is passed to the fetch.
        if(page.equalsIgnoreCase("RECITATION")){
            audioCategory="recitation";
        }else if(page.equalsIgnoreCase("DIRECT TRANSLATION")){
            audioCategory="direct translation";
        }

        // Online, the result arrives later through fetchingSuccess or fetchingFailure. Offline,
        // the stored list is used at once.
        if (isNetworkAvailable()) {
            progress();
            mAlltopicController.startReciterChapterfetching(reciterName,audioCategory);

        }
        else
        {
            chapterLists=mAlltopicController.checkdatapresent();
            if (chapterLists!=null && !chapterLists.isEmpty())
            {
                fetchingSuccess(chapterLists);
            }
            else
            {
                Toast.makeText(getActivity(),"No Data Loaded", Toast.LENGTH_SHORT).show();
            }

        }
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field restores the full list.
                if (s.toString().isEmpty()) {
                    filter("");
                } else {
                    String stringwhole = s.toString();

                    // replace decomposed Malayalam sequences with their chillu forms
                    for (int i = 0; i < beforestring.length; i++) {
                        if (stringwhole.contains(beforestring[i])) {
                            // replaceAll treats its first argument as a regex. These entries
                            // contain no regex metacharacters, so they match literally. Each
                            // two-code-point pair becomes one code point, so a query typed with
                            // the pair still matches chapter names stored with the single
                            // character.
                            stringwhole = stringwhole.replaceAll(beforestring[i], afterstring[i]);
                        }
                    }
                    filter(stringwhole);
                }
            }
        });
    }

    /**
     * Case-sensitive substring match on chapter name. Does nothing until fetchingSuccess has run,
     * since chapterLists and alltopicsAdapter are null until then.
     */
    void filter(String text) {
        if (chapterLists == null || alltopicsAdapter == null) {
            return;
        }
        List<AudioChapterList> temp = new ArrayList();
        for (AudioChapterList d : chapterLists) {
            // An empty text matches every chapter, which is how filter("") brings back the full
            // list.
            if (d.getChapter_name().contains(text)) {
                temp.add(d);
            }
        }
        // Only the adapter receives the narrowed list. chapterLists keeps the full set, so each
        // new filter starts from every chapter.
        alltopicsAdapter.updateList(temp);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a fragment recreated through the empty constructor recover page in mainfunction.
        outState.putString("page", page);
    }

    public void onResume() {
        super.onResume();
        // The title is set twice: first to fixed text through the switch callback, then to page
        // through HomeActivity. The second call runs last, so page is what remains.
        mOnFragmnetSwitch.loadTitle("RECITATION");
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
        ((HomeActivity)getActivity()).loadTitle(page);
    }

    @Override
    public void onClick(View view) {
    }

    public void parsedata(List<ChapterList> chapterList1) {

    }

    @Override
    public void fetchingSuccess(List<AudioChapterList> chapterlist) {
        // Keeps the full list for filter. A new adapter is built on each success and replaces any
        // earlier one.
        chapterLists= chapterlist;
        // mDialog stays non-null after dismiss. As a result, progress will not create or show a
        // dialog again for this instance.
        if(mDialog!=null){mDialog.dismiss();}
        alltopicsAdapter = new RecitationChapterAdapter(this, this, getActivity(), chapterLists, malayalamFont);
        mAlltopicsRecycler.setAdapter(alltopicsAdapter);
    }

    @Override
    public void fetchingFailure() {
        // A failed fetch falls back the same way as offline startup. A null or empty result leads
        // to the Toast, but only while the fragment is still attached.
        chapterLists=mAlltopicController.checkdatapresent();
        if (chapterLists!=null && !chapterLists.isEmpty())
        {
            fetchingSuccess(chapterLists);
        }
        else if (getActivity() != null)
        {
            Toast.makeText(getActivity(),"No Data Loaded", Toast.LENGTH_SHORT).show();
        }
        // mDialog is set by progress, which mainfunction calls before the online fetch, so it is
        // expected to be non-null here.
        mDialog.dismiss();
    }

    @Override
    public void progress() {
        // Creates and shows the progress dialog at most once per fragment instance.
        if (mDialog == null) {
            mDialog = Utility.showProgressBar(getActivity());
            mDialog.show();
        }
    }

    @Override
    public void dataAudio(List<AmaniAudio> audio) {

    }

    @Override
    public void dataReciters(List<AudioCategoryReciterList> audio) {

    }


    @Override
    public void dataAmaniAudio(List<AmaniAudio> amaniAudio) {
        audioS=amaniAudio;
        // Each match against CHPATER_RECITER_LIST reads audioS at the same index. audioS therefore
        // needs more items than the index of the last matching entry.
        for(int i=0;i< Constants.CHPATER_RECITER_LIST.length;i++){
            if(reciterId.equalsIgnoreCase(Constants.CHPATER_RECITER_LIST[i])){
                if(!reciterId.equalsIgnoreCase(audioS.get(i).getReciter_name())){
                }

            }
        }
    }

    /**
     * Called when a chapter is chosen. The player receives the name, the number, an empty meaning,
     * the reciter name and the page; chapterId is not passed on.
     */
    @Override
    public void passDataIndex(String chapterName, String chapterNo, String chapterId) {
        Bundle bundle=new Bundle();
        bundle.putString(AmaniPlayerFragment.CHAPTERNAME,chapterName);
        bundle.putString(AmaniPlayerFragment.CHAPTERNO,chapterNo);
        bundle.putString(AmaniPlayerFragment.CHAPTERMEANING,"");
        bundle.putString(AmaniPlayerFragment.RECITERNAMEFROMCHAPTER,reciterName); // Reciter name is shared from previous screen
        bundle.putString(AmaniPlayerFragment.PAGE,page);
        // Navigation needs a reciterId from the arguments; without one, only a Toast appears. The
        // player is pushed with the "RECITATION" tag and false as the third argument.
        if(reciterId!=null){
            AmaniPlayerFragment playerFragment=new AmaniPlayerFragment();
            playerFragment.setArguments(bundle);
            mOnFragmnetSwitch.onFragmentChange(playerFragment, "RECITATION",false);
        }
        else
        {
            Toast.makeText(context,"check",Toast.LENGTH_SHORT).show();
        }

    }

}
