/*
 * Tests the pick-a-word game, where letters are tapped from a grid of 40 to spell the current
 * word. wordLength() checks that exactly 40 letter items stand before the footer and takes the
 * word's length from the grid's last letters. Tapping the last length items then spells the word,
 * and tapping the first item repeatedly spells it wrongly.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickAWordTest {

	/** The current word's letters stand at the end of the 40-letter grid: three for word two, else two. */
	static int wordLength(MainFragmentManager activity) {
		String screen = Start.screen(activity);
		assertTrue(screen.matches("(?s).*lettersgrid\n(griditem image=letter\\d+\n){40}footer\n.*"));
		return screen.contains("letter3\ngriditem image=letter4\ngriditem image=letter5\nfooter") ? 3 : 2;
	}

	@Test
	public void pickingEachWordInOrderScoresFourAndEndsOnTheTotal() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Pick a word");
		for (int word = 1; word <= 3; word++) {
			int length = wordLength(activity);
			// For a two-letter word this taps griditem#38 and #39; for three, #37 to #39.
			for (int i = 40 - length; i < 40; i++) {
				Start.tap(activity, "griditem#" + i);
			}
			if (word < 3) {
				String screen = Start.screen(activity);
				// Each right word scores 4, so after word 2 the total reads 8.
				assertTrue(screen.contains("scoredsply '4'\ntotaldsply '" + 4 * word + "'\n"));
				assertTrue(screen.contains("pickedletters\nlettersgrid\n") && screen.endsWith("sound raw/right\n"));
			}
		}
		// Three right words give 4 × 3 = 12 on the end screen.
		assertTrue(Start.screen(activity).contains("newscore '12'"));
	}

	@Test
	public void aWrongPickLowersThePointsAndClearsTheRow() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Pick a word");
		int length = wordLength(activity);
		for (int i = 0; i < length; i++) {
			Start.tap(activity, "griditem#0");
		}
		String screen = Start.screen(activity);
		// A wrong word scores 3 and leaves the total line with no text.
		assertTrue(screen.contains("scoredsply '3'\ntotaldsply\n"));
		assertTrue(screen.contains("pickedletters\nlettersgrid\n") && screen.endsWith("sound raw/wrong\n"));
	}
}
