/*
 * The owner sets the word lists, grid columns, heading and hide flags before the screen is shown;
 * onCreateView builds the grid from the word images, in list order or shuffled, and order maps
 * each cell back to its word. current holds the word shown on the right: a tap on a cell sets it
 * and plays its sound, next set steps it round, translate shows and speaks its English form, and
 * show video opens a new video screen for it. The instruction button opens a dialog built once per
 * view creation.
 */
package com.calrolin.frameworkfragments.Samyukthaksharani;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Samyukthaksharani.GridViewAdapter;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.InstructionsDialog;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.MainFragmentManager;
import com.calrolin.samyukthaksharani.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A lesson: the word images in a grid beside column two, which shows the word last tapped with
 * its English text and the translate, show video and next set buttons. Every list and flag is
 * set before the view is created.
 */
public class LearnWordFramwork extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Parallel lists read by word index, giving the image, video, audio, English audio and English
	 * string id of the same word; each must be at least as long as wordResources.
	 */
	private ArrayList<Integer> wordResources, wordVideoResources, audioResources, englishAudioResources, englishStringResources;
	// order.get(position) is the word shown in that grid cell
	private ArrayList<Integer> order;
	/**
	 * factor is the number of grid columns; current is the index of the word shown on the right,
	 * reset to 0 each time the view is created.
	 */
	private int changableImage, factor, current;
	/**
	 * Each hide flag makes its view GONE, vertical lays the root out top to bottom, and mixed
	 * shuffles the grid.
	 */
	private boolean hideInstrunctionButton, hideImageOnRight, hideTranslateInEnglish, vertical, hideNextSet,
			hideShowVideoView, hideColumnTwoLayout, mixed;
	private String instructionDialogText;
	private MainFragmentManager mainFragmentManager;
	private ImageView imageOnRight;
	private TextView englishText;
	private InstructionsDialog instructionsDialog;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.learnword, container, false);
		mainFragmentManager = (MainFragmentManager) getActivity();
		mainFragmentManager.getUtil().playScreen(mainFragmentManager, view, 0, changableImage);
		mainFragmentManager.getFooter().buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
		((LinearLayout) view).setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		order = new ArrayList<Integer>();
		ArrayList<Integer> words = new ArrayList<Integer>();
		for (int i = 0; i < wordResources.size(); i++) {
			order.add(i);
		}
		if (mixed) {
			// Example: with three words a shuffle may give order [2, 0, 1], so the grid shows word
			// 2 first and a tap on cell 0 selects word 2.
			Collections.shuffle(order);
		}
		for (int index : order) {
			words.add(wordResources.get(index));
		}
		GridView gridView = (GridView) view.findViewById(R.id.wordgrid);
		gridView.setNumColumns(factor);
		gridView.setAdapter(new GridViewAdapter(mainFragmentManager, words, R.layout.griditem));
		gridView.setOnItemClickListener(this);
		// hide returns the view even when it is GONE, so hidden buttons still get their listeners.
		imageOnRight = (ImageView) hide(view, R.id.imageonright, hideImageOnRight);
		englishText = (TextView) hide(view, R.id.englishtext, hideTranslateInEnglish);
		// The translate button follows the same flag as the English text it fills.
		hide(view, R.id.translate, hideTranslateInEnglish).setOnClickListener(this);
		hide(view, R.id.instruct, hideInstrunctionButton).setOnClickListener(this);
		hide(view, R.id.nextset, hideNextSet).setOnClickListener(this);
		hide(view, R.id.showvideo, hideShowVideoView).setOnClickListener(this);
		hide(view, R.id.columntwo, hideColumnTwoLayout);
		// A new dialog for each view creation, holding the instruction text that was set before
		// the screen was shown.
		instructionsDialog = new InstructionsDialog(mainFragmentManager);
		instructionsDialog.setTextViewString(instructionDialogText);
		// Until a cell is tapped, translate, next set and show video act on word 0.
		current = 0;
		return view;
	}

	private View hide(View view, int id, boolean hide) {
		View child = view.findViewById(id);
		child.setVisibility(hide ? View.GONE : View.VISIBLE);
		return child;
	}

	/**
	 * Plays the tapped word's Hindi audio and shows it on the right.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// current is the word index, not the cell position, so the parallel lists stay aligned
		// when the grid is shuffled.
		current = order.get(position);
		imageOnRight.setImageResource(wordResources.get(current));
		mainFragmentManager.getUtil().playAudioWithResource(mainFragmentManager, audioResources.get(current));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.instruct:
			// Back and touches outside cannot dismiss it, so only OK closes it.
			instructionsDialog.setCancelable(false);
			instructionsDialog.show();
			break;
		case R.id.translate:
			// setText with an int reads a string resource, so englishStringResources holds string
			// ids.
			englishText.setText(englishStringResources.get(current));
			mainFragmentManager.getUtil().playAudioWithResource(mainFragmentManager, englishAudioResources.get(current));
			break;
		case R.id.nextset:
			// Wraps to the first word: with four words, current 3 becomes 0; it changes the
			// picture but plays no sound.
			current = (current + 1) % wordResources.size();
			imageOnRight.setImageResource(wordResources.get(current));
			break;
		case R.id.showvideo:
			VideoFramework videoFramework = new VideoFramework();
			// The video is addressed by an android.resource URI of its raw id; show stops any
			// registered video before this screen replaces the lesson.
			videoFramework.setVideo_URI(Uri.parse(mainFragmentManager.getUtil().getResourceUri(mainFragmentManager, wordVideoResources.get(current))));
			videoFramework.setChangableImage(changableImage);
			mainFragmentManager.addVideoFramework(videoFramework);
			break;
		}
	}

	public void setChangableImage(int changableImage) {
		this.changableImage = changableImage;
	}

	public void setWordResources(ArrayList<Integer> wordResources) {
		this.wordResources = wordResources;
	}

	public void setWordVideoResources(ArrayList<Integer> wordVideoResources) {
		this.wordVideoResources = wordVideoResources;
	}

	public void setAudioResources(ArrayList<Integer> audioResources) {
		this.audioResources = audioResources;
	}

	public void setEnglishAudioResources(ArrayList<Integer> englishAudioResources) {
		this.englishAudioResources = englishAudioResources;
	}

	public void setEnglishStringResources(ArrayList<Integer> englishStringResources) {
		this.englishStringResources = englishStringResources;
	}

	public void setFactor(int factor) {
		this.factor = factor;
	}

	public void setHideInstrunctionButton(boolean hideInstrunctionButton) {
		this.hideInstrunctionButton = hideInstrunctionButton;
	}

	public void setHideImageOnRight(boolean hideImageOnRight) {
		this.hideImageOnRight = hideImageOnRight;
	}

	public void setHideTranslateInEnglish(boolean hideTranslateInEnglish) {
		this.hideTranslateInEnglish = hideTranslateInEnglish;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setHideNextSet(boolean hideNextSet) {
		this.hideNextSet = hideNextSet;
	}

	public void setHideShowVideoView(boolean hideShowVideoView) {
		this.hideShowVideoView = hideShowVideoView;
	}

	public void setHideColumnTwoLayout(boolean hideColumnTwoLayout) {
		this.hideColumnTwoLayout = hideColumnTwoLayout;
	}

	public void setMixed(boolean mixed) {
		this.mixed = mixed;
	}

	public void setInstructionDialogText(String instructionDialogText) {
		this.instructionDialogText = instructionDialogText;
	}
}
