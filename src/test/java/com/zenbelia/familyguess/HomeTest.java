/*
 * Robolectric tests of the home screen reached through the launcher: the tile grid is sized from
 * the display, each category tile opens Info with its own title, colour and example words, the
 * tutorial strip opens Tutorial, and Back asks before leaving.
 */
package com.zenbelia.familyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void tilesFillTwoColumnsSizedFromTheDisplay() throws Exception {
		MainActivity main = Screens.start();
		Point size = new Point();
		main.getWindowManager().getDefaultDisplay().getSize(size);
		// Each tile row is a third of the display height less 20 pixels; on an 800-pixel-high
		// display that is 800 / 3 − 20 = 246.
		int row = size.y / 3 - 20;

		View disney = main.findViewById(R.id.Category1);
		assertEquals(size.x / 2, disney.getLayoutParams().width);
		assertEquals(row, disney.getLayoutParams().height);
		// Category7 sits in the right column two rows down; Category6, the create tile, is also on
		// the right but six rows down.
		View villains = main.findViewById(R.id.Category7);
		assertEquals(size.x / 2, villains.getX(), 0);
		assertEquals(row * 2, villains.getY(), 0);
		View create = main.findViewById(R.id.Category6);
		assertEquals(size.x / 2, create.getX(), 0);
		assertEquals(row * 6, create.getY(), 0);
		// The tutorial strip spans the full width below seven rows, and the wrapper adds a sixth
		// of the display: 7 × 246 + 133 = 1855 on that display.
		View tutorial = main.findViewById(R.id.tutorialView);
		assertEquals(size.x, tutorial.getLayoutParams().width);
		assertEquals(row * 7, tutorial.getY(), 0);
		assertEquals(row * 7 + size.y / 6, main.findViewById(R.id.menuWrapper).getLayoutParams().height);
	}

	@Test
	public void eachCategoryTileOpensInfoWithItsOwnTitleColourAndWords() throws Exception {
		// Each row holds the tile id, its title string, the asset name without the -en.txt suffix,
		// and Info's expected background colour.
		Object[][] tiles = {
				{R.id.Category1, R.string.ctDisney, "Disney", "#ff3938"},
				{R.id.Category2, R.string.ctAnimals, "Animals", "#44d975"},
				{R.id.Category3, R.string.ctMovies, "Movies", "#d8fb19"},
				{R.id.Category4, R.string.ctNature, "Naturaleza", "#007df5"},
				{R.id.Category5, R.string.ctHistorical, "HistoricalFigures", "#ff9436"},
				{R.id.Category7, R.string.ctMovieVillans, "MovieVillans", "#7faf1b"},
				{R.id.Category8, R.string.ctMusicBands, "MusicBands", "#fe2b58"},
				{R.id.Category9, R.string.ctHeros, "Superheroes", "#ffc847"},
				{R.id.Category10, R.string.ctGameCharacters, "Games", "#59aee7"},
				{R.id.Category11, R.string.ctSports, "Sports", "#7b72e9"},
				{R.id.Category12, R.string.ctGeografia, "Geografia", "#28cdfb"},
				{R.id.Category13, R.string.ctFairyTales, "FairyTales", "#6ff467"},
				{R.id.Category14, R.string.ctBrands, "Marcas", "#db49d8"}};
		MainActivity main = Screens.start();
		// Every tile is clicked on the same MainActivity; opened reads the intent that this click
		// started.
		for (Object[] tile : tiles) {
			main.findViewById((Integer) tile[0]).performClick();
			Info info = Screens.opened(main, Info.class).create().start().resume().get();

			assertEquals(main.getString((Integer) tile[1]), Screens.text(info, R.id.CatTittleWhite));
			ColorDrawable background = (ColorDrawable) info.findViewById(R.id.asdfInfo).getBackground();
			assertEquals(Color.parseColor((String) tile[3]), background.getColor());
			List<String> words = new ArrayList<String>();
			for (Category cat : Diccionario.getInstance().getDefaultList()) {
				// Under the default locale the categories are read from the English files, so the
				// tile's words are those of the category titled with -en.txt.
				if (cat.getTitulo().equals(tile[2] + "-en.txt")) {
					for (Nodo nodo : cat.getLista()) {
						words.add(nodo.getSigla());
					}
				}
			}
			// Each of Info's three examples must be one of that category's words; the failure
			// message is the example itself.
			for (int example : new int[] {R.id.example1, R.id.example2, R.id.example3}) {
				assertTrue(Screens.text(info, example), words.contains(Screens.text(info, example)));
			}
			// Info asks for the advert at 5 s.
			Screens.tick(5000);
		}
	}

	@Test
	public void tutorialStripOpensTheTutorial() throws Exception {
		MainActivity main = Screens.start();
		main.findViewById(R.id.tutorialView).performClick();
		Tutorial tutorial = Screens.opened(main, Tutorial.class).setup().get();
		assertEquals(main.getString(R.string.tutorialText), Screens.text(tutorial, R.id.tutorialText));
	}

	@Test
	public void backAsksBeforeClosing() throws Exception {
		MainActivity main = Screens.start();

		// Cancelling leaves the home screen open; confirming finishes it and moves the task to the
		// back.
		Screens.back(main, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());

		Screens.back(main, AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		assertTrue(shadowOf(main).isTaskMovedToBack());
	}
}
