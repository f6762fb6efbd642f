/*
 * Shows the explanation of a range of verses from one chapter in a WebView, with previous and next
 * buttons and an auto-scroll toggle. The chapter and verse come from the constructor, or from the
 * arguments when the fragment is rebuilt through the empty constructor. fetchData asks
 * VerseExplanationController for stored data and renders it at once through
 * datapassingChapterExplanation. If nothing is stored and the network is up, it shows a progress
 * dialog and starts a fetch, passing this fragment as the controller's listener. Rendering records
 * the first and last verse of the range shown, and the two buttons step from those values.
 */
package com.fenrovio.Views.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.SuraFragmentController;
import com.fenrovio.Controllers.VerseExplanationController;
import com.fenrovio.Listeners.SearchListner;
import com.fenrovio.Listeners.VerseDetailListener;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.ExplanationSearch;
import com.fenrovio.Models.ReciterModel;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Utility;

import java.util.List;

public class VerseExplanationFragment extends BaseFragment implements VerseDetailListener, SearchListner {
    private TextView mChapterMeaningTextView ,mChapterNameTextView;
    private String mVerseno,mChapterno;
    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private WebView mChapterExplationWebView;
    private Utility.menuIconChange OnMenuIconChange;
    private String malayalamFont;
    private Dialog mDialog;
    private String firsVerseNo = null;
    private String lastVerseNo= null;
    private ImageView playImageView;
    private Runnable runnable;
    private Handler scrollHandler;
    private boolean isReading = false;
    public VerseExplanationFragment() {
        // Required empty public constructor
    }

    VerseExplanationFragment(Context context, String chapterid, String verseno, String name, String malayalamFont) {
        this.mChapterno = chapterid;
        this.mVerseno = verseno;
        this.malayalamFont = malayalamFont;
        // Seeding lastVerseNo lets next work before any data arrives; for example, opened at verse
        // 5, next asks for verse 6.
        this.lastVerseNo = verseno;
        // The chapter and verse also go in the arguments, for a fragment the system rebuilds.
        Bundle bundle = new Bundle();
        bundle.putString("CHAPTER_NO", chapterid);
        bundle.putString("VERSE_NO", verseno);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when the constructor didn't run, so constructor values take
        // precedence.
        if (mChapterno == null && getArguments() != null) {
            mChapterno = getArguments().getString("CHAPTER_NO");
            mVerseno = getArguments().getString("VERSE_NO");
            lastVerseNo = mVerseno;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verse_explanation, container, false);
        mainFunction(view);
        return view;
    }


    public void mainFunction(View mFragmentView) {
        configViews(mFragmentView);
        fetchData();
    }

    private void fetchData() {
        VerseExplanationController verseExplanationController = new VerseExplanationController(this,getActivity());
        VerseExplanation explatData = verseExplanationController.checkExplanationDataPresent(mChapterno,mVerseno);
        // A null result means nothing is stored for this chapter and verse.
        if (explatData == null){
            if (isNetworkAvailable()){
                // The dialog stays up until fetchingSuccess or datapassingChapterExplanation
                // dismisses it.
                VerseExplanationFragment.this.progress();
                verseExplanationController.startFetching(mChapterno,mVerseno);
            }else {
                Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
            }
        }else {
            datapassingChapterExplanation(explatData);
        }
    }

    private void configViews(View FragmentView) {
        OnMenuIconChange =  (Utility.menuIconChange) getActivity();
        mChapterMeaningTextView =  FragmentView.findViewById(R.id.chapterMeaningTextView);
        mChapterNameTextView = FragmentView.findViewById(R.id.chapternameTextView);

        ImageView imageViewpre = FragmentView.findViewById(R.id.preImgVw);
        ImageView imageViewnext =  FragmentView.findViewById(R.id.nextImgVw);
        imageViewpre.setOnClickListener(view -> {
            // Previous does nothing until a range has been rendered. It asks for the verse before
            // the range: with verses 8–10 shown it fetches 7, and when the range starts at verse 1
            // the result is 0, so nothing is fetched.
            if (firsVerseNo!=null) {
                int verseNo = Integer.parseInt(firsVerseNo) - 1;
                mVerseno =  verseNo + "";
                if (verseNo > 0) {
                    fetchData();
                }
            }
        });

        imageViewnext.setOnClickListener(view -> {
          if (mChapterno!=null && lastVerseNo!=null){
              // The controller is built with no listener and is only used to read the stored
              // chapter list.
              SuraFragmentController suraFragmentController = new SuraFragmentController(null,getActivity());
              List<ChapterList> chapterLists = suraFragmentController.checkDataPresent();
                  // The chapter is found by comparing its id, which is its surah number, with
                  // mChapterno.
                  int chapterNo = Integer.parseInt(mChapterno);
                  if (chapterNo >= 0) {
                     for(ChapterList chapterList: chapterLists){
                         if (chapterList.getChapter_id().equals(chapterNo+"")){
                             // The last verse is the ayat count; for example, with 7 ayat next
                             // moves on only while lastVerseNo is below 7.
                             int lastVerse = chapterList.getAyat().size();
                             if (Integer.parseInt(lastVerseNo) < lastVerse) {
                                 // The verse after the range is requested; with verses 3–5 shown,
                                 // verse 6 is fetched.
                                 int verseNo = Integer.parseInt(lastVerseNo) + 1;
                                 mVerseno = verseNo + "";
                                 fetchData();
                             }
                          // The loop stops at the matching chapter, whether or not it moved
                          // forward.
                          break;
                         }
                     }
              }

          }
        });

        mChapterExplationWebView =  FragmentView.findViewById(R.id.Explanationwebview);
        mChapterExplationWebView.getSettings().setJavaScriptEnabled(true);
        mChapterExplationWebView.setLayerType(View.LAYER_TYPE_NONE,null);
        playImageView = FragmentView.findViewById(R.id.playImageView);

        scrollHandler = new Handler();

        // Each run scrolls down 1 pixel and reposts itself, about 100 pixels a second, until
        // removeCallbacks stops it.
        runnable = new Runnable() {
            @Override
            public void run() {
                mChapterExplationWebView.scrollTo(mChapterExplationWebView.getScrollX(), mChapterExplationWebView.getScrollY() + 1); // Scroll by 1 pixel
                scrollHandler.postDelayed(this, 10); // Scroll every 10 milliseconds
            }
        };


        playImageView.setOnClickListener(v -> {
            if (getContext() != null) {
                // isReading tracks whether the runnable is posted, so the same button starts and
                // stops scrolling and swaps its icon. The getContext check keeps getDrawable from
                // running once the fragment is detached.
                if (!isReading) {
                    // Start scrolling
                    isReading = true;
                    scrollHandler.postDelayed(runnable, 10);
                    playImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_stop_reading));
                } else {
                    // Stop scrolling
                    isReading = false;
                    scrollHandler.removeCallbacks(runnable);
                    playImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play_reading));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // OnMenuIconChange is set in configViews, which runs from onCreateView before onResume.
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
    }

