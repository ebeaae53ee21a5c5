/*
 * Tests the listen-and-tap game, where a sound plays and the player taps the image of the matching
 * letter. target() links the two: it taps Sound, reads the tone number from the last printed sound
 * and finds the imgN view whose image is the letter with that number. The tests can therefore
 * answer right or wrong on purpose without knowing which letter a round chose. Scores are read
 * from the scoredsply and totaldsply lines.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ListenAndTapTest {

	/** Plays the round's sound and returns the image that shows the letter heard. */
	static String target(MainFragmentManager activity) throws Exception {
		Start.tap(activity, "Sound");
		String screen = Start.screen(activity);
		// $ anchors on the end, and screen() clears earlier sounds, so the tone comes from this
		// tap of Sound.
		Matcher sound = Pattern.compile("sound raw/tone(\\d+)\n$").matcher(screen);
		assertTrue(sound.find());
		// The newline after the number keeps tone 1 from matching letter12.
		Matcher image = Pattern.compile("(img\\d) image=letter" + sound.group(1) + "\n").matcher(screen);
		assertTrue(image.find());
		return image.group(1);
	}

	@Test
	public void tenRightRoundsEndOnTheScoreWithClapAndPlayAgainStartsAfresh() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Listen and tap");
		String screen = Start.screen(activity);
		assertTrue(screen.contains("heading image=commonheading"));
		assertTrue(screen.contains("scoredsply '0'\ntotaldsply '0'\n"));
		Matcher letters = Pattern.compile("img\\d image=(letter\\d+)\n").matcher(screen);
		Set<String> shown = new HashSet<String>();
		while (letters.find()) {
			shown.add(letters.group(1));
		}
		assertEquals(4, shown.size());

		Start.tap(activity, target(activity));
		screen = Start.screen(activity);
		// A first right tap scores 10 for the round and 10 in total.
		assertTrue(screen.contains("scoredsply '10'\ntotaldsply '10'\n"));
		assertTrue(screen.contains("sound raw/right\n"));

		// Nine more right rounds make ten in all, for a total of 100.
		for (int round = 2; round <= 10; round++) {
			Start.tap(activity, target(activity));
		}
		screen = Start.screen(activity);
		assertTrue(screen.contains("newscore '100'\nplayagain"));
		assertTrue(screen.contains("sound raw/clap"));
		Start.tap(activity, "playagain");
		assertTrue(Start.screen(activity).contains("scoredsply '0'\ntotaldsply '0'\n"));
	}

	@Test
	public void aWrongTapLowersTheRoundAndSilencesTheClap() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Listen and tap");
		String target = target(activity);
		// Tapping img2 when the target is img1, and img1 otherwise, makes the tap surely wrong.
		Start.tap(activity, target.equals("img1") ? "img2" : "img1");
		String screen = Start.screen(activity);
		// One wrong tap drops the round's score from 10 to 9 while the total stays 0; the right
		// tap then adds 9, and nine full rounds give 9 + 90 = 99, a total the test expects to end
		// without the clap.
		assertTrue(screen.contains("scoredsply '9'\ntotaldsply '0'"));
		assertTrue(screen.contains("birdresult background=wrong") && screen.endsWith("sound raw/wrong\n"));
		Start.tap(activity, target);
		assertTrue(Start.screen(activity).contains("scoredsply '9'\ntotaldsply '9'"));
		for (int round = 2; round <= 10; round++) {
			Start.tap(activity, target(activity));
		}
		screen = Start.screen(activity);
		assertTrue(screen.contains("newscore '99'"));
		assertFalse(screen.contains("clap"));
	}
}
