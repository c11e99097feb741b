/*
 * Launches the app as a user would and checks what loading left in Diccionario: thirteen non-empty
 * default categories, no custom ones, and the English Disney file first, with the home screen
 * showing its last tile.
 */
package com.zenbelia.familyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherLoadsEveryCategoryThenOpensHome() throws Exception {
		MainActivity main = Screens.start();

		Diccionario dic = Diccionario.getInstance();
		assertEquals(13, dic.getDefaultList().size());
		assertEquals(0, dic.getCustomList().size());
		for (Category cat : dic.getDefaultList()) {
			assertFalse(cat.getTitulo(), cat.getLista().isEmpty());
		}
		assertEquals("Disney-en.txt", dic.getDefaultList().get(0).getTitulo());
		assertNotNull(main.findViewById(R.id.Category14));

		// Lines split at their first colon; a line without one has an empty description.
		Map<String, String> geography = new HashMap<String, String>();
		// Index 11 is the twelfth default category; its words are mapped to their descriptions.
		for (Nodo nodo : dic.getDefaultList().get(11).getLista()) {
			geography.put(nodo.getSigla(), nodo.getDesc());
		}
		assertEquals("Big Ben chimes at 12:00", geography.get("London"));
		assertEquals("", geography.get("Japan"));
	}
}
