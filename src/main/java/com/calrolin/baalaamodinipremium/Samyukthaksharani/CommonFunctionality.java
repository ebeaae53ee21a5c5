package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import java.io.IOException;

/**
 * Helpers shared by the screens: releasing views, playing a raw sound and setting up a screen.
 */
public class CommonFunctionality {

	public void releaseResource(View view) {
		if (view != null) {
			view.setBackgroundResource(0);
			view.setOnClickListener(null);
		}
	}

	/**
	 * The android.resource URI of a resource of this app, as the media players and image views read
	 * it.
	 */
	public String getResourceUri(Context context, int resource) {
		return "android.resource://" + context.getPackageName() + "/" + resource;
	}

	/**
	 * Starts the raw sound; the player is released once playback ends.
	 */
	public MediaPlayer playAudioWithResource(Context context, int resource) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(context, Uri.parse(getResourceUri(context, resource)));
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		return mediaPlayer;
	}

	/**
	 * Sets the screen's background and the header image, and resets the header and footer.
	 */
	public void playScreen(MainFragmentManager mainFragmentManager, View view, int background, int heading) {
		view.setBackgroundResource(background);
		mainFragmentManager.setChangableImage(heading);
		mainFragmentManager.getHeader().resetAll();
		mainFragmentManager.getFooter().resetAll();
	}
}
