/*
 * Plays one video in a VideoView with optional play/pause and stop buttons, set up before display
 * through setVideo_URI, setButtonVisibility and setChangableImage. The VideoView, and later its
 * MediaPlayer, are handed to MainFragmentManager. A mask layer covers the view until 700 ms after
 * the video is prepared. A Timer thread then sends message 0 to a Handler bound to the looper of
 * the thread that built this fragment, and that Handler hides the mask. onResume calls the same
 * toggle as the play button, so every resume flips between playing and paused.
 */
package com.calrolin.frameworkfragments.Samyukthaksharani;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.calrolin.baalaamodinipremium.Samyukthaksharani.MainFragmentManager;
import com.calrolin.samyukthaksharani.R;

import java.util.Timer;
import java.util.TimerTask;

public class VideoFramework extends Fragment implements View.OnClickListener {
	private Uri video_URI;
	private MainFragmentManager mainFragmentManager;
	/**
	 * True while the video counts as paused; pauseVideo flips it, and its value decides whether
	 * the next toggle starts or pauses.
	 */
	private boolean pausing;
	private Button playOrPause;
	private Button stop;
	/**
	 * Defaults to true; when false the controls are hidden and the video starts by itself once
	 * prepared.
	 */
	private boolean buttonVisibility = true;
	private FrameLayout maskedBackground;
    private VideoView videoView;
	private int changableImage;
	
	public void setChangableImage(int changableImage) {
		this.changableImage = changableImage;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.videoframework, container, false);
		// Views are looked up and wired only when there is no saved state; otherwise the inflated
		// layout is returned and the fields keep whatever they held.
		if(savedInstanceState == null) {
			mainFragmentManager = (MainFragmentManager) getActivity();
			playOrPause = (Button) view.findViewById(R.id.Play);
			maskedBackground = (FrameLayout) view
					.findViewById(R.id.maskedbackground);
			stop = (Button) view.findViewById(R.id.stop);
			if (buttonVisibility) {
				playOrPause.setOnClickListener(this);
				stop.setOnClickListener(this);
				pausing = true;
				playOrPause.setBackgroundResource(R.drawable.play);
			} else {
				playOrPause.setVisibility(View.GONE);
				stop.setVisibility(View.GONE);
			}
			videoView = (VideoView) view.findViewById(R.id.vview);
			mainFragmentManager.setFragmentVideoView(videoView);
			if (videoView.isPlaying()) {
				videoView.pause();
				videoView.setVideoURI(video_URI);
				videoView.requestFocus();
			} else {
				videoView.setVideoURI(video_URI);
				videoView.requestFocus();
			}
			videoView
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mainFragmentManager.setFragmentMediaPlayer(mp);
							if (!buttonVisibility) {
								videoView.start();
							}
							// hide the mask shortly after the video is ready
							final Timer timer = new Timer();
							timer.schedule(new TimerTask() {
								@Override
								public void run() {
									// Message 0 is the only value the handler acts on; the Timer
									// thread must not change views itself, so the mask is hidden
									// through the handler.
									handler.sendEmptyMessage(0);
									timer.cancel();
								}
							}, 700L);
						}
					});

			mainFragmentManager.getUtil().playScreen(mainFragmentManager, view,
					0, changableImage);
		}
		return view;
	}

	public VideoView getVideoView() {
		return videoView;
	}

	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				maskedBackground.setVisibility(View.GONE);
			}
			return false;
		}
	});

	public void setButtonVisibility(boolean buttonVisibility) {
		this.buttonVisibility = buttonVisibility;
	}

	public void setVideo_URI(Uri video_URI) {
		this.video_URI = video_URI;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Play:
			pauseVideo();
			break;
		case R.id.stop:
			playOrPause.setBackgroundResource(R.drawable.play);
			pausing = true;
			// Rewinds to 500 ms rather than to the start and then pauses; the next Play tap
			// resumes from that point.
			videoView.seekTo(500);
			videoView.pause();
			break;
		}
	}

	public void pauseVideo() {
		if (video_URI != null) {
			if (pausing) {
				pausing = false;
				videoView.start();
				playOrPause.setBackgroundResource(R.drawable.pause);
			} else {
				pausing = true;
				videoView.pause();
				playOrPause.setBackgroundResource(R.drawable.play);
			}
		}
	}

	public void onResume() {
		super.onResume();
		// With controls shown, onCreateView leaves pausing true, so the first resume starts
		// playback and shows the pause icon.
		pauseVideo();
	}

	public void onDestroy() {
		super.onDestroy();
		releaseResource(playOrPause);
		releaseResource(stop);
	}

	private void releaseResource(View v) {
		// The null check covers the case where onCreateView had saved state and never looked these
		// buttons up.
		if (v != null) {
			v.setBackgroundResource(0);
			v.setOnClickListener(null);
		}
	}

}
