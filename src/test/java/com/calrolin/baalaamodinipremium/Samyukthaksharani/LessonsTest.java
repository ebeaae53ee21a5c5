/*
 * Drives the lesson screens through Start, which launches the app under Robolectric, taps views by
 * text or id name and prints the visible views and played sounds as text lines. Each test launches
 * afresh and checks substrings of that printed screen: a lesson's heading and grid images, the
 * sound a grid item plays, the instructions dialog, video play and pause states, and which
 * optional views a lesson hides.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calrolin.maintopics.Samyukthaksharani.Samyukthaksharani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

	@Test
	public void lessonsShowTheirWordsPlayThemAndTheirVideos() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Lesson 10");
		String screen = Start.screen(activity);
		assertTrue(screen.contains("heading image=heading10"));
		// The trailing newline keeps "letter1" from also matching letter10 to letter19.
		assertTrue(screen.contains("griditem image=letter10") && screen.contains("griditem image=letter1\n"));
		Start.tap(activity, "Home");
		Start.tap(activity, "Lesson 1");
		screen = Start.screen(activity);
		assertTrue(screen.contains("heading image=heading1\n"));
		// indexOf turns the printed line into the k of griditem#k, so the tap reaches the item
		// showing letter1 wherever it sits in the grid; the screen read before the taps is reused
		// because the grid does not change.
		Start.tap(activity, "griditem#" + Start.indexOf(screen, "griditem image=letter1"));
		// endsWith works because screen() lists sounds after all views and clears them, so only
		// this tap's sound is printed.
		assertTrue(Start.screen(activity).endsWith("sound raw/tone1\n"));
		Start.tap(activity, "griditem#" + Start.indexOf(screen, "griditem image=letter2"));
		assertTrue(Start.screen(activity).endsWith("sound raw/tone2\n"));

		Start.tap(activity, "Instructions");
		assertTrue(Start.screen(activity).contains("instructiontext 'Tap a word to hear it. Press Show video to see it.'\nok 'OK'"));
		Start.tap(activity, "OK");
		// Once the dialog is no longer showing, roots() stops searching and printing its window.
		assertFalse(Start.screen(activity).contains("instructiontext"));

		Start.tap(activity, "Show video");
		assertTrue(Start.screen(activity).contains("vview video=raw/video2 playing"));
		Start.tap(activity, "Play");
		assertTrue(Start.screen(activity).contains("vview video=raw/video2 paused\nmaskedbackground\nPlay 'Play / Pause' background=play"));
		Start.tap(activity, "Play");
		assertTrue(Start.screen(activity).contains("vview video=raw/video2 playing"));
		// "stop" is an id name, so find matches it by id rather than by text.
		Start.tap(activity, "stop");
		assertTrue(Start.screen(activity).contains("vview video=raw/video2 paused"));
	}

	@Test
	public void lessonFlagsHideTheirViews() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Lesson 3");
		String screen = Start.screen(activity);
		assertTrue(screen.contains("instruct 'Instructions'") && screen.contains("showvideo 'Show video'"));
		// describe skips views that are not visible, so a hidden view leaves no line at all.
		assertFalse(screen.contains("imageonright") || screen.contains("translate") || screen.contains("nextset"));
	}

	@Test
	public void translateShowsTheEnglishWordAndPlaysItsAudio() throws Exception {
		MainFragmentManager activity = Start.launch();
		// The lesson is loaded and its features set on the singleton directly instead of through
		// the menu; idling the main looper then runs the posted work before the first screen is
		// read.
		Samyukthaksharani.getInstance().load(0, activity);
		Samyukthaksharani.getInstance().setFeatures(false, false, false, true, false, false, false, false, activity.getLearnWordFramework());
		ShadowLooper.idleMainLooper();
		Start.tap(activity, "griditem#1");
		// The englishtext line has no quoted text yet; the English word appears only after
		// Translate is tapped.
		assertTrue(Start.screen(activity).contains("imageonright image=letter2\nenglishtext\n"));
		Start.tap(activity, "Translate");
		String screen = Start.screen(activity);
		assertTrue(screen.contains("imageonright image=letter2\nenglishtext 'Snake'\ntranslate"));
		assertTrue(screen.endsWith("sound raw/tone7\n"));
		Start.tap(activity, "Next set");
		assertTrue(Start.screen(activity).contains("imageonright image=letter1\n"));
	}
}
