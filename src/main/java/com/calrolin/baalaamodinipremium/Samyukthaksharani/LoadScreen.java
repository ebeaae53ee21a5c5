/*
 * Builds the menu from the entries string array, one button per name tagged with its position, and
 * turns a chosen position into a screen. A click stores the position in mainTag and calls start,
 * while the footer's play again calls start alone, so it reuses the stored position. start either
 * hands the position to the shared Samyukthaksharani instance or configures the ListenAndTap or
 * PickAWord screen held by the activity and then shows it.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calrolin.frameworkfragments.Samyukthaksharani.ListenAndTap;
import com.calrolin.frameworkfragments.Samyukthaksharani.PickAWord;
import com.calrolin.maintopics.Samyukthaksharani.Samyukthaksharani;
import com.calrolin.samyukthaksharani.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu shown first: one entry per job. mainTag is the position of the entry last chosen, and
 * play again starts that entry once more.
 */
public class LoadScreen extends Fragment implements View.OnClickListener {
	/**
	 * Stays 0 until an entry is tapped, so play again before any choice starts entry 0.
	 */
	private int mainTag;
	private MainFragmentManager mainFragmentManager;

	public int getMainTag() {
		return mainTag;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.loadscreen, container, false);
		mainFragmentManager = (MainFragmentManager) getActivity();
		LinearLayout entries = (LinearLayout) view.findViewById(R.id.entries);
		String[] names = getResources().getStringArray(R.array.entries);
		for (int position = 0; position < names.length; position++) {
			Button entry = new Button(mainFragmentManager);
			entry.setText(names[position]);
			// The tag is an Integer, unboxed again in onClick; it is the index of the name in the
			// array, which start treats as the entry number.
			entry.setTag(position);
			entry.setOnClickListener(this);
			entries.addView(entry);
		}
		mainFragmentManager.getHeader().resetAll();
		// A 0 id leaves the header with no heading image, so a lesson's heading does not stay on
		// the menu.
		mainFragmentManager.setChangableImage(0);
		mainFragmentManager.getFooter().resetAll();
		return view;
	}

	@Override
	public void onClick(View v) {
		mainTag = (Integer) v.getTag();
		start();
	}

	/**
	 * Entries 0 to 9 are the lessons, then game 1, game 2, game 3, tell me more, listen and tap and
	 * pick a word. Game 3 only changes the heading, so the menu stays.
	 */
	public void start() {
		Samyukthaksharani samyukthaksharani = Samyukthaksharani.getInstance();
		if (mainTag == 12) {
			samyukthaksharani.gameThree(mainFragmentManager, null);
			return;
		}
		// Runs at once, so the screen started below goes into an empty content area.
		mainFragmentManager.removeContent();
		switch (mainTag) {
		case 10:
			samyukthaksharani.gameOne(mainFragmentManager, null);
			break;
		case 11:
			samyukthaksharani.gameTwo(mainFragmentManager, null);
			break;
		case 13:
			samyukthaksharani.tellMeMoreOne(mainFragmentManager, mainFragmentManager.getTellMeMore(), null);
			break;
		case 14:
			ListenAndTap listenAndTap = mainFragmentManager.getListenAndTap();
			// The activity keeps one ListenAndTap, so these setters run on every visit before
			// addListenAndTap shows it.
			listenAndTap.setLayout(R.layout.listenandtap);
			listenAndTap.setLettersList(getUris(R.array.listenandtapletters));
			listenAndTap.setAudioList(getUris(R.array.listenandtapaudio));
			listenAndTap.setInstructionDialogText(mainFragmentManager.getString(R.string.listenandtapInstruction));
			listenAndTap.setChangableImage(R.drawable.commonheading);
			mainFragmentManager.addListenAndTap();
			break;
		case 15:
			PickAWord pickAWord = mainFragmentManager.getPickAWord();
			pickAWord.setLetterslist(getList(R.array.pickawordletters));
			ArrayList<ArrayList<Integer>> words = new ArrayList<ArrayList<Integer>>();
			// Each entry of pickawordwords is itself the id of an array, which getList expands
			// into one word's list; two such ids give a words list holding two lists.
			for (int word : getList(R.array.pickawordwords)) {
				words.add(getList(word));
			}
			pickAWord.setWordslist(words);
			mainFragmentManager.setChangableImage(R.drawable.commonheading);
			mainFragmentManager.addPickAWord();
			break;
		default:
			// Entries 0 to 9, and any position not handled above, go to load with the position
			// unchanged.
			samyukthaksharani.load(mainTag, mainFragmentManager);
		}
	}

	private ArrayList<Integer> getList(int res) {
		return Samyukthaksharani.getInstance().storeInList(Samyukthaksharani.getInstance().getTypedArray(mainFragmentManager, res));
	}

	/**
	 * Turns each resource id of the array into an android.resource URI string, since the
	 * ListenAndTap setters take strings.
	 */
	private List<String> getUris(int res) {
		List<String> uris = new ArrayList<String>();
		for (int id : getList(res)) {
			uris.add(mainFragmentManager.getUtil().getResourceUri(mainFragmentManager, id));
		}
		return uris;
	}
}
