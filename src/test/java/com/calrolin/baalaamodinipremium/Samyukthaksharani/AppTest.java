/*
 * Robolectric tests that launch the activity through the Start helper, tap views by text or id,
 * and match the screen dump that Start builds, one view per line with its id, quoted text or
 * image. They cover the menu layout, paging through tell me more, game 3 and the ways back to the
 * menu.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startShowsTheMenuBetweenHeaderAndFooter() throws Exception {
		String screen = Start.screen(Start.launch());
		// The dump lists the header first, then the content, then the footer, so the menu entries
		// must sit between header and footer.
		assertTrue(screen.startsWith("header\nhome 'Home'\n"));
		assertTrue(screen.contains("entries\n'Lesson 1'\n"));
		assertTrue(screen.contains("'Lesson 10'\n'Game 1'\n'Game 2'\n'Game 3'\n'Tell me more'\n'Listen and tap'\n'Pick a word'\nfooter\n"));
	}

	@Test
	public void tellMeMorePagesThroughItsPicturesFromMenuAndFooter() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Tell me more");
		String screen = Start.screen(activity);
		assertTrue(screen.contains("poemimage image=letter1\nnextbtn"));
		Start.tap(activity, "nextbtn");
		// On the middle picture both previous and next are shown.
		assertTrue(Start.screen(activity).contains("poemimage image=letter2\npreviousbtn 'Previous'\nnextbtn"));
		Start.tap(activity, "nextbtn");
		screen = Start.screen(activity);
		assertTrue(screen.contains("poemimage image=letter3\npreviousbtn"));
		// The last picture has no next button, and the first, checked below, has no previous.
		assertFalse(screen.contains("nextbtn"));
		Start.tap(activity, "previousbtn");
		Start.tap(activity, "previousbtn");
		screen = Start.screen(activity);
		assertTrue(screen.contains("poemimage image=letter1\nnextbtn"));
		assertFalse(screen.contains("previousbtn"));

		Start.tap(activity, "Menu");
		Start.tap(activity, "Lesson 1");
		// The footer's tell me more on a lesson opens the same pictures at the first one.
		Start.tap(activity, "tellmemore");
		assertTrue(Start.screen(activity).contains("poemimage image=letter1\nnextbtn"));
	}

	@Test
	public void gameThreeShowsTheCommonHeading() throws Exception {
		MainFragmentManager activity = Start.launch();
		assertFalse(Start.screen(activity).contains("commonheading"));
		Start.tap(activity, "Game 3");
		String screen = Start.screen(activity);
		assertTrue(screen.contains("heading image=commonheading"));
		// Game 3 changes the heading while the menu entries stay, since start returns before
		// removing the content.
		assertTrue(screen.contains("'Game 3'"));
	}

	@Test
	public void homeAndMenuReturnToTheMenu() throws Exception {
		MainFragmentManager activity = Start.launch();
		Start.tap(activity, "Lesson 1");
		Start.tap(activity, "Home");
		String screen = Start.screen(activity);
		assertTrue(screen.contains("'Lesson 1'"));
		// The menu clears the heading image, so the lesson's heading1 is gone.
		assertFalse(screen.contains("heading1"));
		Start.tap(activity, "Game 1");
		Start.tap(activity, "Menu");
		assertTrue(Start.screen(activity).contains("'Pick a word'"));
	}
}
