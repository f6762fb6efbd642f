/*
 * Requests and reacts to audio focus for the shared player in Constants.player, on Android O and
 * later. requestFocus builds a media and music focus request that accepts a delayed gain and
 * registers this object as its listener. onAudioFocusChange then pauses or resumes the player, and
 * on a permanent loss asks a HomeActivity context to remove its frame player. The flags
 * playbackDelayed and resumeOnFocusGain carry state from a request or a transient loss to the
 * later gain. removeFocus abandons the stored request, so it has an effect only after requestFocus
 * has run.
 */
package com.fenrovio.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.fenrovio.Views.Activity.HomeActivity;

public class AudioManagerUtil implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager mAudioManager;
    private AudioFocusRequest focusRequest;
    private AudioAttributes playbackAttributes;
    private Context context;

    private boolean isAudioManagerPausedPlaying = false;
    /**
     * Lock held while requestFocus and the focus callback update the focus flags.
     */
    final Object focusLock = new Object();

    boolean playbackDelayed = false;
    boolean playbackNowAuthorized = false;
    boolean resumeOnFocusGain = false;

    public AudioManagerUtil(Context context) {
        this.context = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void removeFocus() {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(mAudioManager != null && focusRequest != null) {
                mAudioManager.abandonAudioFocusRequest(focusRequest);
            }
        }

    }

    /**
     * Returns the system's result code. Below O, or without an AudioManager, it returns
     * AUDIOFOCUS_REQUEST_FAILED and makes no request. Each call replaces focusRequest, so
     * removeFocus abandons only the latest request.
     */
    public int requestFocus() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mAudioManager != null) {

            playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(playbackAttributes)
                            .setWillPauseWhenDucked(true)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(this)
                            .build();

            int res = mAudioManager.requestAudioFocus(focusRequest);
            synchronized (focusLock) {
                if (res == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    playbackNowAuthorized = false;
                } else if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    playbackNowAuthorized = true;
                    if (Constants.player != null) {
                        Constants.player.setPlayWhenReady(true);
                    }
                } else if (res == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                    // With a delayed grant the player is not started here; a later AUDIOFOCUS_GAIN
                    // sees this flag and starts it.
                    playbackDelayed = true;
                    playbackNowAuthorized = false;
                }
            }

            return res;

        } else {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        if (Constants.player == null) {
            return;
        }

        // A resume is recorded only for a transient loss while the player is playing, so
        // resumeOnFocusGain is always true when set here.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && Constants.player.getPlayWhenReady()) {
            synchronized(focusLock) {
                resumeOnFocusGain = Constants.player.getPlayWhenReady();
                playbackDelayed = false;
            }

            if (Constants.player != null) {
                Constants.player.setPlayWhenReady(false);
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // Resumes only when a delayed request or an earlier focus pause set a flag, so a gain
            // after the user paused leaves the player paused.
            if (playbackDelayed || resumeOnFocusGain) {
                synchronized(focusLock) {
                    playbackDelayed = false;
                    resumeOnFocusGain = false;
                }

                if (Constants.player != null) {
                    Constants.player.setPlayWhenReady(true);
                }
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

            synchronized(focusLock) {
                // The resume flag is cleared because the frame player is then removed, and a
                // permanent loss does not produce a later gain from the system.
                resumeOnFocusGain = false;
                playbackDelayed = false;
            }

            if (Constants.player != null) {
                Constants.player.setPlayWhenReady(false);
            }

            // Only a HomeActivity context can remove the frame player; with any other context the
            // player is just paused.
            if(context instanceof HomeActivity) {
                ((HomeActivity) context).removeFramePlayer();
            }

        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // Because the request sets setWillPauseWhenDucked(true), a duck pauses playback
            // instead of lowering the volume, and the following gain resumes it.
            if (Constants.player.getPlayWhenReady()) {
                Constants.player.setPlayWhenReady(false);
                resumeOnFocusGain = true;
            }
        }

    }

}
