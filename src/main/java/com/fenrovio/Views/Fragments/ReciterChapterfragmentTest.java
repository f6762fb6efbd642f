/*
 * Lists the audio entries fetched by AmaniPlayerFragmentController for a page and verse number.
 * Page and verse arrive through the constructor, which also copies them into the arguments.
 * onCreate restores them from those arguments when the system rebuilds the fragment with the empty
 * constructor. mainfunction sets up the list and calls callapi, which fetches only while a network
 * is available. Results are taken only in dataAmaniAudio, which installs the adapter; the other
 * listener callbacks from AmaniAudioListener and QuranIndexListener have empty bodies.
 */
package com.fenrovio.Views.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.RecitationChapterAdapterTest;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.AllTopicsFragmentController;
import com.fenrovio.Controllers.AmaniPlayerFragmentController;
import com.fenrovio.Controllers.ReciterActivityController;
import com.fenrovio.Listeners.AmaniAudioListener;
import com.fenrovio.Listeners.QuranIndexListener;
import com.fenrovio.Models.Alphabets;
import com.fenrovio.Models.AmaniAudio;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.Keyword;
import com.fenrovio.Models.MaintopicIndex;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AsyncTasks.GetAllReciterAudioCategoryActiveTask;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ReciterChapterfragmentTest extends BaseFragment implements AmaniAudioListener, QuranIndexListener,
        View.OnClickListener {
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
    RecitationChapterAdapterTest alltopicsAdapter;
    String page;
    String chapterno;
    String versno;
    String audioCategory;
    String[] beforestring = {"\u0d30\u0d4d", "\u0d28\u0d4d", "\u0d32\u0d4d"};
    String[] afterstring = {"\u0d7c", "\u0d7b", "\u0d7d"};
    RecyclerView mJuzTextView;
    /**
     * Holds an empty list until dataAmaniAudio replaces it with the delivered list.
     */
    private List<AmaniAudio> reciterAudioCategoryList= new ArrayList<>();
    private List<ChapterList> chapterLists= new ArrayList<>();
    private List<Alphabets> alphabetsList= new ArrayList<>();
    ReciterActivityController reciterActivityController;
    AmaniPlayerFragmentController amaniPlayerFragmentController;
    EditText searchEdittext;
    Context context;

    public ReciterChapterfragmentTest() {

    }

    /**
     * chapterno is stored but the fetch below always passes "1" as the first argument. Page and
     * verse also go in the arguments, for a fragment the system rebuilds.
     */
    public ReciterChapterfragmentTest(Context context, String page, String chapterno, String versno){
        this.context= context;
        this.page= page;
        this.chapterno=chapterno;
        this.versno=versno;
        Bundle bundle = new Bundle();
        bundle.putString("PAGE", page);
        bundle.putString("VERSE_NO", versno);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // page is null here after a rebuild through the empty constructor. context then comes from
        // getContext, which returns the host once the fragment is attached.
        if (page == null && getArguments() != null) {
            context = getContext();
            page = getArguments().getString("PAGE");
            versno = getArguments().getString("VERSE_NO");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alltopic_fragmentstest, container, false);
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
        mAlltopicsRecycler.setOnClickListener(this);
        malayalamFont = PreferenceManager.getManager().getMalayalamFont();


        // The controller must exist before callapi, which uses it immediately.
        amaniPlayerFragmentController = new AmaniPlayerFragmentController(this);
        callapi();

    }
    public void callapi(){
        if (isNetworkAvailable())
        {
            // Only page and versno come from the constructor, or from the arguments when the
            // system rebuilds the fragment.
            amaniPlayerFragmentController.startfetching("1",page,versno);

        }
        else
        {
            // Offline, nothing is loaded and no stored list is tried, unlike the chapter screen's
            // fallback.
            Toast.makeText(getActivity(),"No Internet", Toast.LENGTH_SHORT).show();
        }

    }


    public void onResume() {
        super.onResume();
        // The title comes from page only through HomeActivity. Because getActivity() is cast to
        // it, the host must be a HomeActivity.
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
        ((HomeActivity)getActivity()).loadTitle(page);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Runs the database task on the thread pool but blocks on get() until it finishes, so the
     * calling thread waits for the query. Either exception is logged and the method returns null.
     * The raw List cast leaves the element type unchecked.
     */
    private List<AudioCategoryReciterList> checkreciterAudioCategorypresent() {
        try {
            GetAllReciterAudioCategoryActiveTask task = new GetAllReciterAudioCategoryActiveTask(context);
            return (List) task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.d("aaa","aaaa");
        } catch (ExecutionException e) {
            Log.d("aaa","aaaa");

            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void dataAmaniAudio(List<AmaniAudio> audio) {
        // Null and empty lists are ignored, so the screen keeps whatever it showed before.
        if(audio!=null && audio.size()!=0)
        {
            // The screen takes no action on a chosen row, as most of its callbacks do nothing.
            alltopicsAdapter = new RecitationChapterAdapterTest(audio, (reciter, name) -> { });
            for(int i=0;i<audio.size();i++)
            {
                // Assignment and setAdapter repeat once per item with the same effect.
                reciterAudioCategoryList=audio;
                mAlltopicsRecycler.setAdapter(alltopicsAdapter);
            }

        }
    }

    @Override
    public void dataAudio(List<AmaniAudio> audio) {

    }

    @Override
    public void dataReciters(List<AudioCategoryReciterList> audio) {

    }


    @Override
    public void parseMainIndex(List<MaintopicIndex> maintopicIndexList) {

    }

    @Override
    public void parseAllTopicIndex(List<Keyword> keywordList) {

    }


    @Override
    public void fetchingFailure() {

    }


    @Override
    public void progress() {

    }

    @Override
    public void passkeywordreference(String keyword, String referencename) {

    }

    /**
     * Empty, because this screen takes its results only through dataAmaniAudio.
     */
    @Override
    public void fetchingSuccess(List<AudioChapterList> chapterlist) {

    }
}
