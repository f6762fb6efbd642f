/*
 * Picks which stored dua reminder fires next and schedules one alarm for it that broadcasts to
 * AlarmReceiver. startReminder reads every reminder from the Room DAO and hands the list to
 * getNextNotification. It then turns the chosen hour and minute into today's or tomorrow's time
 * and registers that with AlarmManager. Each call schedules a single reminder, so the chain goes
 * on only when something calls startReminder again after an alarm fires, as AlarmReceiver does for
 * one-off reminders.
 */
package com.fenrovio.Views.Fragments.dua

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.fenrovio.RoomDb.AppDatabase
import com.fenrovio.Views.Fragments.dua.models.DuaRemainder
import com.fenrovio.Views.Fragments.dua.reciever.AlarmReceiver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date

object RemainderManager {

    /**
     * Default request code for stopReminder; startReminder uses the reminder's own id instead, so
     * cancelling with this default only matches an alarm registered under 133.
     */
    const val REMINDER_NOTIFICATION_REQUEST_CODE = 133
    /*
    *   Schedules an alarm for the next dua remainder
    * */

    fun startReminder(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The DAO query runs on the calling thread; an empty list gives null and nothing is
        // scheduled.
        val reminder = getNextNotification(AppDatabase.getDatabase(context).DuaRemainderDao().getAllDuaRemainders())

        reminder?.let {

            val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
            intent.putExtra("title", reminder.title)
            intent.putExtra("message", reminder.message)
            intent.putExtra("id", reminder.id)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // The reminder id is the request code, so each reminder has its own PendingIntent and
            // FLAG_UPDATE_CURRENT replaces that one's extras when it is scheduled again.
            val pendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                reminder.id,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val cal_alarm = Calendar.getInstance()

            cal_alarm[Calendar.HOUR_OF_DAY] = reminder.hour

            cal_alarm[Calendar.MINUTE] = reminder.minute


            Log.d("Setting remainder", reminder.hour.toString() + "  " + reminder.minute + "")

            // Built from now with hour and minute overwritten and seconds zeroed; milliseconds
            // stay as they were.
            val cal_now = Calendar.getInstance()

            cal_now[Calendar.HOUR_OF_DAY] = cal_alarm[Calendar.HOUR_OF_DAY]

            cal_now[Calendar.MINUTE] = cal_alarm[Calendar.MINUTE]

            cal_now[Calendar.SECOND] = 0

            // Any moment past second zero of the target minute counts as passed: a 06:00 reminder
            // checked at 22:00 moves to tomorrow 06:00, and so does one checked at 06:00:30.
            if (Calendar.getInstance()
                    .timeInMillis - cal_now.timeInMillis > 0
            ) {                      //Remainder is set before current time
                cal_now.add(Calendar.DAY_OF_MONTH, +1)
            }

            // setAlarmClock fires at the exact time, and the same PendingIntent also serves as the
            // info's show intent.
            if (Build.VERSION.SDK_INT >= 21) {
                Log.d("Setting remainder", "remainder set" + cal_now.timeInMillis)

                alarmManager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(
                        cal_now.timeInMillis,
                        pendingIntent
                    ),
                    pendingIntent
                )
            } else {
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    cal_now.timeInMillis,
                    pendingIntent
                )
            }

        }

    }


    /**
     * Returns null for an empty list and throws on a null one because of the !! below. Otherwise
     * it prefers the earliest reminder still ahead today, e.g. at 10:15 with 06:00, 12:00 and
     * 18:00 it returns 12:00. If none is ahead it returns the earliest time of day, so at 22:00
     * the same list gives 06:00, which startReminder then places tomorrow.
     */
    private fun getNextNotification(duaRemainderList: List<DuaRemainder>?): DuaRemainder? {
        var dua: DuaRemainder? = null

        //if remainder is set for today in future then return that remainder
        if (duaRemainderList!!.isNotEmpty()) {
            var remainderSet = false
            dua = duaRemainderList[0] //Default is first notification
            val sdf = SimpleDateFormat("HH:mm")

            val calendar = Calendar.getInstance()
            calendar.set(Calendar.SECOND, 0)
            val date: Date = calendar.getTime()

            val currentTime: Date = Date(sdf.parse(sdf.format(date)).time)

            // Holds today's times strictly later than now with seconds zeroed, so the current
            // minute is left out.
            var timeList: MutableList<Long> = arrayListOf()
            duaRemainderList.forEach { dua2 ->
                val calTemp = Calendar.getInstance()
                calTemp[Calendar.HOUR_OF_DAY] = dua2.hour
                calTemp[Calendar.MINUTE] = dua2.minute
                calTemp[Calendar.SECOND] = 0

                val calendar = Calendar.getInstance()
                calendar.set(Calendar.SECOND, 0)
                Log.d("Remainder", "time added" + calendar.timeInMillis + "and" + calTemp.timeInMillis)
                if (calTemp.timeInMillis > Calendar.getInstance().apply { set(Calendar.SECOND, 0) }.timeInMillis) {

                    timeList.add(calTemp.timeInMillis)
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.SECOND, 0)
                    Log.d("Remainder", "time added" + calendar.timeInMillis )

                }

            }
            if (timeList.isNotEmpty()) {

                val minTime = Collections.min(timeList)
                val minDate = Calendar.getInstance()
                minDate.setTimeInMillis(minTime)
                // Maps the earliest time back to a reminder by hour and minute; if several share
                // it, the last one in the list wins.
                duaRemainderList.forEach { dua2 ->
                    val calTemp = Calendar.getInstance()
                    calTemp.set(Calendar.HOUR_OF_DAY, dua2.hour)
                    calTemp.set(Calendar.MINUTE, dua2.minute)
                    if (minDate.get(Calendar.HOUR_OF_DAY) == calTemp.get(Calendar.HOUR_OF_DAY) && minDate.get(Calendar.MINUTE) == calTemp.get(Calendar.MINUTE)) {
                        dua = dua2
                        remainderSet = true
                        Log.d("Remainder", "notificationset" + calTemp.timeInMillis)

                    }
                }
            }
            else {
                Log.d("Remainder", "timelist is empty")

            }

            //no remainder left for today, fall back to the earliest one
            if (!remainderSet) {
                // timeList is still empty here, because remainderSet stays false only when no time
                // was ahead, so it ends up holding every reminder's time today.
                duaRemainderList.forEach { dua2 ->
                    val calTemp = Calendar.getInstance()
                    calTemp.set(Calendar.HOUR_OF_DAY, dua2.hour)
                    calTemp.set(Calendar.MINUTE, dua2.minute)


                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.SECOND, 0)

                    Log.d("Remainder", "time added" + calendar.timeInMillis + "and" + calTemp.timeInMillis)

                    timeList.add(calTemp.timeInMillis)
                }

                if (timeList.isNotEmpty()) {
                    val minTime = Collections.min(timeList)
                    val minDate = Calendar.getInstance()
                    minDate.setTimeInMillis(minTime)
                    duaRemainderList.forEach { dua2 ->
                        val calTemp = Calendar.getInstance()
                        calTemp.set(Calendar.HOUR_OF_DAY, dua2.hour)
                        calTemp.set(Calendar.MINUTE, dua2.minute)
                        if (minDate.get(Calendar.HOUR_OF_DAY) == calTemp.get(Calendar.HOUR_OF_DAY) && minDate.get(Calendar.MINUTE) == calTemp.get(Calendar.MINUTE)) {
                            dua = dua2
                            Log.d("Remainder", "notificationset" + calTemp.timeInMillis)

                        }
                    }
                }
                else {
                    Log.d("Remainder", "timelist is empty")

                }


            }


        }


        return dua
    }

    /**
     * cancel matches on the intent's component and the request code and ignores extras, so
     * reminderId must equal the id startReminder used.
     */
    fun stopReminder(
        context: Context, reminderId: Int = REMINDER_NOTIFICATION_REQUEST_CODE
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent =
            PendingIntent.getBroadcast(
                context,
                reminderId,
                Intent(context, AlarmReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        alarmManager.cancel(intent)
    }


}
