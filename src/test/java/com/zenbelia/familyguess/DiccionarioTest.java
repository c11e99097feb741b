/*
 * Unit tests of Diccionario with no Android runner: drawing words from the chosen category,
 * choosing a category by name across the default and custom lists, and copying word lists. The
 * words helper builds Nodo lists with empty descriptions, and draw collects the siglas of repeated
 * getRandom calls.
 */
package com.zenbelia.familyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class DiccionarioTest {

	private Diccionario dic;

	private static ArrayList<Nodo> words(String... siglas) {
		ArrayList<Nodo> list = new ArrayList<Nodo>();
		for (String sigla : siglas) {
			list.add(new Nodo(sigla, ""));
		}
		return list;
	}

	private static Set<String> draw(Diccionario dic, int times) {
		Set<String> drawn = new HashSet<String>();
		for (int i = 0; i < times; i++) {
			drawn.add(dic.getRandom().getSigla());
		}
		return drawn;
	}

	@Before
	public void freshDiccionario() {
		// Each test builds a new Diccionario before calling getInstance and expects it to hold
		// none of another test's categories.
		new Diccionario();
		dic = Diccionario.getInstance();
	}

	@Test
	public void getRandomDrawsWithoutRepeatsThenRefillsAndKeepsTheCategoryWhole() {
		dic.addToDefault("abc", words("a", "b", "c"));
		dic.setActualListByName("abc");

		// With a, b and c, three draws give all three and leave sigList empty; a fourth draw
		// refills it to three and takes one, leaving two, while the category keeps all three.
		assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), draw(dic, 3));
		assertEquals(0, dic.getSigList().size());
		assertEquals(1, draw(dic, 1).size());
		assertEquals(2, dic.getSigList().size());
		assertEquals(3, dic.getDefaultList().get(0).getLista().size());
	}

	@Test
	public void setActualListByNamePrefersDefaultAndLeavesListsWhenNothingMatches() {
		dic.addToCustom("same", words("custom"));
		dic.addToDefault("same", words("default"));
		dic.setActualListByName("same");
		assertEquals("default", dic.getRandom().getSigla());

		dic.addToCustom("own", words("mine"));
		dic.setActualListByName("own");
		ArrayList<Nodo> actual = dic.getSigList();
		ArrayList<Nodo> aux = dic.getAuxlList();
		// An unknown name changes nothing: sigList and auxlList stay the very same objects.
		dic.setActualListByName("missing");
		assertSame(actual, dic.getSigList());
		assertSame(aux, dic.getAuxlList());
	}

	@Test
	public void copyListMakesAnIndependentCopy() {
		ArrayList<Nodo> source = words("a", "b");
		ArrayList<Nodo> copy = dic.copyList(source);
		copy.remove(0);
		assertEquals(2, source.size());
		// The copy holds new Nodo objects with the same siglas, so removing from it leaves the
		// source at two.
		assertNotSame(source.get(1), copy.get(0));
		assertEquals("b", copy.get(0).getSigla());
	}
}
