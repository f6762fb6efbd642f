/*
 * Shows the full text of one dua and the actions on it, loading it from one of three sources: a
 * saved favorite row in the local Room database, a list passed in the fragment arguments, or a
 * remote fetch whose result comes back through onSuccess. Every source fills the same string
 * fields and view texts, and the toolbar actions later read those fields. Share builds text from
 * them, favorite toggles a stored copy, timer stores a reminder and schedules background work, and
 * play hands a one-item audio list to the host activity. onCreate must read the arguments before
 * onCreateView runs initViews, and the host activity must implement both Utility.OnFragmnetSwitch
 * and AllAudioListner because initViews casts it to each.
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
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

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
import com.fenrovio.Views.Fragments.dua.controllers.SingleDuaDetailsController;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaListListener;
import com.fenrovio.Views.Fragments.dua.models.DuaFavorite;
import com.fenrovio.Views.Fragments.dua.models.DuaList;
import com.fenrovio.Views.Fragments.dua.models.DuaListResponse;
import com.fenrovio.Views.Fragments.dua.models.DuaRemainder;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Of AudioListner only dataaudipassing has a body here, and of DuaListListener only onSuccess
 * does; the controller created in initViews reports its fetch result through that listener.
 */
public class SingleDuaDetailsFragment extends BaseFragment implements AudioListner, DuaListListener {
    private ImageView iconShare, iconTimer, iconPlay, iconFavorite;
    private LinearLayout layoutTransliteration, layoutTranslation;
    private TextView txtDua, txtTransletration;
    private AllAudioListner allAudioListner;
    private TextView txtBenefit;
    private TextView txtReference;
    private TextView txtTranslation;
    private AppDatabase appDatabase;
    private DuaFavoritesDao duaFavoritesDao;
    private TextView txtDuaId;
    private TextView txtDuaTitle;
    private TextView txtDuaContent;
    private LinearLayout expandedBenefit;
    private LinearLayout expandedReference;
    private DuaRemaindersDao duaRemaindersDao;

    /**
     * Each load path appends one Audio entry when the dua has an audio URL; playMedia sends this
     * whole list to the activity.
     */
    ArrayList<Audio> audioList = new ArrayList<>();
    /**
     * Key for both stores: favorites are looked up with its string form, reminders are compared
     * and stored with the int.
     */
    private int duaId = 0;
    /**
     * Defaults to true, so a fragment created without arguments takes the favorites path in
     * initViews and reads the favorite row for duaId 0.
     */
    private boolean isFromFavorites = true;
    private boolean setDirectData = false;
    /**
     * Index into duaList for the direct-data path; setData displays it plus one, while the
     * favorites and remote paths display it unchanged.
     */
    private int position = 0;
    /**
     * These fields start empty and are overwritten by whichever load path runs; share,
     * addToFavorite and the timer read them at click time, so an action taken before loading
     * finishes sees empty strings.
     */
    private String title = "";
    private String content = "";
    private String arabicPrayer = "";
    private String translation = "";
    private String translitration = "";
    private String refernce = "";
    private String audioUrl = "";
    private String benifit = "";
    private String description = "";
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * Accumulates the text built by selectDetailsToShare; share() resets it each time the dialog
     * opens.
     */
    String shareString = "";

    ArrayList<DuaList> duaList = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private Context context;
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;

    /**
     * The framework uses this constructor when it recreates the fragment, so context stays null
     * until onCreate fills it.
     */
    public SingleDuaDetailsFragment() {
    }

    /**
     * Stores the given context, which onCreate then keeps instead of calling getContext().
     */
    public SingleDuaDetailsFragment(Context context) {
        this.context = context;
    }

