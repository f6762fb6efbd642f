/*
 * Maps integer request ids to controller fetch methods: a posted RepoRequestEvent reaches
 * onRequest, and the switch calls the matching method on the controller's static getController()
 * instance with no arguments. Only the id is read; the event's data is ignored, so a request's
 * inputs must already sit in its controller. Ids are grouped by controller but not contiguous, and
 * several controllers own more than one id.
 */
package com.fenrovio.Retrofit.Repo;

import com.fenrovio.Controllers.AllTopicsFragmentController;
import com.fenrovio.Controllers.AmaniFragmentController;
import com.fenrovio.Controllers.AmaniPlayerFragmentController;
import com.fenrovio.Controllers.ExplanationDetailFragmentController;
import com.fenrovio.Controllers.GeneralQAVerseFragmentController;
import com.fenrovio.Controllers.GeneralQuestionAndAnswerViewController;
import com.fenrovio.Controllers.GeneralQuestionAndAnswersTopicFragmentController;
import com.fenrovio.Controllers.GeneralQuestionAnswerFragmentController;
import com.fenrovio.Controllers.GeneralQuestionDetailsController;
import com.fenrovio.Controllers.GeneralQuestionListController;
import com.fenrovio.Controllers.GeneralQuestionTopicsController;
import com.fenrovio.Controllers.HomeActivityController;
import com.fenrovio.Controllers.ImageListController;
import com.fenrovio.Controllers.MainTopicsIndexVerseListFragmentController;
import com.fenrovio.Controllers.MemorizationFragmentController;
import com.fenrovio.Controllers.MemorizationTestFragmentController;
import com.fenrovio.Controllers.PracticeFragmentController;
import com.fenrovio.Controllers.PracticePlayerFragmentController;
import com.fenrovio.Controllers.QuizFragmentController;
import com.fenrovio.Controllers.ReciterActivityController;
import com.fenrovio.Controllers.SettingsFragmentController;
import com.fenrovio.Controllers.TajweedController;
import com.fenrovio.Controllers.TestDetailsController;
import com.fenrovio.Controllers.TestListController;
import com.fenrovio.Controllers.VerseExplanationController;
import com.fenrovio.Controllers.VideoListController;
import com.fenrovio.Views.Fragments.dua.controllers.DuaCategoryController;
import com.fenrovio.Views.Fragments.dua.controllers.DuaDetailsController;
import com.fenrovio.Views.Fragments.dua.controllers.DuaSearchController;
import com.fenrovio.Views.Fragments.dua.controllers.DuaSettingsController;
import com.fenrovio.Views.Fragments.dua.controllers.DuaTopicListController;
import com.fenrovio.Views.Fragments.dua.controllers.MiscellaneousDuaController;
import com.fenrovio.Views.Fragments.dua.controllers.SingleDuaDetailsController;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives every RepoRequestEvent the controllers post and runs the request its id names on that
 * controller's shared instance. It runs on the posting thread, so the parameters a controller
 * stores just before posting are the ones sent.
 */
public class Repository {

