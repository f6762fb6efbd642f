/*
 * Builds the dua settings screen from the "qmt" shared preferences and writes every change back
 * through one shared editor. initViews loads the stored values into two switches, two
 * BubbleSeekBars, a notification switch and a time label, then attaches listeners. Toggling the
 * notification switch or picking a new time shows the progress bar and sends DuaSettingsController
 * the enabled flag, the stored FCM token and the time as UTC "HH:mm"; onSuccess or onFailed then
 * hides the bar and shows a toast. When no token is stored, one is requested from
 * FirebaseMessaging and saved once it arrives. The context must be set by the constructor or
 * onCreate before onCreateView, because initViews opens the preferences from it.
 */
package com.fenrovio.Views.Fragments.dua;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.controllers.DuaSettingsController;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaSettingsListener;
import com.fenrovio.Views.Fragments.dua.models.DuaNotificationResponse;
import com.fenrovio.utils.Utility;
import com.xw.repo.BubbleSeekBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DuaSettingsFragment extends BaseFragment implements DuaSettingsListener {


    /**
     * Set by the one-argument constructor, or filled from getContext() in onCreate when null;
     * initViews, the controller calls and the time picker all need it to be non-null.
     */
    private Context context;
    private SharedPreferences sharedPreferences;

    public DuaSettingsFragment() {
    }

    public DuaSettingsFragment(Context context) {
        this.context = context;

    }

    private SwitchCompat translationSwitch;
    private SwitchCompat transliterationSwitch;
    private BubbleSeekBar malayalamSeekBar;
    private BubbleSeekBar arabicSeekBar;
    private TextView txtTime;
    private SwitchCompat dayDuaNotification;
    private ProgressBar progressBar;
    /**
     * Daily dua time as a 24-hour hour and a minute. It loads from preferences with defaults 8 and
     * 0, is reloaded after each time pick, and feeds both getTime and getTimeInUTC.
     */
    private int selectedDuaHour;
    private int selectedDuaMinute;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers the no-argument constructor, which leaves context null, as when the framework
        // recreates the fragment.
        if (context == null) {
            context = getContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_dua_settings, container, false);
        initViews(view);
        return view;

    }

    private void initViews(View view) {
        translationSwitch = (SwitchCompat) view.findViewById(R.id.switchTranslation);
        transliterationSwitch = (SwitchCompat) view.findViewById(R.id.switchTransliteration);
        malayalamSeekBar = (BubbleSeekBar) view.findViewById(R.id.malayalamSeekBar);
        arabicSeekBar = (BubbleSeekBar) view.findViewById(R.id.arabicSeekBar);
        txtTime = view.findViewById(R.id.txtTime);
        dayDuaNotification = view.findViewById(R.id.dayDuaNotification);
        progressBar = view.findViewById(R.id.progressBar);
        // Every read and write in this file goes to this one preference file.
        sharedPreferences = context.getSharedPreferences("qmt", Context.MODE_PRIVATE);
        selectedDuaHour = sharedPreferences.getInt("selected_dua_hour", 8);
        selectedDuaMinute = sharedPreferences.getInt("selected_dua_minute", 0);
        // With the defaults 8 and 0 the label reads "8:00 am >".
        txtTime.setText(getTime(selectedDuaHour, selectedDuaMinute) + " >");

        // A stored true means the notification is on: the false branch checks the switch and the
        // later read from the same key sets the same state.
        boolean isNotificationOff = !sharedPreferences.getBoolean("dau_dua_notification", false);
        if (isNotificationOff) {
            dayDuaNotification.setChecked(false);
            txtTime.setClickable(false);
            txtTime.setTextColor(Color.GRAY);
        } else {

            dayDuaNotification.setChecked(true);
            txtTime.setClickable(true);
            txtTime.setTextColor(Color.BLACK);
        }


        // Both bars default to 50, the middle of the five steps that getProgressOnFinally maps to
        // font sizes.
        int arabicProgress = sharedPreferences.getInt("dua_arabic_progress", 50);
        int malayalamProgress = sharedPreferences.getInt("dua_malayalam_progress", 50);
        arabicSeekBar.setProgress(arabicProgress);
        malayalamSeekBar.setProgress(malayalamProgress);
        translationSwitch.setChecked(sharedPreferences.getBoolean("show_translation", true));
        transliterationSwitch.setChecked(sharedPreferences.getBoolean("show_translitration", false));
        // All setChecked calls happen before the listener is attached further down, so loading the
        // screen never starts a request to the controller.
        dayDuaNotification.setChecked(sharedPreferences.getBoolean("dau_dua_notification", false));
        // One editor is shared by every listener below, and each listener commits synchronously.
        // This first commit writes back the values just shown, so on a first run the defaults
        // (translation on, transliteration off, both bars 50) are stored.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("show_translitration", transliterationSwitch.isChecked());
        editor.putBoolean("show_translation", translationSwitch.isChecked());
        editor.putInt("dua_arabic_progress", arabicSeekBar.getProgress());
        editor.putInt("dua_malayalam_progress", malayalamSeekBar.getProgress());
        editor.commit();
        // A token is fetched only when none or an empty one is stored. It arrives asynchronously,
        // so a toggle made before then sends the "" default read in the listener.
        if (sharedPreferences.getString("fcm_token", null) == null || sharedPreferences.getString("fcm_token", null).isEmpty())
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // On failure nothing is stored, and the key stays missing, so the next
                            // time the screen is built the fetch runs again.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();
                            Log.d("fcmtoken: ", token);
                            editor.putString("fcm_token", token);
                            editor.commit();
                        }
                    });

        // Created once per view; its results come back through this fragment's onSuccess and
        // onFailed.
        DuaSettingsController duaSettingsController = new DuaSettingsController(this);

        transliterationSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            editor.putBoolean("show_translitration", b);
            editor.commit();
        });

        translationSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            editor.putBoolean("show_translation", b);
            editor.commit();
        });

        dayDuaNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is committed before the request is sent, so the stored state follows
                // the switch even if the server call fails.
                editor.putBoolean("dau_dua_notification", isChecked);
                if (!isChecked) {

                    txtTime.setClickable(false);
                    txtTime.setTextColor(Color.GRAY);

                } else {
                    txtTime.setClickable(true);
                    txtTime.setTextColor(Color.BLACK);

                }
                editor.commit();
                progressBar.setVisibility(View.VISIBLE);
                // The time sent is the selected local time converted by getTimeInUTC, not the
                // label text.
                duaSettingsController.startfetching(isChecked, sharedPreferences.getString("fcm_token", ""), getTimeInUTC(selectedDuaHour, selectedDuaMinute));
            }
        });

        malayalamSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {


            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only the exact steps 0, 25, 50, 75 and 100 set a font size, from 12 to 16, one
                // point per step, so 75 gives 15. Any other progress leaves the font key as it
                // was, while the progress itself is still saved.
                if (progress == 0) {
                    editor.putInt("dual_malayalam_font", 12);
                } else if (progress == 25) {
                    editor.putInt("dual_malayalam_font", 13);
                } else if (progress == 50) {
                    editor.putInt("dual_malayalam_font", 14);
                } else if (progress == 75) {
                    editor.putInt("dual_malayalam_font", 15);
                } else if (progress == 100) {
                    editor.putInt("dual_malayalam_font", 16);
                }

                editor.putInt("dua_malayalam_progress", progress);
                editor.commit();
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });

        arabicSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {


            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Log.d("SeekBar", progress + " " + progressFloat);

                // Same step mapping as the Malayalam bar, but from 20 to 28 in two-point steps, so
                // 25 gives 22 and 100 gives 28.
                if (progress == 0) {
                    editor.putInt("dual_arabic_font", 20);
                } else if (progress == 25) {
                    editor.putInt("dual_arabic_font", 22);
                } else if (progress == 50) {
                    editor.putInt("dual_arabic_font", 24);
                } else if (progress == 75) {
                    editor.putInt("dual_arabic_font", 26);
                } else if (progress == 100) {
                    editor.putInt("dual_arabic_font", 28);
                }

                editor.putInt("dua_arabic_progress", progress);
                editor.commit();
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
        // The read defaults to true, and the first-run commit above does not write this key, so a
        // fresh install gets the click listener. When false is stored, no listener is attached to
        // this view, and picking a time needs the screen to be built again after enabling.
        if (sharedPreferences.getBoolean("dau_dua_notification", true))
            txtTime.setOnClickListener(v -> {

                // on below line we are initializing our Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                // The new time is committed first and the fields are reloaded from
                                // it, so getTimeInUTC and the next dialog both use the picked
                                // values.
                                editor.putInt("selected_dua_hour", hourOfDay);
                                editor.putInt("selected_dua_minute", minute);
                                editor.commit();
                                selectedDuaHour = sharedPreferences.getInt("selected_dua_hour", 8);
                                selectedDuaMinute = sharedPreferences.getInt("selected_dua_minute", 0);
                                progressBar.setVisibility(View.VISIBLE);
                                // The enabled flag is read with default true here as well.
                                duaSettingsController.startfetching(sharedPreferences.getBoolean("dau_dua_notification", true), sharedPreferences.getString("fcm_token", ""), getTimeInUTC(selectedDuaHour, selectedDuaMinute));
                                txtTime.setText(getTime(hourOfDay, minute) + " >");
                            }
                        }, selectedDuaHour, selectedDuaMinute, false);
                timePickerDialog.setTitle("Select Time");
                // at last we are calling show to
                // display our time picker dialog.
                timePickerDialog.show();

            });
    }

    /**
     * Builds today's date at the given hour and minute in the device time zone with seconds
     * zeroed, shifts it with Utility.toUTC, and formats the result as a 24-hour "HH:mm" string
     * using the formatter's default zone.
     */
    private String getTimeInUTC(int selectedDuaHour, int selectedDuaMinute) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, selectedDuaHour);
        calendar.set(Calendar.MINUTE, selectedDuaMinute);
        calendar.set(Calendar.SECOND, 0);

        TimeZone tz = calendar.getTimeZone();
        long calendarTime = calendar.getTimeInMillis();
        long timeInUTC = Utility.toUTC(calendarTime, tz);


        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String stringDate = dateFormat.format(new Date(timeInUTC));
        System.out.println(stringDate);

        Log.d("Time",stringDate);
        return stringDate;
    }

    /**
     * Turns a 24-hour time into a 12-hour label with the hour unpadded and the minutes padded to
     * two digits: (0, 5) gives "12:05 am", (12, 30) "12:30 pm", (13, 0) "1:00 pm" and (9, 7) "9:07
     * am".
     */
    private String getTime(int hourOfDay, int minute) {
        String time;
        String amPm;
        int hours;
        if (hourOfDay > 12) {
            hours = hourOfDay - 12;
            amPm = "pm";
        } else if (hourOfDay == 0) {

            hours = hourOfDay + 12;
            amPm = "am";
        } else if (hourOfDay == 12) {
            amPm = "pm";
            hours = hourOfDay;
        } else {
            hours = hourOfDay;
            amPm = "am";
        }
        String mins = String.valueOf(minute);
        if (minute < 10) {
            mins = "0" + mins;
        }
        time = hours + ":" + mins + " " + amPm;

        return time;
    }

    /**
     * The toast needs an attached activity, and the null check covers a callback that arrives
     * before the view was built.
     */
    @Override
    public void onSuccess(DuaNotificationResponse response) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the same loading state as onSuccess, but with a fixed message.
     */
    @Override
    public void onFailed() {
        if (getActivity() != null)
            Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