    /**
     * Reads the launch arguments before the view is built; initViews depends on duaId,
     * isFromFavorites, setData, position and duaList being set here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getContext();
        }
        if (getArguments() != null) {
            duaId = getArguments().getInt("duaId");
            isFromFavorites = getArguments().getBoolean("isFromFavorites");
            setDirectData = getArguments().getBoolean("setData");
            position = getArguments().getInt("position");
            // getParcelableArrayList returns null when the key is absent; the list is only read
            // when setData is true.
            duaList = getArguments().getParcelableArrayList("duaList");
        }
    }

    /**
     * The layout is wired by initViews right after inflation, so all listeners and the initial
     * data load start here.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_single_dua_details, container, false);
        initViews(view);
        return view;
    }

    /**
     * Binds views, opens the database and preferences, applies saved display settings, attaches
     * the icon actions, and then starts loading the dua from the chosen source.
     */
    private void initViews(View view) {
        iconShare = view.findViewById(R.id.icon_share);
        iconTimer = view.findViewById(R.id.icon_timer);
        iconPlay = view.findViewById(R.id.icon_play);
        iconFavorite = view.findViewById(R.id.icon_favorite);

        layoutTransliteration = view.findViewById(R.id.layoutTransliteration);
        layoutTranslation = view.findViewById(R.id.layoutTranslation);

        txtDua = view.findViewById(R.id.txtDua);
        txtReference = view.findViewById(R.id.expandedReference);
        txtBenefit = view.findViewById(R.id.expandedBenefits);
        txtTranslation = view.findViewById(R.id.expandedTranslation);
        txtTransletration = view.findViewById(R.id.txtExpandedTransliteration);
        txtDuaId = view.findViewById(R.id.txtDuaId);
        txtDuaTitle = view.findViewById(R.id.txtDuaTitle);
        txtDuaContent = view.findViewById(R.id.txtDuaContent);
        expandedBenefit = view.findViewById(R.id.expandedBenefitLayout);
        expandedReference = view.findViewById(R.id.expandedReferenceLayout);

        // The cast throws ClassCastException when the host activity does not implement the
        // interface; this reference is used only when a reference link is clicked.
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();

        // The "qmt" preferences file holds the display settings read below and again in share()
        // and selectDetailsToShare.
        sharedPreferences = context.getSharedPreferences("qmt", Context.MODE_PRIVATE);

        appDatabase = AppDatabase.getDatabase(context);
        duaFavoritesDao = appDatabase.DuaFavoriteDao();
        duaRemaindersDao = appDatabase.DuaRemainderDao();

        // Must come after the DAOs are created, because it queries the favorites table for duaId.
        setFavoriteButton();

        // Unsaved sizes fall back to 14 for the reference, transliteration, translation and
        // benefit texts and to 24 for the Arabic text.
        int malayalamFontSize = sharedPreferences.getInt("dual_malayalam_font", 14);
        FontUtils fontUtils = new FontUtils();
        fontUtils.setArabicFontFamily(txtDua, context);
        txtReference.setTextSize(malayalamFontSize);
        txtTransletration.setTextSize(malayalamFontSize);
        txtTranslation.setTextSize(malayalamFontSize);
        txtBenefit.setTextSize(malayalamFontSize);
        txtDua.setTextSize(sharedPreferences.getInt("dual_arabic_font", 24));

        allAudioListner = (AllAudioListner) getActivity();

        // Transliteration is hidden unless enabled, while translation is shown unless disabled;
        // share() reads the same two keys.
        boolean getVisibility = sharedPreferences.getBoolean("show_translitration", false);

        if (!getVisibility) {
            layoutTransliteration.setVisibility(View.GONE);
        } else {
            layoutTransliteration.setVisibility(View.VISIBLE);
        }

        getVisibility = sharedPreferences.getBoolean("show_translation", true);

        if (!getVisibility) {
            layoutTranslation.setVisibility(View.GONE);
        } else {
            layoutTranslation.setVisibility(View.VISIBLE);
        }

        iconShare.setOnClickListener(v -> {
            share();
        });

        // Scans every stored reminder for this duaId; a match opens the close/remove/reschedule
        // dialog with the stored values, otherwise a new reminder is started with the current
        // title and content.
        iconTimer.setOnClickListener(v -> {
            boolean isSet = false;
            List<DuaRemainder> remainders = duaRemaindersDao.getAllDuaRemainders();
            for (DuaRemainder remainder : remainders) {
                if (remainder.getId() == duaId) {
                    isSet = true;
                    showRescheduleOrCancelDialogue(remainder.getId(), remainder.getTitle(), remainder.getMessage(), remainder.getHour(), remainder.getMinute(), remainder.getIsRepeating());
                    break;
                }
            }
            if (!isSet) {
                setRemainder(duaId, title, content, false);
            }
        });

        iconFavorite.setOnClickListener(v -> {
            addToFavorite();
        });

        iconPlay.setOnClickListener(v -> {
            playMedia();
        });

        //call remote
        SingleDuaDetailsController controller = new SingleDuaDetailsController(SingleDuaDetailsFragment.this, context, duaId);
        // Example: arguments with isFromFavorites false and setData true display duaList at
        // position without any network access.
        if (isFromFavorites) {
            getDuaFavoriteData();
        } else {
            if (setDirectData) {
                setData(duaList);
            } else {
                if (isNetworkAvailable()) {
                    controller.startfetching();
                } else {
                    Toast.makeText(context, "No network", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fills the views and fields from duaList at position; the shown number is position + 1, so
     * position 0 shows "1".
     */
    private void setData(ArrayList<DuaList> duaList) {
        txtDuaId.setText(position + 1 + "");
        // The Arabic comma is replaced only in the displayed text; arabicPrayer below keeps the
        // original string for sharing and favorites.
        txtDua.setText(duaList.get(position).getArabicPrayer().replaceAll("،", ","));
        txtDuaTitle.setText(duaList.get(position).getDuaTitle());
        txtDuaContent.setText(Html.fromHtml(duaList.get(position).getmDescription()));
        txtBenefit.setText(Html.fromHtml(duaList.get(position).getBenefits()));
        // The reference is set as plain text here, while description, benefit, translation and
        // transliteration are rendered as HTML.
        txtReference.setText(duaList.get(position).getmReferenceText());
        txtTranslation.setText(Html.fromHtml(duaList.get(position).getTranslation()));
        txtTransletration.setText(Html.fromHtml(duaList.get(position).getTransliteration()));

        title = duaList.get(position).getDuaTitle();
        content = duaList.get(position).getmDescription();
        arabicPrayer = duaList.get(position).getArabicPrayer();
        description = duaList.get(position).getmDescription();
        refernce = duaList.get(position).getmReferenceText();
        translation = duaList.get(position).getTranslation();
        translitration = duaList.get(position).getTransliteration();
        audioUrl = duaList.get(position).getAudioUrl();
        benifit = duaList.get(position).getBenefits();

        // Whitespace-only values count as empty, so such sections are hidden; these three values
        // must be non-null for trim() to work.
        if (title.trim().isEmpty()) {
            txtDuaTitle.setVisibility(View.GONE);
        } else {
            txtDuaTitle.setVisibility(View.VISIBLE);
        }

        if (content.trim().isEmpty()) {
            txtDuaContent.setVisibility(View.GONE);
        } else {
            txtDuaContent.setVisibility(View.VISIBLE);
        }

        if (benifit.trim().isEmpty()) {
            expandedBenefit.setVisibility(View.GONE);
        } else {
            expandedBenefit.setVisibility(View.VISIBLE);
        }

        // A missing audio URL is turned into "" so the isEmpty check below and the stored favorite
        // both see a string.
        if (audioUrl == null) {
            audioUrl = "";
        }
        // With no audio URL the play icon is greyed and disabled; otherwise one entry is added for
        // playMedia to send.
        if (audioUrl.isEmpty()) {
            iconPlay.setColorFilter(context.getResources().getColor(R.color.gray2));
            iconPlay.setEnabled(false);
        } else {
            String s1 = "1";
            // playMedia later passes "1" as its lookup key, and dataaudipassing searches this list
            // for an entry whose getAyat_no equals it.
            audioList.add(new Audio(s1, s1, (String) null, "001001.mp3", (String) null, audioUrl, (String) null, (String) null, (String) null, 0, 0));
            iconPlay.setEnabled(true);
        }
        // Runs last because it reads the refernce field assigned above.
        setReferenceText();
    }

    /**
     * Rebuilds the screen from the favorite row saved by addToFavorite, so this path works
     * offline; a row for duaId must exist, and its audio URL must be non-null for the isEmpty
     * check.
     */
    private void getDuaFavoriteData() {
        DuaFavorite remainder = duaFavoritesDao.getIsFavourite(String.valueOf(duaId));
        // Shows position as stored, without the + 1 that setData adds.
        txtDuaId.setText(position + "");
        txtDua.setText(remainder.getArabic_content().replaceAll("،", ","));
        txtDuaTitle.setText(remainder.getTitle());
        txtDuaContent.setText(Html.fromHtml(remainder.getContent()));
        txtBenefit.setText(Html.fromHtml(remainder.getBenefit_and_virtue()));
        txtReference.setText((remainder.getReference()));
        txtTranslation.setText(Html.fromHtml(remainder.getTranslation()));
        txtTransletration.setText(Html.fromHtml(remainder.getTransliteration()));

        title = remainder.getTitle();
        content = remainder.getContent();
        arabicPrayer = remainder.getArabic_content();
        refernce = remainder.getReference();
        translation = remainder.getTranslation();
        translitration = remainder.getTransliteration();
        audioUrl = remainder.getAudio_url();
        benifit = remainder.getBenefit_and_virtue();

        description = remainder.getContent();
        if (title.trim().isEmpty()) {
            txtDuaTitle.setVisibility(View.GONE);
        } else {
            txtDuaTitle.setVisibility(View.VISIBLE);
        }

        if (content.trim().isEmpty()) {
            txtDuaContent.setVisibility(View.GONE);
        } else {
            txtDuaContent.setVisibility(View.VISIBLE);
        }

        if (benifit.trim().isEmpty()) {
            expandedBenefit.setVisibility(View.GONE);
        } else {
            expandedBenefit.setVisibility(View.VISIBLE);
        }

        if (audioUrl.isEmpty()) {
            iconPlay.setEnabled(false);
            iconPlay.setColorFilter(context.getResources().getColor(R.color.gray2));
        } else {
            String s1 = "1";
            audioList.add(new Audio(s1, s1, (String) null, "001001.mp3", (String) null, audioUrl, (String) null, (String) null, (String) null, 0, 0));
            iconPlay.setEnabled(true);
        }
        setReferenceText();
    }

    /**
     * Sends the list built at load time with key "1"; without network only a toast is shown and
     * nothing is played.
     */
    private void playMedia() {
        if (isNetworkAvailable()) {
            String s2 = "1";
            dataaudipassing(audioList, s2);
        } else {
            Toast.makeText(context, "No network", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the favorite: on an empty table it inserts directly, otherwise it deletes an
     * existing row for duaId or inserts a new one. Example: empty table, first click inserts and
     * the icon turns selected; a second click finds the row and deletes it.
     */
    private void addToFavorite() {
        if (duaFavoritesDao.getDuaFavoriteList().isEmpty()) {
            // The row stores the current text fields, which is what getDuaFavoriteData later reads
            // back.
            duaFavoritesDao.insert(new DuaFavorite(duaId, title, content, arabicPrayer, translation, translitration, benifit, refernce, audioUrl));
        } else {
            DuaFavorite remainder = duaFavoritesDao.getIsFavourite(String.valueOf(duaId));
            if (remainder != null) {
                duaFavoritesDao.delete(remainder);
            } else {
                duaFavoritesDao.insert(new DuaFavorite(duaId, title, content, arabicPrayer, translation, translitration, benifit, refernce, audioUrl));
            }
        }
        // Refreshes the icon from the table so it matches the row state after the insert or
        // delete.
        setFavoriteButton();
    }

    /**
     * Opens a 12-hour time picker preset to the current time; isUpdate chooses between inserting a
     * new reminder and updating the existing one for duaId.
     */
    private void setRemainder(int duaId, String title, String message, boolean isUpdate) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                // A new reminder asks whether it should repeat; cancelling that dialog stores
                // nothing and schedules nothing.
                if (!isUpdate) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.repeating_remainder_alert, null);
                    CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.repeatCheckBox);
                    builder.setView(dialogView)
                            .setCancelable(true)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // The checkbox is stored as 1 for repeating and 0 for one-off,
                                    // and the same flag decides how setWork schedules.
                                    int isRepeating = checkBox.isChecked() ? 1 : 0;
                                    duaRemaindersDao.insertDuaRemainder(new DuaRemainder(duaId, title, message, hourOfDay, minute, isRepeating));
                                    setWork(isRepeating == 1);
                                }
                            })
                            .show();
                } else {
                    // The update path stops the running reminder first and keeps the stored repeat
                    // flag, changing only the time, title and message.
                    RemainderManager.INSTANCE.stopReminder(context, duaId);
                    // This path is reached only from the reschedule dialog, which opens only when
                    // a reminder row for duaId was found.
                    DuaRemainder remainder = duaRemaindersDao.getDuaRemainder(duaId);
                    duaRemaindersDao.update(new DuaRemainder(duaId, title, message, hourOfDay, minute, remainder.getIsRepeating()));
                    setWork(remainder.getIsRepeating() == 1);
                }
            }
        }, hour, minute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * Shown when this dua already has a reminder: Close only dismisses, Remove stops and deletes
     * it, and Reschedule reopens the time picker in update mode.
     */
    private void showRescheduleOrCancelDialogue(int duaId, String title, String message, int hour, int minute, int isRepeating) {
        new AlertDialog.Builder(context).setMessage(R.string.remainder_reschedule_msg)
                .setCancelable(true)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("Remove", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        RemainderManager.INSTANCE.stopReminder(context, duaId);
                        // Deletes using an entity rebuilt from the values passed in, then reruns
                        // setWork so the remaining reminders are scheduled again.
                        duaRemaindersDao.delete(new DuaRemainder(duaId, title, message, hour, minute, isRepeating));
                        setWork(isRepeating == 1);
                    }
                }).setNeutralButton("Reschedule", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setRemainder(duaId, title, message, true);
                    }
                }).show();
    }

    /**
     * Cancels all WorkManager work of the app, not just reminder work, and then schedules again:
     * repeating reminders enqueue a one-time NotificationWork if any reminder row remains, while
     * one-off reminders go through RemainderManager.startReminder.
     */
    private void setWork(boolean isRepeating) {
        WorkManager mWorkManager = WorkManager.getInstance(context.getApplicationContext());
        mWorkManager.cancelAllWork();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWork.class).build();
        // Fifteen minutes is the shortest interval WorkManager allows for periodic work.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(NotificationWork.class, 15, TimeUnit.MINUTES).build();

        if (isRepeating) {
            List<DuaRemainder> remainders = duaRemaindersDao.getAllDuaRemainders();
            if (!remainders.isEmpty()) {
                mWorkManager.enqueue(workRequest);
            }
        } else {
            RemainderManager.INSTANCE.startReminder(context);
        }
    }

    /**
     * Reuses the share dialog layout with its verse range controls hidden and its four option
     * labels renamed for dua sections; each checkbox is enabled and pre-checked only when its
     * section has text to share.
     */
    private void share() {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.share_dialog);
        // Despite its name, this view is the share button: its click builds the text and opens the
        // system chooser.
        TextView cancelButton = (TextView) dialog.findViewById(R.id.mSharetextview);
        TextView copyButton = (TextView) dialog.findViewById(R.id.mCopyTextView);
        TextView verseArabicTextView = (TextView) dialog.findViewById(R.id.verseTxtVw);
        TextView translationTextView = (TextView) dialog.findViewById(R.id.translationTxtVw);
        TextView wordmeaningTextView = (TextView) dialog.findViewById(R.id.wordMeaningTxtVw);
        TextView tasfeerTextView = (TextView) dialog.findViewById(R.id.tasfeerTxtVw);
        CheckBox verseArabicCheckBox = (CheckBox) dialog.findViewById(R.id.versearabic);
        CheckBox translationCheckBox = (CheckBox) dialog.findViewById(R.id.translation);
        CheckBox wordmeaningCheckBox = (CheckBox) dialog.findViewById(R.id.wordmeaning);
        CheckBox tasfeerCheckBox = (CheckBox) dialog.findViewById(R.id.cb_tafsir);
        Spinner verseFromSpn = (Spinner) dialog.findViewById(R.id.verseFromSpnr);
        Spinner verseToSpn = (Spinner) dialog.findViewById(R.id.verseToSpnr);
        Group verseGroup = (Group) dialog.findViewById(R.id.verseGroup);
        wordmeaningTextView.setText("മലയാളത്തിൽ");
        tasfeerTextView.setText("ശ്രേഷ്ഠതയും മഹത്വവും");
        verseArabicTextView.setText("പ്രാർത്ഥന");
        translationTextView.setText("പരിഭാഷ");

        verseGroup.setVisibility(View.GONE);

        verseFromSpn.setVisibility(View.GONE);
        verseToSpn.setVisibility(View.GONE);

        // Translation uses the same default, true, as initViews, so it is offered whenever it is
        // displayed and non-empty.
        if (sharedPreferences.getBoolean("show_translation", true) && !translation.isEmpty()) {
            translationCheckBox.setEnabled(true);
            translationTextView.setEnabled(true);
            translationCheckBox.setClickable(true);
            translationTextView.setClickable(true);
            translationCheckBox.setChecked(true);
        } else {
            translationCheckBox.setEnabled(false);
            translationTextView.setEnabled(false);
            translationCheckBox.setClickable(false);
            translationTextView.setClickable(false);
            translationTextView.setTextColor(Color.parseColor("#8D777575"));
            translationCheckBox.setChecked(false);

        }

        // The default here is the checkbox's current state from the layout, which applies only
        // when the preference was never saved.
        if (sharedPreferences.getBoolean("show_translitration", wordmeaningCheckBox.isChecked()) && !translitration.isEmpty()) {
            wordmeaningCheckBox.setEnabled(true);
            wordmeaningCheckBox.setClickable(true);
            wordmeaningCheckBox.setChecked(true);
            wordmeaningTextView.setEnabled(true);
            wordmeaningTextView.setClickable(true);
        } else {
            wordmeaningCheckBox.setEnabled(false);
            wordmeaningCheckBox.setClickable(false);
            wordmeaningCheckBox.setChecked(false);
            wordmeaningTextView.setEnabled(false);
            wordmeaningTextView.setClickable(false);
            wordmeaningTextView.setTextColor(Color.parseColor("#8D777575"));
        }

        // The Arabic and benefit options depend only on whether their text is non-empty, not on
        // any preference.
        if (arabicPrayer.isEmpty()) {
            verseArabicTextView.setEnabled(false);
            verseArabicTextView.setClickable(false);
            verseArabicTextView.setTextColor(Color.parseColor("#8D777575"));
            verseArabicCheckBox.setChecked(false);
            verseArabicCheckBox.setEnabled(false);
            verseArabicCheckBox.setClickable(false);

        } else {
            verseArabicTextView.setEnabled(true);
            verseArabicTextView.setClickable(true);
            verseArabicCheckBox.setChecked(true);
            verseArabicCheckBox.setEnabled(true);
            verseArabicCheckBox.setClickable(true);
        }
        if (benifit.isEmpty()) {
            tasfeerTextView.setEnabled(false);
            tasfeerTextView.setClickable(false);
            tasfeerTextView.setTextColor(Color.parseColor("#8D777575"));
            tasfeerCheckBox.setChecked(false);
            tasfeerCheckBox.setEnabled(false);
            tasfeerCheckBox.setClickable(false);
        } else {
            tasfeerTextView.setEnabled(true);
            tasfeerTextView.setClickable(true);
            tasfeerCheckBox.setChecked(true);
            tasfeerCheckBox.setEnabled(true);
            tasfeerCheckBox.setClickable(true);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, "QMT");
        // Tapping a label toggles its checkbox, so a disabled label that is not clickable cannot
        // change its box.
        verseArabicTextView.setOnClickListener(v -> verseArabicCheckBox.setChecked(!verseArabicCheckBox.isChecked()));
        translationTextView.setOnClickListener(v -> translationCheckBox.setChecked(!translationCheckBox.isChecked()));
        wordmeaningTextView.setOnClickListener(v -> wordmeaningCheckBox.setChecked(!wordmeaningCheckBox.isChecked()));
        tasfeerTextView.setOnClickListener(v -> tasfeerCheckBox.setChecked(!tasfeerCheckBox.isChecked()));

        // Unchecking the Arabic option also enables the share button and gives it the blue
        // background.
        verseArabicCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                cancelButton.setClickable(true);
                cancelButton.setEnabled(true);
                cancelButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gradient_blue));
                verseArabicCheckBox.setChecked(false);
            } else {
                verseArabicCheckBox.setChecked(true);
            }
        });
        // Setting the state a box already has does nothing in CompoundButton, so these listeners
        // do not call themselves again.
        translationCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> translationCheckBox.setChecked(isChecked));
        wordmeaningCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> wordmeaningCheckBox.setChecked(isChecked));
        tasfeerCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> tasfeerCheckBox.setChecked(isChecked));

        // Both buttons build the text from the checkbox states at click time and then dismiss the
        // dialog, so each opening builds shareString at most once.
        cancelButton.setOnClickListener(view -> {
            selectDetailsToShare(title, description, arabicPrayer, translitration, translation, benifit, verseArabicCheckBox, translationCheckBox, wordmeaningCheckBox, tasfeerCheckBox);
            intent.putExtra(Intent.EXTRA_TEXT, shareString);
            context.startActivity(Intent.createChooser(intent, "Share Via"));
            dialog.dismiss();

        });
        copyButton.setOnClickListener(view -> {
            selectDetailsToShare(title, description, arabicPrayer, translitration, translation, benifit, verseArabicCheckBox, translationCheckBox, wordmeaningCheckBox, tasfeerCheckBox);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = null;
            clip = ClipData.newPlainText(context.getString(R.string.app_name), shareString);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        // Cleared before the dialog shows; the button listeners run later and start from this
        // empty string, so text from an earlier share does not carry over.
        shareString = "";
        dialog.show();
    }

    /**
     * Appends sections in a fixed order, each with an asterisk-wrapped heading, the text with HTML
     * tags removed, and a blank line. Example: title "A", empty description and Arabic "B" checked
     * give "*Title :*\nA\n\n*Dua :*\nB\n\n" before the footer.
     */
    private void selectDetailsToShare(String title, String description, String arabicPrayer, String translitration, String translation, String benefit, CheckBox verseArabicCheckBox, CheckBox translationCheckBox, CheckBox wordmeaningCheckBox, CheckBox tasfeerCheckBox) {

        // Title and description have no checkbox; they are included whenever they are non-empty.
        if (!title.isEmpty()) {
            shareString = shareString + "*Title :*\n";
            shareString += Html.fromHtml(title) + "\n\n";
        }
        if (!description.isEmpty()) {
            shareString = shareString + "*Description :*\n";
            shareString += Html.fromHtml(description) + "\n\n";
        }
        if (verseArabicCheckBox.isChecked()) {
            if (!arabicPrayer.isEmpty()) {
                shareString = shareString + "*Dua :*\n";
                shareString += Html.fromHtml(arabicPrayer) + "\n\n";
            } else {
                shareString += "";
            }
        }
        if (wordmeaningCheckBox.isChecked()) {
            // Transliteration also needs the preference, with default false, so a box left checked
            // is skipped when the setting was never saved.
            if (!translitration.isEmpty() && sharedPreferences.getBoolean("show_translitration", false)) {
                shareString = shareString + "*മലയാളത്തിൽ :*\n";
                shareString += Html.fromHtml(translitration) + "\n\n";
            } else {
                shareString += "";
            }
        }
        if (translationCheckBox.isChecked()) {
            if (!translation.isEmpty()) {
                shareString = shareString + "*പരിഭാഷ :*\n";
                shareString += Html.fromHtml(translation) + "\n\n";
            } else {
                shareString += "";
            }
        }
        if (tasfeerCheckBox.isChecked()) {
            if (!benefit.isEmpty()) {
                shareString = shareString + "*ശ്രേഷ്ഠതയും മഹത്വവും :*\n";
                shareString += Html.fromHtml(benefit) + "\n\n";
            } else {
                shareString += "";
            }
        }
        // Every shared or copied text ends with this fixed download footer.
        String footerText = "Download Quran Malayalam Thafseer(QMT) app from the below links: \niPhone: https://app.example/ios\nAndroid: https://app.example/android";
        shareString = shareString + footerText;

        stringBuilder.append("Download Quran Malayalam Thafseer(QMT) app from the below links: \niPhone: https://app.example/ios\nAndroid: https://app.example/android");
    }

    /**
     * Passes the list to the host activity only if some entry's getAyat_no equals the key,
     * compared without case; the work runs on the UI thread and needs the fragment to be attached.
     */
    @Override
    public void dataaudipassing(List<Audio> audio, String sVerseMinLimit) {
        if (audio != null && audio.size() > 0 && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                boolean isDataAvailable = false;
                for (int i = 0; i < audio.size(); i++) {
                    if (audio.get(i).getAyat_no().equalsIgnoreCase(sVerseMinLimit)) {
                        isDataAvailable = true;
                        break;
                    }
                }

                if (isDataAvailable) {
                    // The whole list is forwarded with fixed "sura" and "Verse" labels rather than
                    // only the matching entry.
                    allAudioListner.dataAudiPassing(audio, "sura", "Verse");
                } else {
                    Toast.makeText(context, "No Data Available", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void fetchaudio(String audiocategory, String chaptername, String chaptername_meaning, String chapterNo, String verseMinLimit, String verseMaxLimit) {

    }

    @Override
    public void fetchjuzaudio(String audiocategory, List<SpinnerchapterlistModel> spinnerchapterlistModels, String verseMinLimit, String verseMaxLimit, String chapterName, String chapterId) {

    }

    @Override
    public void fetchingaudiofailure() {

    }

    /**
     * Chooses the selected or plain icon by whether a favorite row exists for duaId; it runs at
     * setup and after each toggle.
     */
    private void setFavoriteButton() {
        DuaFavorite remainder = duaFavoritesDao.getIsFavourite(String.valueOf(duaId));
        if (remainder != null) {
            iconFavorite.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favourite_selected));
        } else {
            iconFavorite.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favourite));
        }
    }

    /**
     * Result of the remote fetch: only the first item of the response list is used, whatever
     * position holds, so the list must have at least one entry.
     */
    @Override
    public void onSuccess(DuaListResponse response) {
        txtDuaId.setText(position + "");
        txtDua.setText(response.getDuaList().get(0).getArabicPrayer().replaceAll("،", ","));
        txtDuaTitle.setText(response.getDuaList().get(0).getDuaTitle());
        txtDuaContent.setText(Html.fromHtml(response.getDuaList().get(0).getmDescription()));
        txtBenefit.setText(Html.fromHtml(response.getDuaList().get(0).getBenefits()));
        // Unlike setData, the reference is rendered as HTML on this path.
        txtReference.setText(Html.fromHtml(response.getDuaList().get(0).getmReferenceText()));
        txtTranslation.setText(Html.fromHtml(response.getDuaList().get(0).getTranslation()));
        txtTransletration.setText(Html.fromHtml(response.getDuaList().get(0).getTransliteration()));

        title = response.getDuaList().get(0).getDuaTitle();
        content = response.getDuaList().get(0).getmDescription();
        arabicPrayer = response.getDuaList().get(0).getArabicPrayer();

        description = response.getDuaList().get(0).getmDescription();
        refernce = response.getDuaList().get(0).getmReferenceText();
        translation = response.getDuaList().get(0).getTranslation();
        translitration = response.getDuaList().get(0).getTransliteration();
        audioUrl = response.getDuaList().get(0).getAudioUrl();
        benifit = response.getDuaList().get(0).getBenefits();

        if (title.trim().isEmpty()) {
            txtDuaTitle.setVisibility(View.GONE);
        } else {
            txtDuaTitle.setVisibility(View.VISIBLE);
        }

        if (content.trim().isEmpty()) {
            txtDuaContent.setVisibility(View.GONE);
        } else {
            txtDuaContent.setVisibility(View.VISIBLE);
        }

        if (benifit.trim().isEmpty()) {
            expandedBenefit.setVisibility(View.GONE);
        } else {
            expandedBenefit.setVisibility(View.VISIBLE);
        }

        if (audioUrl == null) {
            audioUrl = "";
        }
        if (audioUrl.isEmpty()) {
            iconPlay.setColorFilter(context.getResources().getColor(R.color.gray2));
            iconPlay.setEnabled(false);
        } else {
            String s1 = "1";
            audioList.add(new Audio(s1, s1, (String) null, "001001.mp3", (String) null, audioUrl, (String) null, (String) null, (String) null, 0, 0));
            iconPlay.setEnabled(true);
        }
        setReferenceText();
    }

    /**
     * Makes the reference a link only when the whole string is digits, spaces, colons and commas;
     * an empty reference does not match. Example: "2:255, 256" opens chapter "2" at verse "255",
     * with that verse passed as both start and end.
     */
    private void setReferenceText() {
        if (refernce.matches("[0-9 :,]+")) {
            txtReference.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
            txtReference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read at click time, so the listener always uses the latest
                    // loaded reference.
                    String[] splitFuther = refernce.split(":");
                    if (splitFuther.length != 0) {
                        try {
                            String chapterNo = splitFuther[0];
                            // A reference with no colon, such as "12", has no second part; the
                            // exception is caught and the click does nothing. Spaces are kept, so
                            // "2 : 255" passes "2 " and " 255".
                            String verseNo = splitFuther[1].split(",")[0];
                            Log.d("chapter", "chapterNo: " + chapterNo + "\nverseNo: " + verseNo);
                            mOnFragmnetSwitch.onFragmentChange(new VerseDetailFragment(getActivity(), chapterNo, verseNo, verseNo), "", true);
                        } catch (ArrayIndexOutOfBoundsException e) {

                        }

                    }
                }
            });
        }
    }

    /**
     * A failed fetch leaves the views empty and the play icon in its layout state.
     */
    @Override
    public void onFailed() {

    }

    /**
     * No progress indicator is shown while the controller fetches.
     */
    @Override
    public void progress() {

    }
}
