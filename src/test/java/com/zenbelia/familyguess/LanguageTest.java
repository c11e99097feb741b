/*
 * Runs the app under locale qualifiers: a Spanish device loads the -es word files and Spanish
 * titles, while another language falls back to English files and titles.
 */
package com.zenbelia.familyguess;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

	@Test
	@Config(qualifiers = "es")
	public void aSpanishDeviceGetsSpanishCategoriesAndTitles() throws Exception {
		MainActivity main = Screens.start();
		assertEquals("Animales", Screens.text(main, R.id.Category2));
		// Spanish also switches the asset files, so the first default category is read from
		// Disney-es.txt.
		assertEquals("Disney-es.txt", Diccionario.getInstance().getDefaultList().get(0).getTitulo());

		main.findViewById(R.id.Category2).performClick();
		Info info = Screens.opened(main, Info.class).create().start().resume().get();
		assertEquals("Animales", Screens.text(info, R.id.CatTittleWhite));
	}

	@Test
	@Config(qualifiers = "fr")
	public void anotherLanguageFallsBackToEnglish() throws Exception {
		MainActivity main = Screens.start();
		// For fr the language stays en, so the English files and titles are used.
		assertEquals("en", Diccionario.getInstance().getLanguage());
		assertEquals("Disney-en.txt", Diccionario.getInstance().getDefaultList().get(0).getTitulo());
		assertEquals("Animals", Screens.text(main, R.id.Category2));
	}
}
