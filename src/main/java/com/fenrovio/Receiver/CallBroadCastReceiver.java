/*
 * Pauses the shared player in Constants when a phone call rings and resumes it once the call ends.
 * On each broadcast, while that player exists, one static listener is registered with the
 * telephony service for call-state changes. The listener's wasRinging flag ties the two steps
 * together: ringing sets it only when it paused playback, and idle uses it to flip playback back
 * and then clears it.
 */
package com.fenrovio.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.fenrovio.utils.Constants;
import com.google.android.exoplayer2.Player;

public class CallBroadCastReceiver extends BroadcastReceiver {

    private static class PhoneStateChangeListener extends PhoneStateListener {
        String LOG_TAG = "PhoneListener";
        /**
         * Stays true through an answered call, because the off-hook state changes nothing, so
         * resuming waits for idle.
         */
        public boolean wasRinging;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (wasRinging) {
                        Constants.player.setPlayWhenReady(!Constants.player.getPlayWhenReady());
                    }
                    Log.i(LOG_TAG, "IDLE");
                    wasRinging = false;
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i(LOG_TAG, "RINGING");
                    // Only pauses audio that is actually playing, with playWhenReady true and
                    // state READY; the toggle then sets playWhenReady to false.
                    if (!wasRinging && Constants.player.getPlayWhenReady() && Constants.player.getPlaybackState() == Player.STATE_READY) {
                        Constants.player.setPlayWhenReady(!Constants.player.getPlayWhenReady());
                        wasRinging = true;
                    }
                    break;
            }
        }
    }


    private static PhoneStateChangeListener phoneListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Constants.player != null) {
            Log.i("PhoneListener", "onReceive");
            // One shared listener is registered on each broadcast, so its wasRinging flag is
            // kept across broadcasts.
            if (phoneListener == null) {
                phoneListener = new PhoneStateChangeListener();
            }
            TelephonyManager telephony = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }
}