    /**
     * POSTING mode runs onRequest synchronously on the thread that called post, so the chosen
     * controller method has been invoked before post returns; the parameter is the raw type, so
     * any RepoRequestEvent arrives whatever its type argument.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRequest(RepoRequestEvent event) {
        // No default case: an id not listed, such as 7 or 20, matches nothing and the event is
        // dropped without error. Java rejects duplicate case labels at compile time, so a new
        // request needs an unused id; every case ends in break, and leaving one out would also run
        // the next case's request.
        switch (event.getId()) {
            // Ids 1 to 6 all go to SettingsFragmentController, each naming a different fetch
            // method on the same instance.
            case 1: SettingsFragmentController.getController().fetchChapters(); break;
            case 2: SettingsFragmentController.getController().fetchReciterAudioCategory(); break;
            case 3: SettingsFragmentController.getController().fetchVerseDetails(); break;
            case 4: SettingsFragmentController.getController().fetchChapterExplanation(); break;
            case 5: SettingsFragmentController.getController().fetchVerseExplanation(); break;
            case 6: SettingsFragmentController.getController().fetchJuzDetail(); break;
            // ExplanationDetailFragmentController answers to 19 here and 38 further down; the two
            // ids run different methods.
            case 19: ExplanationDetailFragmentController.getController().ServiceRequest(); break;
            // AllTopicsFragmentController owns 21, 39 and 42; for example, posting id 39 runs
            // ServiceAudiorequest.
            case 21: AllTopicsFragmentController.getController().Servicerequest(); break;
            case 22: MainTopicsIndexVerseListFragmentController.getController().getIndexVerseList(); break;
            case 38: ExplanationDetailFragmentController.getController().ExplanationServiceRequest(); break;
            case 39: AllTopicsFragmentController.getController().ServiceAudiorequest(); break;
            case 40: ReciterActivityController.getController().ServiceRequest(); break;
            case 42: AllTopicsFragmentController.getController().ServiceReciterAudiorequest(); break;
            case 43: AmaniPlayerFragmentController.getController().ServiceAudioRequest(); break;
            case 44: AmaniPlayerFragmentController.getController().ServiceAmaniAudioRequest(); break;
            case 47: AmaniFragmentController.getController().ServiceAudiorequest(); break;
            // HomeActivityController has two ids, 50 here and 77 below.
            case 50: HomeActivityController.getController().ServiceRequest(); break;
            // 52 and 53 go to PracticeFragmentController, and 54 to the separate
            // PracticePlayerFragmentController.
            case 52: PracticeFragmentController.getController().fetchRecitersListData(); break;
            case 53: PracticeFragmentController.getController().fetchChaptersListData(); break;
            case 54: PracticePlayerFragmentController.getController().fetchPracticeAudioListData(); break;
            case 55: MemorizationFragmentController.getController().fetchChaptersListData(); break;
            case 56: MemorizationTestFragmentController.getController().fetchMemorizationListData(); break;
            // 57 and 64 both call a method named getGeneralQATopic, but on different controllers,
            // so the ids are not interchangeable.
            case 57: GeneralQuestionAndAnswersTopicFragmentController.getController().getGeneralQATopic(); break;
            case 58: GeneralQuestionAnswerFragmentController.getController().getGeneralQA(); break;
            case 59: GeneralQAVerseFragmentController.getController().getGeneralQAChapterVerse(); break;
            case 60: GeneralQAVerseFragmentController.getController().getAllChapterListVerse(); break;
            case 61: QuizFragmentController.getController().getQuiz(); break;
            case 63: GeneralQuestionAndAnswerViewController.getController().AudioServiceRequest(); break;
            case 64: GeneralQuestionTopicsController.getController().getGeneralQATopic(); break;
            case 65: GeneralQuestionListController.getController().getGeneralQAList(); break;
            case 66: GeneralQuestionDetailsController.getController().getGeneralQADetails(); break;
            case 67: ImageListController.getController().getImages(); break;
            case 68: VideoListController.getController().getVideos(); break;
            // Ids 70 to 76 go to the dua controllers, one each; 76 and 77 both call
            // setDuaNotification, on DuaSettingsController and HomeActivityController
            // respectively.
            case 70: DuaCategoryController.getController().getDuaCategories(); break;
            case 71: DuaTopicListController.getController().getTopics(); break;
            case 72: DuaDetailsController.getController().getDuaList(); break;
            case 73: SingleDuaDetailsController.getController().getDuaList(); break;
            case 74: MiscellaneousDuaController.getController().getMiscellaneousList(); break;
            case 75: DuaSearchController.getController().getSearchedDua(); break;
            case 76: DuaSettingsController.getController().setDuaNotification(); break;
            case 77: HomeActivityController.getController().setDuaNotification(); break;
            // 78 and 79 reach two separate controllers, TestListController and
            // TestDetailsController.
            case 78: TestListController.getController().getChapterList(); break;
            case 79: TestDetailsController.getController().getTestDetail(); break;
            case 80: VerseExplanationController.getController().getVerseExplanation(); break;
            // The last four ids, 81 to 84, all go to the one TajweedController instance, so a
            // request posted with 83 runs its getChapterList.
            case 81: TajweedController.getController().getTajweedList(); break;
            case 82: TajweedController.getController().getTajweedClassAudio(); break;
            case 83: TajweedController.getController().getChapterList(); break;
            case 84: TajweedController.getController().getTajweedUlQuranAudio(); break;
        }
    }
}