    @Override
    public void onDestroyView() {
        // The auto-scroll stops with its view; a new view starts with it off.
        scrollHandler.removeCallbacks(runnable);
        isReading = false;
        super.onDestroyView();
    }


    @Override
    public void fetchingSuccess() {
        // mDialog is null when the data came from storage and no dialog was shown.
        if(mDialog!= null) mDialog.dismiss();
    }

    @Override
    public void fetchingFailure() {

    }

    @Override
    public void progress() {
        // Each call creates a new dialog and stores it in mDialog, which the success and data
        // callbacks dismiss.
        mDialog = Utility.showProgressBar(getActivity());
        mDialog.show();
    }


    /**
     * The callbacks from here on are interface members that this screen leaves empty.
     */
    @Override
    public void dataVerseDetails(List<VerseDetail> verseDetailsList) {

    }

    @Override
    public void dataSearchpassing(List<VerseDetail> verseDetailsS) {

    }

    @Override
    public void explanationDataSearchpassing(List<ExplanationSearch> explanationSearchList) {

    }

    @Override
    public void datapassingDetailExplanation(String explanation, String name) {

    }

    @Override
    public void wordmeaningOn(String ayatno) {

    }

    @Override
    public void verse_vyakyanakurip(String vyakyanakurip ,String chapterid,String ayatno) {

    }

    @Override
    public void openversedetail(String chapterno ,String verseno,String name) {

    }

    @Override
    public void verse_explanation(String chapterid ,String ayatno,String name) {

    }

    @Override
    public void addToFavourites(String chaptername, String chapterno, String ayatno, String verse, String translation) {

    }

    @Override
    public void reciterModel(List<ReciterModel> recitersList) {

    }

    @Override
    public void datapassingChapterExplanation(ExplanationSearch explanationSearch) {

    }

    /**
     * Nothing but the dialog is touched once the fragment is detached.
     */
    @Override
    public void datapassingChapterExplanation(final VerseExplanation verseExplanation) {
        if(mDialog!= null) mDialog.dismiss();

        if(getActivity()!=null) {
            mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
            // The toolbar title becomes the chapter name.
            mOnFragmentSwitch.loadTitle(verseExplanation.getChapter_name());
            // Views are updated through runOnUiThread, so this callback may arrive on any thread.
            getActivity().runOnUiThread(() -> {
                setfontsize();
                mChapterNameTextView.setText(verseExplanation.getChapter_name().trim());
                mChapterMeaningTextView.setText(verseExplanation.getChapter_name_meaning().trim());
                // These two values set where previous and next move to.
                firsVerseNo = verseExplanation.getVerse_from();
                lastVerseNo = verseExplanation.getVerse_to();
                // The explanation markup is wrapped in an html/body shell and loaded with no base
                // URL as UTF-8 HTML.
                String unencodedHtml = "<html><body>" + verseExplanation.getExplanation() + "</body></html>";
                mChapterExplationWebView.loadDataWithBaseURL(null, unencodedHtml, "text/html", "utf-8", null);
            });
        }
    }

    public void setfontsize(){
        // The "medium" setting is applied to the WebView and the chapter name, and "small" to the
        // meaning line, through FontUtils.
        WebSettings webSettings = mChapterExplationWebView.getSettings();
        FontUtils fontUtils=new FontUtils();
        fontUtils.setWebSettingsFont(webSettings,"medium");
        fontUtils.setMalayalamFont(mChapterNameTextView,"medium");
        fontUtils.setMalayalamFont(mChapterMeaningTextView,"small");
        if(mChapterExplationWebView!=null){
            // The reload lets the page pick up the changed web settings.
            mChapterExplationWebView.reload();
        }
    }


}
