/*
 * Keeps the five footer buttons in one array whose order matches the parameters of
 * buttonsVisibility and the fixed indexes that getPlayAgain and disableTellMeMoreButton use. A
 * screen's playScreen call runs resetAll, and the screen then shows its own buttons. Clicks go to
 * the hosting activity, which must be a MainFragmentManager.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calrolin.maintopics.Samyukthaksharani.Samyukthaksharani;
import com.calrolin.samyukthaksharani.R;

/**
 * Five buttons in this order: previous, menu, play again, tell me more and next. Each screen
 * shows the ones it needs after resetAll has hidden them all.
 */
public class FooterFragment extends Fragment implements View.OnClickListener {
	/**
	 * Filled in onCreateView, so every other method needs the view to exist first; index 2 is play
	 * again and index 3 is tell me more.
	 */
	private Button[] buttons;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.footer, container, false);
		buttons = new Button[] {(Button) view.findViewById(R.id.previous), (Button) view.findViewById(R.id.menu),
				(Button) view.findViewById(R.id.replay), (Button) view.findViewById(R.id.tellmemore),
				(Button) view.findViewById(R.id.next)};
		for (Button button : buttons) {
			button.setOnClickListener(this);
		}
		return view;
	}

	public void resetAll() {
		buttonsVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
		disableTellMeMoreButton(false);
		disableClickForButtons(false);
	}

	public void buttonsVisibility(int previous, int menu, int playAgain, int tellMeMore, int next) {
		// Value i goes to buttons[i], so the call (INVISIBLE, VISIBLE, VISIBLE, VISIBLE,
		// INVISIBLE) shows only menu, play again and tell me more.
		int[] visibilities = {previous, menu, playAgain, tellMeMore, next};
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setVisibility(visibilities[i]);
		}
	}

	public void disableTellMeMoreButton(boolean disable) {
		// Enabled is a separate flag from the clickable flag set by disableClickForButtons, so
		// tell me more responds only when both allow it.
		buttons[3].setEnabled(!disable);
	}

	public void disableClickForButtons(boolean disable) {
		for (Button button : buttons) {
			button.setClickable(!disable);
		}
	}

	public Button getPlayAgain() {
		return buttons[2];
	}

	@Override
	public void onClick(View v) {
		MainFragmentManager mainFragmentManager = (MainFragmentManager) getActivity();
		// Previous and next have no case here, so this listener does nothing for them; replay runs
		// start again with the menu entry last chosen, which LoadScreen keeps in mainTag.
		switch (v.getId()) {
		case R.id.menu:
			mainFragmentManager.addLoadScreen();
			break;
		case R.id.replay:
			mainFragmentManager.getObjLoadScreen().start();
			break;
		case R.id.tellmemore:
			mainFragmentManager.removeContent();
			Samyukthaksharani.getInstance().tellMeMoreOne(mainFragmentManager, mainFragmentManager.getTellMeMore(), null);
			break;
		}
	}
}
