/*
 * Plays one video from the path passed under Constants.VIDEOPATH in an ExoPlayer bound to a
 * PlayerView, with a close button and a placeholder layout. onCreate reads the path and falls back
 * to the attached context. onCreateView builds the player and an AudioManagerUtil, then
 * configViews loads the media item, requests audio focus and starts playback. The fragment listens
 * to its own player: reaching the end triggers the activity's back press. onPause pauses the
 * player, and onDestroyView stops and releases it.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.PlayerView;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.utils.AudioManagerUtil;
import com.fenrovio.utils.Constants;

public class VideoViewFragment extends BaseFragment implements Player.Listener {
    Context context;
    /**
     * The path stays empty without arguments, and becomes null if the key is missing from a
     * bundle.
     */
    String videoPath = "";
    SimpleExoPlayer exoPlayer;

    PlayerView playerView;
    private AudioManagerUtil audioManagerUtil;
    ImageView imgClose, placeholderImage;
    RelativeLayout placeHolderLayout;

    public VideoViewFragment() {
        // Required empty public constructor
    }

    public VideoViewFragment(Context context) {
        this.context = context;
    }

    public static VideoViewFragment newInstance(String param1, String param2) {
        VideoViewFragment fragment = new VideoViewFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getContext();
        }
        if (getArguments() != null) {
            videoPath = getArguments().getString(Constants.VIDEOPATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_view, container, false);
        mainFunction(view);
        return view;
    }

    private void mainFunction(View view) {
        // Uses the context given to the constructor, or the activity's with the no-argument one.
        audioManagerUtil = new AudioManagerUtil(context);
        exoPlayer = new SimpleExoPlayer.Builder(context).build();
        // Registering this fragment makes the Player.Listener overrides below receive this
        // player's events.
        exoPlayer.addListener(this);


        configViews(view);
    }

    private void configViews(View view) {
        playerView = view.findViewById(R.id.videoPlayerView);
        imgClose = view.findViewById(R.id.imgClose);
        placeHolderLayout = view.findViewById(R.id.placeHolderLayout);
        placeholderImage = view.findViewById(R.id.placeholderImage);
        // Glide loads the placeholder image from the same path as the video.
        Glide.with(context).load(videoPath)
                .into(placeholderImage);
        playerView.setPlayer(exoPlayer);
        MediaItem mediaItem = MediaItem.fromUri(videoPath);
        exoPlayer.addMediaItem(mediaItem);
        exoPlayer.prepare();
        // A freshly built and prepared player has playWhenReady false, so it is not playing yet.
        // This branch therefore requests audio focus and starts playback once the media is ready.
        if (!exoPlayer.isPlaying()) {
            audioManagerUtil.requestFocus();
            exoPlayer.setPlayWhenReady(true);
        } else {
            exoPlayer.stop();
        }

        imgClose.setOnClickListener(view1 -> {
            // Close behaves like the back button.
            getActivity().onBackPressed();
        });

    }

    @Override
    public void onDestroyView() {
        // The player is stopped and released; a new view builds a new one.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (exoPlayer != null) {
            // Pausing keeps the playback position in the player.
            exoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Log.d("ExoPlayerLoadingChanged", isLoading + "");


    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Log.d("ExoPlayerPlayingChanged", isPlaying + "");
        // Both branches show the player and hide the placeholder, so the first change in playing
        // state, in either direction, removes the placeholder.
        if (isPlaying) {
            playerView.setVisibility(View.VISIBLE);
            placeHolderLayout.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.VISIBLE);
            placeHolderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d("ExoPlayerShuffleMode", shuffleModeEnabled + "");
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // Every batch of player events is logged.
        Log.d("ExoPlayerEvents", events + "");
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Log.d("ExoPlayerStateChanged", state + "");
        // When playback reaches its end, the screen is left through a back press.
        if (state == Player.STATE_ENDED) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }
}
