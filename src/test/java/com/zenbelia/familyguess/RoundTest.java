/*
 * Plays rounds as a user would, moving the clock by hand: a countdown before tilts count, a
 * lockout after each counted tilt, the round's end opening Score, and Back asking before ending a
 * round. Score's total is checked against the counts kept in Diccionario.
 */
package com.zenbelia.familyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

	@Test
	public void tiltsCountAfterTheCountdownWithALockoutAndTheRoundEndsOnScore() throws Exception {
		PlayMode play = Screens.round(Screens.start(), R.id.Category2).get();
		Diccionario dic = Diccionario.getInstance();

		// 1 s into the countdown the timer shows 4, the word is hidden and a tilt scores nothing.
		Screens.tick(1000);
		assertEquals("4", Screens.text(play, R.id.timerCountDown));
		assertEquals(View.INVISIBLE, play.findViewById(R.id.GuessTittle).getVisibility());
		Screens.tilt(play, -9f);
		assertEquals(0, dic.getPuntajeActual());

		Screens.tick(5000);
		assertEquals(View.VISIBLE, play.findViewById(R.id.GuessTittle).getVisibility());
		String word = Screens.text(play, R.id.GuessTittle);
		// Face down (z = −9) scores one and shows a new word; face up right after is ignored by
		// the lockout.
		Screens.tilt(play, -9f);
		assertEquals(1, dic.getPuntajeActual());
		assertNotEquals(word, Screens.text(play, R.id.GuessTittle));
		Screens.tilt(play, 9f);
		assertEquals(0, dic.getPasses());

		Screens.tick(2000);
		// 2 s later, face up counts a pass; holding level (z = 0) counts neither.
		Screens.tilt(play, 9f);
		assertEquals(1, dic.getPasses());
		Screens.tilt(play, 0f);
		assertEquals(1, dic.getPuntajeActual());

		// By now 64 s have passed; at 65 s the round ends and opens Score.
		Screens.tick(56000);
		assertFalse(play.isFinishing());
		Screens.tick(1000);
		assertTrue(play.isFinishing());
		Score score = Screens.opened(play, Score.class).setup().get();
		assertEquals("1", Screens.text(score, R.id.cantSuccess));
		assertEquals("1", Screens.text(score, R.id.cantFails));
		// The total is 1000 per correct word less 300 per pass: 1 × 1000 − 1 × 300 = 700.
		assertEquals("700", Screens.text(score, R.id.totalpoints));
	}

	@Test
	public void aRoundLeftAndReturnedToStillEnds() throws Exception {
		ActivityController<PlayMode> play = Screens.round(Screens.start(), R.id.Category3);
		Screens.tick(10000);
		// Pausing and resuming at 10 s does not restart the round: 65 s in all still ends it.
		play.pause().resume();
		Screens.tick(55000);
		assertTrue(play.get().isFinishing());
	}

	@Test
	public void scoreTotalsCorrectLessPassesAndBackGoesHome() throws Exception {
		Screens.start();
		Diccionario dic = Diccionario.getInstance();
		dic.setActualColor("#44d975");
		// 7 × 1000 − 3 × 300 = 6100; with no correct words, 0 − 2 × 300 = −600, so the total can
		// go negative.
		dic.setPuntajeActual(7);
		dic.setPasses(3);
		Score score = Robolectric.buildActivity(Score.class).setup().get();
		assertEquals("6100", Screens.text(score, R.id.totalpoints));

		dic.setPuntajeActual(0);
		dic.setPasses(2);
		score = Robolectric.buildActivity(Score.class).setup().get();
		assertEquals("-600", Screens.text(score, R.id.totalpoints));
		score.onBackPressed();
		Screens.opened(score, MainActivity.class).setup();
	}

	@Test
	public void backInARoundAsksAndSiEndsIt() throws Exception {
		PlayMode play = Screens.round(Screens.start(), R.id.Category1).get();
		// 6 s puts the round past its countdown before Back is pressed.
		Screens.tick(6000);

		Screens.back(play, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(play.isFinishing());

		Screens.back(play, AlertDialog.BUTTON_POSITIVE);
		assertTrue(play.isFinishing());
	}

	@Test
	public void aCategoryChosenAgainAfterItsWordsRanOutShowsExamples() throws Exception {
		PlayMode play = Screens.round(Screens.start(), R.id.Category1).get();
		Screens.tick(6000);
		// Twelve face-down tilts, each 2 s apart so the lockout drops none, then 60 s to end the
		// round.
		for (int i = 0; i < 12; i++) {
			Screens.tilt(play, -9f);
			Screens.tick(2000);
		}
		Screens.tick(60000);
		Score score = Screens.opened(play, Score.class).setup().get();
		score.onBackPressed();
		MainActivity home = Screens.opened(score, MainActivity.class).setup().get();

		home.findViewById(R.id.Category1).performClick();
		Info info = Screens.opened(home, Info.class).create().start().resume().get();
		assertFalse(Screens.text(info, R.id.example1).isEmpty());
	}
}
