/*
 * Builds the Asdf activity through create, start and resume, then checks that exactly one view
 * sits in its content frame and that its options menu returns true and holds action_settings.
 */
package com.zenbelia.familyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AsdfTest {

	@Test
	public void opensWithItsLayoutAndOptionsMenu() {
		Asdf asdf = Robolectric.buildActivity(Asdf.class).setup().get();
		assertEquals(1, ((ViewGroup) asdf.findViewById(android.R.id.content)).getChildCount());
		// RoboMenu is Robolectric's in-memory Menu, so the menu callback can be run directly.
		RoboMenu menu = new RoboMenu(asdf);
		assertTrue(asdf.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
	}
}
