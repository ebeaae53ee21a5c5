/*
 * onCreate inflates the main layout and adds the header, the footer and the menu; after that, show
 * replaces the content area with one screen at a time. Most screens are single instances kept for
 * the activity's life, so what a screen was given through its setters stays for the next visit,
 * while refreshFragments can swap in new lesson and drag-and-drop screens. Screens register their
 * video view or media player so that show can stop them before the next screen appears, and a game
 * leaves its score and allWins here for the score screen.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.VideoView;

import com.calrolin.frameworkfragments.Samyukthaksharani.DragandDrop;
import com.calrolin.frameworkfragments.Samyukthaksharani.LearnWordFramwork;
import com.calrolin.frameworkfragments.Samyukthaksharani.ListenAndTap;
import com.calrolin.frameworkfragments.Samyukthaksharani.PickAWord;
import com.calrolin.frameworkfragments.Samyukthaksharani.ScoreDisplay;
import com.calrolin.frameworkfragments.Samyukthaksharani.TellMeMore;
import com.calrolin.frameworkfragments.Samyukthaksharani.VideoFramework;
import com.calrolin.samyukthaksharani.R;

/**
 * The launcher activity: the header on top, one content screen and the footer at the bottom. It
 * holds one instance of each screen. Screens are added and removed on the UI thread, so the
 * methods may be called from a timer thread.
 */
public class MainFragmentManager extends FragmentActivity {
	/**
	 * Created with the activity and reused on every visit; the getters hand out these same
	 * objects.
	 */
	private final CommonFunctionality util = new CommonFunctionality();
	private final HeaderFragment header = new HeaderFragment();
	private final FooterFragment footer = new FooterFragment();
	private final LoadScreen objLoadScreen = new LoadScreen();
	private final TellMeMore tellMeMore = new TellMeMore();
	private final ListenAndTap listenAndTap = new ListenAndTap();
	private final PickAWord pickAWord = new PickAWord();
	private final ScoreDisplay scoreDisplay = new ScoreDisplay();
	/**
	 * Not final: refreshFragments replaces both, so callers should fetch them through the getters
	 * each time.
	 */
	private LearnWordFramwork learnWordFramework;
	private DragandDrop dragAndDrop;
	/**
	 * Set by the screen that is playing, then stopped and cleared by show before the next screen.
	 */
	private VideoView fragmentVideoView;
	private MediaPlayer fragmentMediaPlayer;
	/**
	 * Written by DragandDrop when every target is filled; allWins stays true only if no drop was
	 * wrong.
	 */
	private int score;
	private boolean allWins;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Runs before the first commit, so the lesson and drag-and-drop getters never return null.
		refreshFragments();
		// commit is asynchronous, so the three fragments are attached after onCreate returns.
		getSupportFragmentManager().beginTransaction().add(R.id.header, header).add(R.id.footer, footer)
				.add(R.id.content, objLoadScreen).commit();
	}

	public boolean isInitiatedFromLauncher() {
		return getIntent().hasCategory(Intent.CATEGORY_LAUNCHER);
	}

	public void refreshFragments() {
		learnWordFramework = new LearnWordFramwork();
		dragAndDrop = new DragandDrop();
	}

	/**
	 * Removes the content screen at once, so that a screen shown again is created afresh.
	 */
	public void removeContent() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Applies any pending replace first, so findFragmentById sees the screen actually shown;
		// executePendingTransactions must be called on the main thread.
		fragmentManager.executePendingTransactions();
		Fragment content = fragmentManager.findFragmentById(R.id.content);
		if (content != null) {
			fragmentManager.beginTransaction().remove(content).commit();
			// Runs the removal now rather than later, so the next screen starts in an empty
			// content area.
			fragmentManager.executePendingTransactions();
		}
	}

	private void show(final Fragment fragment) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Stops the previous screen's video and sound before it is replaced; stop throws
				// IllegalStateException on a player in the wrong state, which the catch below
				// absorbs so the switch still happens.
				if (fragmentVideoView != null) {
					fragmentVideoView.stopPlayback();
				}
				try {
					if (fragmentMediaPlayer != null) {
						fragmentMediaPlayer.stop();
					}
				} catch (IllegalStateException e) {
					// already released by the video view
				}
				// Cleared so that the next screen must register its own players and a later show
				// does not stop these again.
				fragmentVideoView = null;
				fragmentMediaPlayer = null;
				// replace drops whatever screen is in the content area, the menu included.
				getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
			}
		});
	}

	private void remove(final Fragment fragment) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Unlike show, this leaves any registered video or sound running.
				getSupportFragmentManager().beginTransaction().remove(fragment).commit();
			}
		});
	}

	public void addLoadScreen() {
		show(objLoadScreen);
	}

	public void addLearnWordFramework() {
		show(learnWordFramework);
	}

	public void addDragAndDrop() {
		show(dragAndDrop);
	}

	public void addTellMeMore() {
		show(tellMeMore);
	}

	public void addListenAndTap() {
		show(listenAndTap);
	}

	public void removeListenAndTap() {
		remove(listenAndTap);
	}

	public void addPickAWord() {
		show(pickAWord);
	}

	public void addScoreDisplay() {
		show(scoreDisplay);
	}

	public void removesScoreDisplay() {
		remove(scoreDisplay);
	}

	public void addVideoFramework(VideoFramework videoFramework) {
		// The caller builds a new VideoFramework for each video, so nothing carries over between
		// videos.
		show(videoFramework);
	}

	public void setChangableImage(int changableImage) {
		// Passes a drawable id to the header's heading image.
		header.setBackgroundUri(changableImage);
	}

	public void setFragmentVideoView(VideoView fragmentVideoView) {
		this.fragmentVideoView = fragmentVideoView;
	}

	public void setFragmentMediaPlayer(MediaPlayer fragmentMediaPlayer) {
		this.fragmentMediaPlayer = fragmentMediaPlayer;
	}

	public Button getPlayAgain() {
		return footer.getPlayAgain();
	}

	public CommonFunctionality getUtil() {
		return util;
	}

	public HeaderFragment getHeader() {
		return header;
	}

	public FooterFragment getFooter() {
		return footer;
	}

	public LoadScreen getObjLoadScreen() {
		return objLoadScreen;
	}

	public LearnWordFramwork getLearnWordFramework() {
		return learnWordFramework;
	}

	public DragandDrop getDragAndDrop() {
		return dragAndDrop;
	}

	public TellMeMore getTellMeMore() {
		return tellMeMore;
	}

	public ListenAndTap getListenAndTap() {
		return listenAndTap;
	}

	public PickAWord getPickAWord() {
		return pickAWord;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean getAllWins() {
		return allWins;
	}

	public void setAllWins(boolean allWins) {
		this.allWins = allWins;
	}
}
