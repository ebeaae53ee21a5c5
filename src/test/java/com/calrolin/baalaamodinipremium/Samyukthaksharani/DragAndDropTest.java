/*
 * Robolectric tests that play games 1 and 2 by dropping a named hint letter on a target index,
 * then check the targets, the remaining hints, the last sound and the score screen.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragAndDropTest {

	/** Drops the visible hint that shows the letter on the target#index. */
	static void drop(MainFragmentManager activity, String letter, int target) throws Exception {
		// The tap spec is hint#position>target#index, where the position is what Start.indexOf
		// finds for that hint's line in the current dump, so it follows the shuffled hint order.
		Start.tap(activity, "hint#" + Start.indexOf(Start.screen(activity), "hint image=" + letter) + ">target#" + target);
	}

	@Test
	public void gameOneFilledEndsOnTheScoreAndPlaysAgain() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Game 1");
		String screen = Start.screen(activity);
		assertTrue(screen.contains("heading image=heading11\n"));
		assertTrue(screen.contains("instruction 'Drag each letter onto its picture.'\ntargets\ntarget image=letter1\ntarget image=letter2\ntarget image=letter3\nhints\n"));
		// In game 1, letter4 belongs on target 0, letter5 on 1 and letter6 on 2.
		drop(activity, "letter4", 0);
		screen = Start.screen(activity);
		// A correct drop replaces the target's image and sets its selectedbox background, and the
		// hint disappears.
		assertTrue(screen.contains("target image=letter4 background=selectedbox\ntarget image=letter2\n"));
		assertFalse(screen.contains("hint image=letter4"));
		// The right sound is the last line of the dump, so it is the most recent sound.
		assertTrue(screen.endsWith("sound raw/right\n"));
		drop(activity, "letter5", 1);
		drop(activity, "letter6", 2);
		screen = Start.screen(activity);
		// Three targets and no wrong drop give a score of 3, and the score screen plays clap.
		assertTrue(screen.contains("newscore '3'\nplayagain image=play"));
		assertTrue(screen.contains("sound raw/clap"));
		Start.tap(activity, "playagain");
		// Play again brings back the three untouched targets in their original order.
		assertTrue(Start.screen(activity).contains("targets\ntarget image=letter1\ntarget image=letter2\ntarget image=letter3\nhints\n"));
	}

	@Test
	public void gameTwoMatchesPicturesWithLetters() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Game 2");
		String screen = Start.screen(activity);
		assertTrue(screen.contains("heading image=heading12\n"));
		// Game 2 uses letters 7 to 9 as targets and pairs letter10, letter1 and letter2 with
		// targets 0, 1 and 2.
		assertTrue(screen.contains("instruction 'Match each picture with its letter.'\ntargets\ntarget image=letter7\ntarget image=letter8\ntarget image=letter9\nhints\n"));
		drop(activity, "letter10", 0);
		drop(activity, "letter1", 1);
		drop(activity, "letter2", 2);
		assertTrue(Start.screen(activity).contains("newscore '3'"));
	}

	@Test
	public void wrongDropLeavesTheTargetAndCostsAPoint() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Game 1");
		drop(activity, "letter5", 0);
		String screen = Start.screen(activity);
		// A wrong drop leaves both the target and the hint as they were and plays the wrong sound.
		assertTrue(screen.contains("target image=letter1\n") && screen.contains("hint image=letter5"));
		assertTrue(screen.endsWith("sound raw/wrong\n"));
		drop(activity, "letter4", 0);
		drop(activity, "letter5", 1);
		drop(activity, "letter6", 2);
		screen = Start.screen(activity);
		// One wrong drop takes the score from 3 to 2, and without all wins there is no clap.
		assertTrue(screen.contains("newscore '2'"));
		assertFalse(screen.contains("clap"));
	}
}
