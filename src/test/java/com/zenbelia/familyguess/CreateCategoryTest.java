/*
 * Drives the custom-category screen opened from the home Create tile, where words are typed into a
 * list, removed by each row's own button, and played once three remain. The rows helper reads the
 * list back as text, and the round at the end checks that playing leaves the list as it was.
 */
package com.zenbelia.familyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateCategoryTest {

	/**
	 * populateItems has the ListView build child views for its adapter's items, so getChildCount
	 * and getChildAt can be read here.
	 */
	private static List<String> rows(ListView list) {
		shadowOf(list).populateItems();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(((TextView) list.getChildAt(i).findViewById(R.id.list_item_text_view)).getText().toString());
		}
		return rows;
	}

	@Test
	public void typedWordsBecomeACategoryToPlayOnceThereAreThree() throws Exception {
		MainActivity main = Screens.start();
		main.findViewById(R.id.Category6).performClick();
		CreateCategory create = Screens.opened(main, CreateCategory.class).setup().get();
		EditText field = create.findViewById(R.id.NewItemName);
		ListView list = create.findViewById(R.id.listaDeItems);

		// The empty and the blank entries add nothing, and " Cat " is stored trimmed, so five
		// clicks give three rows and an emptied field.
		for (String typed : new String[] {"", "   ", " Cat ", "Dog", "Owl"}) {
			field.setText(typed);
			create.findViewById(R.id.addNewItemBtn).performClick();
		}
		assertEquals(List.of("Cat", "Dog", "Owl"), rows(list));
		assertEquals("", field.getText().toString());

		list.getChildAt(2).findViewById(R.id.list_item_button).performClick();
		assertEquals(List.of("Cat", "Dog"), rows(list));
		create.findViewById(R.id.playCategory).performClick();
		// Two words are too few: Play shows the addtothelist toast and starts no activity; once
		// Fox makes three, Play opens PlayMode.
		assertEquals(create.getString(R.string.addtothelist), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(create).getNextStartedActivity());

		field.setText("Fox");
		create.findViewById(R.id.addNewItemBtn).performClick();
		create.findViewById(R.id.playCategory).performClick();
		PlayMode play = Screens.opened(create, PlayMode.class).create().start().resume().get();
		ColorDrawable background = (ColorDrawable) play.findViewById(R.id.asdf).getBackground();
		assertEquals(Color.parseColor("#666666"), background.getColor());
		// 6 s clears the countdown, then four face-down tilts 2 s apart all count; afterwards the
		// list still shows its three words.
		Screens.tick(6000);
		for (int i = 0; i < 4; i++) {
			Screens.tilt(play, -9f);
			Screens.tick(2000);
		}
		assertEquals(List.of("Cat", "Dog", "Fox"), rows(list));
	}
}
