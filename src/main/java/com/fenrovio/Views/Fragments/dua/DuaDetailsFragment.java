/*
 * Shows the duas of one topic in a list and handles what each row asks for: sharing or copying its
 * text, setting a reminder, toggling a favourite, opening a referenced verse and passing audio to
 * the host activity. The topic comes either from the two-argument constructor or, after the system
 * rebuilds the fragment, from a JSON string in the arguments; onCreate fills in whichever is
 * missing before initViews builds the adapter. The adapter calls back into this fragment through
 * DuaItemSelectedListener and AudioListner. The share dialog and selectDetailsToShare communicate
 * only through the shareString field. The reminder methods share the reminder DAO set in
 * onTimerClicked, and every change to a reminder ends by rescheduling background work in setWork.
 */
package com.fenrovio.Views.Fragments.dua;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Listeners.AllAudioListner;
import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.SpinnerchapterlistModel;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.DuaFavoritesDao;
import com.fenrovio.RoomDb.Dao.DuaRemaindersDao;
import com.fenrovio.Views.Fragments.VerseDetailFragment;
import com.fenrovio.Views.Fragments.dua.Adapters.DuaDetailListAdapter;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaItemSelectedListener;
import com.fenrovio.Views.Fragments.dua.models.DuaFavorite;
import com.fenrovio.Views.Fragments.dua.models.DuaRemainder;
import com.fenrovio.Views.Fragments.dua.models.dua_category.DuaList;
import com.fenrovio.Views.Fragments.dua.models.dua_category.Topic;
import com.fenrovio.utils.Utility;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DuaDetailsFragment extends BaseFragment implements DuaItemSelectedListener, AudioListner {

    /**
     * Argument key under which the topic is stored as a JSON string; onCreate reads it back with
     * Gson when no context was passed in.
     */
    public static String TOPIC = "TOPIC";

    private RecyclerView rvDuaDetailList;
    private TextView txtTopicName, txtSubtopicName, txtNoData;
    /**
     * subtopicName is set from the topic's name in initViews. It heads every shared text and
     * decides whether a dua's own title is repeated there.
     */
    String topicName = "", subtopicName = "";
    int topicId;
    ProgressBar progressBar;
    Topic topic;
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    private Context context;
    private AllAudioListner allAudioListner;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * Text for the dialog action now running. onShareClicked empties it before showing a dialog,
     * and selectDetailsToShare only appends to it, so it must not be filled between those two
     * points.
     */
    String shareString = "";
    DuaFavoritesDao duaFavoritesDao;

    /**
     * Assigned only in onTimerClicked. setRemainder, showRescheduleOrCancelDialogue and setWork
     * all use it, so they work only after a timer click has happened.
     */
    DuaRemaindersDao duaRemaindersDao;

    /**
     * The system recreates fragments through this no-argument constructor. context then stays
     * null, and onCreate restores both the context and the topic.
     */
    public DuaDetailsFragment() {
    }

    /**
     * The context comes in through the constructor and is used for preferences, the database,
     * dialogs and clipboard. It must stay valid for as long as this fragment shows dialogs. A
     * fragment the system rebuilds takes its context from the activity and its topic from the
     * arguments.
     */
    public DuaDetailsFragment(Context context, Topic topic) {
        this.context = context;
        this.topic = topic;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // A null context means the no-argument constructor was used. The arguments must then hold
        // TOPIC, or getArguments() and the JSON parse fail here.
        if (context == null) {
            context = getContext();
            topic = new Gson().fromJson(getArguments().getString(TOPIC), Topic.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dua_details, container, false);

        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The host activity must implement both Utility.OnFragmnetSwitch and AllAudioListner,
        // because both casts here would otherwise throw ClassCastException.
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        rvDuaDetailList = view.findViewById(R.id.rvDuaDetailList);
        progressBar = view.findViewById(R.id.progressBar);
        txtTopicName = view.findViewById(R.id.topicName);
        txtSubtopicName = view.findViewById(R.id.subTopicName);
        txtNoData = view.findViewById(R.id.txtNoData);
        allAudioListner = (AllAudioListner) getActivity();
        // Opens the "qmt" preferences file, which holds the show_translation and
        // show_translitration flags that the share dialog reads.
        sharedPreferences = context.getSharedPreferences("qmt", Context.MODE_PRIVATE);
        duaFavoritesDao = AppDatabase.getDatabase(context).DuaFavoriteDao();
        // With no item animator, rows that the adapter rebinds are redrawn in place without an
        // animation.
        rvDuaDetailList.setItemAnimator(null);
        // This fragment is passed twice so that it serves as both of the adapter's listener
        // arguments, receiving the row actions and the audio callbacks.
        DuaDetailListAdapter adapter = new DuaDetailListAdapter(context, this, this, topic.getDuaList());
        rvDuaDetailList.setAdapter(adapter);
        subtopicName = topic.getTopicName();
        txtSubtopicName.setText(subtopicName);
    }



    /**
     * On API 23 and above, if the app is not exempt from battery optimisation, opens the system
     * screen asking the user to exempt this package. It does nothing on older versions or when the
     * app is already exempt.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {

                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }
    }


    @Override
    public void onShareClicked(String tittle, String sDesc, String content, String arabic, String transliteration, String translation, String tasfheer) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.share_dialog);

        TextView mShareTextview = dialog.findViewById(R.id.mSharetextview);
        TextView mCopyTextView = dialog.findViewById(R.id.mCopyTextView);
        TextView verse_txt = dialog.findViewById(R.id.verseTxtVw);
        TextView translationTxtVw = dialog.findViewById(R.id.translationTxtVw);
        TextView wordMeaningTxtVw = dialog.findViewById(R.id.wordMeaningTxtVw);
        TextView tasfeerTxtVw = dialog.findViewById(R.id.tasfeerTxtVw);
        CheckBox showarabicCb = dialog.findViewById(R.id.versearabic);
        CheckBox showtranslationCb = dialog.findViewById(R.id.translation);
        CheckBox showwordmeaningCb = dialog.findViewById(R.id.wordmeaning);
        CheckBox showtasfeerCb = dialog.findViewById(R.id.cb_tafsir);
        Spinner verse_from_spinner = dialog.findViewById(R.id.verseFromSpnr);
        Spinner verse_to_spinner = dialog.findViewById(R.id.verseToSpnr);
        Group verseGroup = dialog.findViewById(R.id.verseGroup);

        // The section labels are set here in code and match the headings that selectDetailsToShare
        // writes.
        wordMeaningTxtVw.setText("മലയാളത്തിൽ");
        tasfeerTxtVw.setText("ശ്രേഷ്ഠതയും മഹത്വവും");
        verse_txt.setText("പ്രാർത്ഥന");
        translationTxtVw.setText("പരിഭാഷ");

        // Verse range pickers belong to the layout shared with verse sharing; a dua has no range,
        // so they are hidden.
        verseGroup.setVisibility(View.GONE);

        verse_from_spinner.setVisibility(View.GONE);
        verse_to_spinner.setVisibility(View.GONE);

        // Translation defaults to shown when the preference is missing. An empty translation
        // disables and unticks the box even if the preference is on.
        if (sharedPreferences.getBoolean("show_translation", true) && !translation.isEmpty()) {
            showtranslationCb.setEnabled(true);
            translationTxtVw.setEnabled(true);
            showtranslationCb.setClickable(true);
            translationTxtVw.setClickable(true);
            showtranslationCb.setChecked(true);
        } else {
            showtranslationCb.setEnabled(false);
            translationTxtVw.setEnabled(false);
            showtranslationCb.setClickable(false);
            translationTxtVw.setClickable(false);
            translationTxtVw.setTextColor(Color.parseColor("#8D777575"));
            showtranslationCb.setChecked(false);
        }


        // The default passed here is the checkbox's state at this moment. So when
        // show_translitration was never saved, the section is offered only if the layout ticks the
        // box.
        if (sharedPreferences.getBoolean("show_translitration", showwordmeaningCb.isChecked()) && !transliteration.isEmpty()) {
            showwordmeaningCb.setEnabled(true);
            showwordmeaningCb.setClickable(true);
            showwordmeaningCb.setChecked(true);

            wordMeaningTxtVw.setEnabled(true);
            wordMeaningTxtVw.setClickable(true);

        } else {
            showwordmeaningCb.setEnabled(false);
            showwordmeaningCb.setClickable(false);
            showwordmeaningCb.setChecked(false);

            wordMeaningTxtVw.setEnabled(false);
            wordMeaningTxtVw.setClickable(false);
            wordMeaningTxtVw.setTextColor(Color.parseColor("#8D777575"));
        }

        // A dua with no prayer text cannot include that section, so the row is disabled and greyed
        // out like the other empty sections.
        if (arabic.isEmpty()) {
            verse_txt.setEnabled(false);
            verse_txt.setClickable(false);
            verse_txt.setTextColor(Color.parseColor("#8D777575"));
            showarabicCb.setChecked(false);
            showarabicCb.setEnabled(false);
            showarabicCb.setClickable(false);

        } else {
            verse_txt.setEnabled(true);
            verse_txt.setClickable(true);
            showarabicCb.setChecked(true);
            showarabicCb.setEnabled(true);
            showarabicCb.setClickable(true);

        }
        if (tasfheer.isEmpty()) {
            tasfeerTxtVw.setEnabled(false);
            tasfeerTxtVw.setClickable(false);
            tasfeerTxtVw.setTextColor(Color.parseColor("#8D777575"));
            showtasfeerCb.setChecked(false);
            showtasfeerCb.setEnabled(false);
            showtasfeerCb.setClickable(false);

        } else {
            tasfeerTxtVw.setEnabled(true);
            tasfeerTxtVw.setClickable(true);
            showtasfeerCb.setChecked(true);
            showtasfeerCb.setEnabled(true);
            showtasfeerCb.setClickable(true);

        }

        share.putExtra(Intent.EXTRA_SUBJECT, "QMT");


        // Tapping a label flips its checkbox. A disabled box can still change through this path,
        // but selectDetailsToShare skips empty texts anyway.
        verse_txt.setOnClickListener(v -> {
            showarabicCb.setChecked(!showarabicCb.isChecked());
        });

        translationTxtVw.setOnClickListener(v -> {
            showtranslationCb.setChecked(!showtranslationCb.isChecked());
        });

        wordMeaningTxtVw.setOnClickListener(v -> {
            showwordmeaningCb.setChecked(!showwordmeaningCb.isChecked());
        });

        tasfeerTxtVw.setOnClickListener(v -> {
            showtasfeerCb.setChecked(!showtasfeerCb.isChecked());
        });


        // Unticking the prayer box re-enables the Share button and gives it the blue gradient
        // background. Ticking it leaves the button as it is.
        showarabicCb.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!isChecked) {
                mShareTextview.setClickable(true);
                mShareTextview.setEnabled(true);
                mShareTextview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gradient_blue));
                showarabicCb.setChecked(false);


            } else {

                showarabicCb.setChecked(true);


            }

        });


        showtranslationCb.setOnCheckedChangeListener((buttonView, isChecked) -> {

            showtranslationCb.setChecked(isChecked);


        });
        showwordmeaningCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showwordmeaningCb.setChecked(isChecked);


        });

        showtasfeerCb.setOnCheckedChangeListener((buttonView, isChecked) -> {

            showtasfeerCb.setChecked(isChecked);


        });

        // The text is assembled at tap time from the current checkbox states, and then the dialog
        // closes. Because the dialog is dismissed, shareString is not appended to a second time
        // from the same dialog.
        mShareTextview.setOnClickListener(v -> {

            selectDetailsToShare(tittle, sDesc, arabic, transliteration, translation, tasfheer, showarabicCb, showtranslationCb, showwordmeaningCb, showtasfeerCb);
            share.putExtra(Intent.EXTRA_TEXT, shareString);

            context.startActivity(Intent.createChooser(share, "Share Via"));

            dialog.dismiss();


        });

        mCopyTextView.setOnClickListener(v -> {

            selectDetailsToShare(tittle, sDesc, arabic, transliteration, translation, tasfheer, showarabicCb, showtranslationCb, showwordmeaningCb, showtasfeerCb);

            // Copying uses the app name as the clip label and the same text that Share would send.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name), shareString);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(context, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
            dialog.dismiss();


        });


        // Emptied before the dialog appears, so text left from an earlier dua is not sent with
        // this one.
        shareString = "";
        dialog.show();
    }

    /**
     * Appends sections to shareString in a fixed order: topic, title, description, prayer,
     * transliteration, translation, last section, then a download footer. Each heading is wrapped
     * in asterisks and followed by a blank line. A checked box with empty text adds nothing.
     */
    private void selectDetailsToShare(String title, String description, String arabic_prayer, String transliteration, String translation, String tabheer, CheckBox versearabic, CheckBox translationn, CheckBox wordmeaning, CheckBox tafsirCb) {


        shareString += "*" + "Topic :" + "*" + "\n";
        shareString += subtopicName + "\n\n";
        // The title is skipped when it is empty or equals the topic name. For example, topic
        // "Morning" with title "Morning" yields only the Topic heading, while title "Waking up"
        // adds a Title block below it.
        if (!title.isEmpty() && !subtopicName.equals(title)) {
            shareString += "*" + "Title :" + "*" + "\n";
            shareString += title + "\n\n";
        } else {
            shareString = "" + shareString;
        }

        if (!description.isEmpty()) {
            shareString += "*" + "Description :" + "*" + "\n";
            shareString += description + "\n\n";
        } else {
            shareString = "" + shareString;
        }


        if (versearabic.isChecked()) {
            if (!arabic_prayer.isEmpty()) {
                shareString += "*" + "പ്രാർത്ഥന :" + "*" + "\n";
                shareString += arabic_prayer + "\n\n";
            } else {
                shareString = "" + shareString;
            }
        }
        if (wordmeaning.isChecked()) {
            // The preference is checked again here with a default of false. So transliteration is
            // shared only when show_translitration was saved as true, even if the box is ticked.
            if (!transliteration.isEmpty() && sharedPreferences.getBoolean("show_translitration", false)) {
                shareString += "*" + "മലയാളത്തിൽ :" + "*" + "\n";
                shareString += transliteration + "\n\n";
            } else {
                shareString = "" + shareString;
            }
        }
        if (translationn.isChecked()) {
            if (!translation.isEmpty()) {
                shareString += "*" + "പരിഭാഷ :" + "*" + "\n";
                shareString += translation + "\n\n";
            } else {
                shareString = "" + shareString;
            }
        }

        if (tafsirCb.isChecked()) {
            if (!tabheer.isEmpty()) {
                shareString += "*" + "ശ്രേഷ്ഠതയും മഹത്വവും :" + "*" + "\n";
                shareString += tabheer + "\n\n";
            } else {
                shareString = "" + shareString;
            }
        }


        // Every shared or copied text ends with this download footer, whichever sections are
        // selected.
        shareString += "Download Quran Malayalam Thafseer(QMT) app from the below links: \n" +
                "iPhone: https://ios-app.example/download\n" +
                "Android: https://android-app.example/download";

        stringBuilder.append("Download Quran Malayalam Thafseer(QMT) app from the below links: \n" +
                "iPhone: https://ios-app.example/download\n" +
                "Android: https://android-app.example/download");
    }

    @Override
    public void onTimerClicked(DuaList dua) {
        // Fetched here, before any reminder method runs, because the dialogs and setWork below all
        // use this field.
        duaRemaindersDao = AppDatabase.getDatabase(context).DuaRemainderDao();

        List<DuaRemainder> remainderList = duaRemaindersDao.getAllDuaRemainders();
        boolean isRemainderAvailable = false;
        for (DuaRemainder remainder : remainderList) {
            if (remainder.getId() == Integer.parseInt(dua.getDuaId())) {
                isRemainderAvailable = true;
                showRescheduleOrCancelDialogue(remainder.getId(),
                        remainder.getTitle(), remainder.getMessage(),
                        remainder.getHour(), remainder.getMinute(),
                        remainder.getIsRepeating());
                break;
            }
        }
        if (!isRemainderAvailable)
            setRemainder(Integer.parseInt(dua.getDuaId()), dua.getDuaTitle(), dua.getDuaDescription(), false);
    }

    /**
     * Opens a 12-hour time picker preset to the current time. For a new reminder, it then asks
     * whether the reminder repeats and stores it on Ok. For an update, it keeps the stored repeat
     * flag and replaces only the time. Cancelling either dialog stores nothing.
     */
    private void setRemainder(final int duaId, String title, String message, boolean isUpdate) {
        Calendar c = Calendar.getInstance();

        final int timeCalendar = c.get(Calendar.HOUR_OF_DAY);
        int minuteCalendar = c.get(Calendar.MINUTE);

        final TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, final int selectedHour, final int selectedMinute) {
                if (!isUpdate) {
                    AlertDialog.Builder al = new AlertDialog.Builder(context);
                    // The layout is inflated through getActivity(), so the fragment must still be
                    // attached when the user picks the time.
                    View alertView = getActivity().getLayoutInflater().inflate(R.layout.repeating_remainder_alert, null);

                    CheckBox isRepeatingTrue = alertView.findViewById(R.id.repeatCheckBox);

                    al.setView(alertView)
                            .setCancelable(true)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The repeat choice is stored as 1 or 0; setWork and the
                                    // update path compare it with 1.
                                    int isRepeating = isRepeatingTrue.isChecked() ? 1 : 0;
                                    duaRemaindersDao.insertDuaRemainder(new DuaRemainder(duaId,
                                            title, message, selectedHour,
                                            selectedMinute, isRepeating));

                                    setWork(isRepeating == 1);
                                }
                            }).show();
                } else {
                    // The existing reminder is stopped before its row is replaced, and setWork
                    // then schedules again from the updated row.
                    RemainderManager.INSTANCE.stopReminder(context, duaId);
                    // The stored row supplies the repeat flag, because the picker only asks for a
                    // new time.
                    DuaRemainder duaRemainder = duaRemaindersDao.getDuaRemainder(duaId);
                    duaRemaindersDao.update(new DuaRemainder(duaId, title, message,
                            selectedHour, selectedMinute, duaRemainder.getIsRepeating()));
                    setWork(duaRemainder.getIsRepeating() == 1);
                }
            }
        }, timeCalendar, minuteCalendar, false);
        dialog.setTitle("Select Time");
        dialog.show();
    }

    /**
     * Offers three choices for an existing reminder. Close leaves it unchanged. Remove stops it,
     * deletes the row built from the passed values and reschedules work. Reschedule reopens the
     * time picker in update mode.
     */
    private void showRescheduleOrCancelDialogue(int duaId, String title, String body, int hour, int minute, int isRepeating) {
        AlertDialog.Builder al = new AlertDialog.Builder(context);
        al.setMessage(R.string.remainder_reschedule_msg)
                .setCancelable(true)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("Remove", (dialog, which) -> {
            RemainderManager.INSTANCE.stopReminder(context, duaId);
            duaRemaindersDao.delete(new DuaRemainder(duaId, title, body, hour, minute, isRepeating));
            setWork(isRepeating == 1);
        }).setNeutralButton("Reschedule", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setRemainder(duaId, title, body, true);
            }
        }).show();
    }

    /**
     * Cancels all unfinished WorkManager work for the app, then schedules again. A repeating
     * reminder enqueues one NotificationWork run, but only while at least one reminder row exists;
     * a one-off reminder goes through RemainderManager.startReminder instead.
     */
    private void setWork(boolean isRepeatingTrue) {
        WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
        workManager.cancelAllWork();

        OneTimeWorkRequest oneTimeRequest = new OneTimeWorkRequest.Builder(NotificationWork.class).build();

        PeriodicWorkRequest periodicRemainderWork = new PeriodicWorkRequest.Builder(NotificationWork.class, 15, TimeUnit.MINUTES).build();

        if (isRepeatingTrue) {
            if (!duaRemaindersDao.getAllDuaRemainders().isEmpty())
                workManager.enqueue(oneTimeRequest);
        } else {
            RemainderManager.INSTANCE.startReminder(context);
        }
    }

    /**
     * Shows a dialog that the user cannot dismiss by tapping outside it, asking for auto-start
     * permission. Allow saves show_auto_start_permission as false when the checkbox is ticked, and
     * then opens the helper's auto-start settings flow.
     */
    private void showDialogue() {

        AlertDialog.Builder al = new AlertDialog.Builder(context);
        View alertView = getLayoutInflater().inflate(R.layout.autostart_alert_permission, null);

        CheckBox checkBox = alertView.findViewById(R.id.checkBox);

        al.setView(alertView)
                .setCancelable(false)
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (checkBox.isChecked()) {

                            editor = sharedPreferences.edit();
                            editor.putBoolean("show_auto_start_permission", false);
                            // commit writes synchronously, so the flag is saved before the
                            // settings screen opens.
                            editor.commit();
                        }

                        AutoStartPermissionHelper.Companion.getInstance().getAutoStartPermission(context, true, true);
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).show();


    }


    @Override
    public void onFavoritesClicked(DuaList dua) {

        List<DuaFavorite> duaFavoriteList = duaFavoritesDao.getDuaFavoriteList();
        String audioFile = dua.getAudioUrl() == null ? "" : dua.getAudioUrl();
        if (duaFavoriteList.isEmpty()) {
            duaFavoritesDao.insert(new DuaFavorite(Integer.parseInt(dua.getDuaId()), dua.getDuaTitle(), dua.getDuaDescription(), dua.getArabicPrayer(), dua.getTranslation(), dua.getTransliteration(), dua.getBenefits(), dua.getReferenceText(), audioFile));
        } else {
            DuaFavorite duaFavItem = duaFavoritesDao.getIsFavourite(dua.getDuaId());
            if (duaFavItem != null) {
                duaFavoritesDao.delete(duaFavItem);
            } else {
                duaFavoritesDao.insert(new DuaFavorite(Integer.parseInt(dua.getDuaId()), dua.getDuaTitle(), dua.getDuaDescription(), dua.getArabicPrayer(), dua.getTranslation(), dua.getTransliteration(), dua.getBenefits(), dua.getReferenceText(), audioFile));
            }
        }

    }

    /**
     * this is the method that open the verse detail fragment on reference click
     *
     * @param surah_number
     * @param verse_number
     */
    @Override
    public void onReferenceClicked(String surah_number, String verse_number, String subTopic) {
        // Replaces this screen with the verse detail for the given surah and verse, passing the
        // subtopic along; the empty string and true are passed through to the host's
        // onFragmentChange.
        mOnFragmnetSwitch.onFragmentChange(new VerseDetailFragment(getActivity(), surah_number, verse_number, subTopic), "", true);
    }

    @Override
    public void dataaudipassing(List<Audio> datas, String VerseMinLimit) {
        // Nothing happens when the fragment is detached. A null or empty list shows "No data
        // found" as long as an activity is present.
        if (datas != null && datas.size() > 0 && getActivity() != null) {
            // The list is checked and passed on from the UI thread, because the toasts and the
            // activity callback need it.
            getActivity().runOnUiThread(() -> {
                boolean isFound = false;
                for (int i = 0; i < datas.size(); i++) {
                    String s = datas.get(i).getAyat_no();
                    // The list is forwarded only if some entry's verse number equals
                    // VerseMinLimit, ignoring case. For example, with VerseMinLimit "5" and verses
                    // "1" to "7", the whole list goes to the activity; with only "1" to "3", a
                    // toast shows instead.
                    if (s.equalsIgnoreCase(VerseMinLimit)) {
                        isFound = true;
                        break;
                    }
                }
                if (isFound) {
                    // The whole list is forwarded with the fixed labels "sura" and "Verse", not
                    // just the matching entry.
                    allAudioListner.dataAudiPassing(datas, "sura", "Verse");
                } else {
                    Toast.makeText(context, "No Data Available", Toast.LENGTH_SHORT).show();
                }
            });

        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * This method and the callbacks below it are part of AudioListner but do nothing in this
     * fragment.
     */
    @Override
    public void fetchaudio(String audiocategory, String chaptername, String chaptername_meaning,
                           String chapterNo, String verseMinLimit, String verseMaxLimit) {
    }

    @Override
    public void fetchingaudiofailure() {
    }

    @Override
    public void onPLayerClicked() {
    }

    @Override
    public void progress() {
    }

    @Override
    public void fetchjuzaudio(String audiocategory, List<SpinnerchapterlistModel> spinnerchapterlistModels, String verseMinLimit, String verseMaxLimit, String chapterName, String chapterId) {
    }


}
