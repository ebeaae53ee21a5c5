/*
 * Shows the end-of-game score screen inside the MainFragmentManager activity, which it gets by
 * casting getActivity() and which supplies the score, the win flag, the footer and a helper. When
 * the activity reports all wins, a clap sound starts through the helper, and the returned player
 * is kept so onPause can stop it. The footer is reset and its five buttons are set from the load
 * screen's main tag and the launcher flag. Tapping play again removes this screen and replays by
 * clicking the activity's own play-again view.
 */
package com.calrolin.frameworkfragments.Samyukthaksharani;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Samyukthaksharani.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.FooterFragment;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.MainFragmentManager;
import com.calrolin.samyukthaksharani.R;

public class ScoreDisplay extends Fragment implements
		View.OnClickListener {
	/**
	 * Written by setScore and read by getScore only; the number on screen comes from the
	 * activity's score instead.
	 */
	private int score;
	private MainFragmentManager mainFragmentManager;
	private MediaPlayer player;
	private ImageView playagain;
	private CommonFunctionality commonFunctionality;
	private TextView newScore;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.scoredisplay, container, false);
		// The host activity must be a MainFragmentManager, or this cast throws ClassCastException.
		mainFragmentManager = (MainFragmentManager)getActivity();
		commonFunctionality = mainFragmentManager.getUtil();
		if(mainFragmentManager.getAllWins()) {
			// Kept so onPause can stop the clap; it stays null when not every round was won.
			player = mainFragmentManager.getUtil().playAudioWithResource(mainFragmentManager,R.raw.clap);
		}
		playagain = (ImageView) view.findViewById(R.id.playagain);
		playagain.setOnClickListener(this);
		newScore = (TextView)view.findViewById(R.id.newscore);
		newScore.setText(mainFragmentManager.getScore() + "");
		Log.i("score",newScore + "");
		int mainTag = mainFragmentManager.getObjLoadScreen().getMainTag();
		FooterFragment footer = mainFragmentManager.getFooter();
		footer.resetAll();
		// Main tags 1 and 11 get the same footer as a non-launcher start, plus a disabled
		// tell-me-more button; other tags turn on the second footer button only when started from
		// the launcher.
		if(mainTag == 1 || mainTag == 11) {
			footer.buttonsVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
			footer.disableTellMeMoreButton(true);
		}else {
			if (!mainFragmentManager.isInitiatedFromLauncher()) {
				footer.buttonsVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
			} else {
				footer.buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
			}
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.playagain:
			// This screen is removed first, then the replay runs by clicking the activity's
			// play-again view as if the user had tapped it.
			mainFragmentManager.removesScoreDisplay();
			mainFragmentManager.getPlayAgain().performClick();
		}
	}

	public void onPause() {
		super.onPause();
		// isPlaying and stop throw IllegalStateException when the player is in a state that does
		// not allow them; the reference is then dropped so later pauses skip it.
		try {
			if(player != null) {
				if(player.isPlaying()) {
				player.stop();
			}
		    }
		}catch(IllegalStateException ise) {
			player = null;
		}
	}
	
	public void onDestroy() {
		super.onDestroy();
		commonFunctionality.releaseResource(playagain);
		newScore = null;
	}
}
