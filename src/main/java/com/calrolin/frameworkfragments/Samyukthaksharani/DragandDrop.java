/*
 * The owner sets the lists, the layout, the heading and the flags through the setters, and
 * onCreateView then builds one target per image in list order and one hint per entry in shuffled
 * order, each tagged with its list index. A long press on a hint starts a drag that carries the
 * hint view, and a drop on a target compares the two tags. Correct drops count towards filled;
 * once all targets are filled, score and allWins go to MainFragmentManager and the score screen is
 * shown.
 */
package com.calrolin.frameworkfragments.Samyukthaksharani;

import android.content.ClipData;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Samyukthaksharani.MainFragmentManager;
import com.calrolin.samyukthaksharani.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drag-and-drop game: the hints, in a shuffled order, are dragged onto the left-side images. A hint
 * belongs on the image of the same index. Each image starts at one point, and every wrong drop
 * takes one away.
 */
public class DragandDrop extends Fragment implements View.OnDragListener, View.OnLongClickListener {
	/**
	 * Parallel lists read by the same index: imageResources gives the target, hintsList the hint
	 * that belongs on it, actualWordsList an optional image for the filled target and audioList an
	 * optional sound; an empty optional list falls back as onDrag shows.
	 */
	private ArrayList<Integer> imageResources = new ArrayList<Integer>(), hintsList = new ArrayList<Integer>(),
			actualWordsList = new ArrayList<Integer>(), audioList = new ArrayList<Integer>();
	/**
	 * layoutToInflate must be set before the view is created; filled counts correct drops and
	 * score starts at the number of targets.
	 */
	private int changableImage, changableBackground, layoutToInflate, score, filled;
	private boolean changeHint, fillBackground;
	private String instruction;
	private MainFragmentManager mainFragmentManager;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(layoutToInflate, container, false);
		mainFragmentManager = (MainFragmentManager) getActivity();
		// Background 0 clears the screen's background; playScreen also resets the header and
		// footer before the buttons below are shown.
		mainFragmentManager.getUtil().playScreen(mainFragmentManager, view, 0, changableImage);
		mainFragmentManager.getFooter().buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
		((TextView) view.findViewById(R.id.instruction)).setText(instruction);
		LinearLayout targets = (LinearLayout) view.findViewById(R.id.targets);
		LinearLayout hints = (LinearLayout) view.findViewById(R.id.hints);
		ArrayList<Integer> order = new ArrayList<Integer>();
		for (int i = 0; i < imageResources.size(); i++) {
			targets.addView(createImage(R.id.target, imageResources.get(i), i));
			// The targets layout must start empty for child i to be the image just added.
			targets.getChildAt(i).setOnDragListener(this);
			order.add(i);
		}
		// Only the hints are shuffled; each keeps its original index as its tag, so matching in
		// onDrag does not depend on the shown order.
		Collections.shuffle(order);
		for (int index : order) {
			hints.addView(createImage(R.id.hint, hintsList.get(index), index));
			hints.getChildAt(hints.getChildCount() - 1).setOnLongClickListener(this);
		}
		// Reset each time the view is created, so a replay starts with a full score and no filled
		// targets.
		score = imageResources.size();
		filled = 0;
		return view;
	}

	private ImageView createImage(int id, int resource, int index) {
		ImageView imageView = new ImageView(mainFragmentManager);
		imageView.setId(id);
		imageView.setImageResource(resource);
		imageView.setTag(index);
		imageView.setPadding(8, 8, 8, 8);
		return imageView;
	}

	@Override
	public boolean onLongClick(View hint) {
		// The hint view itself is the local state, which onDrag reads back to compare tags; the
		// clip data carries nothing.
		hint.startDragAndDrop(ClipData.newPlainText("", ""), new View.DragShadowBuilder(hint), hint, 0);
		return true;
	}

	@Override
	public boolean onDrag(View target, DragEvent event) {
		// Other events are ignored but still return true, which keeps each target receiving the
		// drag after ACTION_DRAG_STARTED.
		if (event.getAction() == DragEvent.ACTION_DROP) {
			View hint = (View) event.getLocalState();
			int index = (Integer) target.getTag();
			// Both tags are Integers, so equals compares the index values.
			if (hint.getTag().equals(target.getTag())) {
				if (fillBackground) {
					target.setBackgroundResource(changableBackground);
				}
				if (changeHint) {
					((ImageView) target).setImageResource(actualWordsList.isEmpty() ? hintsList.get(index) : actualWordsList.get(index));
				}
				// An invisible hint gets no touches, so it cannot be dragged again.
				hint.setVisibility(View.INVISIBLE);
				mainFragmentManager.getUtil().playAudioWithResource(mainFragmentManager, audioList.isEmpty() ? R.raw.right : audioList.get(index));
				// Example: with three targets, the third correct drop makes filled 3 and ends the
				// game.
				if (++filled == imageResources.size()) {
					mainFragmentManager.setScore(score);
					// Example: three targets with one wrong drop give score 2 and allWins false;
					// with no wrong drop score stays 3 and allWins is true.
					mainFragmentManager.setAllWins(score == imageResources.size());
					mainFragmentManager.addScoreDisplay();
				}
			} else {
				mainFragmentManager.getUtil().playAudioWithResource(mainFragmentManager, R.raw.wrong);
				// Each wrong drop costs one with no lower limit, so more wrong drops than targets
				// give a negative score.
				score--;
				mainFragmentManager.setAllWins(false);
			}
		}
		return true;
	}

	public void resetAllLists() {
		// The setters keep the caller's lists, not copies, so clearing here also empties those
		// lists.
		imageResources.clear();
		hintsList.clear();
		actualWordsList.clear();
		audioList.clear();
	}

	public void setChangableImage(int changableImage) {
		this.changableImage = changableImage;
	}

	public void setChangableBackground(int changableBackground) {
		this.changableBackground = changableBackground;
	}

	public void setLayoutToInflate(int layoutToInflate) {
		this.layoutToInflate = layoutToInflate;
	}

	public void setChangeHint(boolean changeHint) {
		this.changeHint = changeHint;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	public void setFillBackground(boolean fillBackground) {
		this.fillBackground = fillBackground;
	}

	public void setImageResources(ArrayList<Integer> imageResources) {
		this.imageResources = imageResources;
	}

	public void setHintsList(ArrayList<Integer> hintsList) {
		this.hintsList = hintsList;
	}

	public void setActualWordsList(ArrayList<Integer> actualWordsList) {
		this.actualWordsList = actualWordsList;
	}

	public void setAudioList(ArrayList<Integer> audioList) {
		this.audioList = audioList;
	}
}
