/*
 * Reads the theme's res/xml/config.xml through DataProvider and checks that one item of each kind
 * is parsed into CoverInfo with its frames, timings, positions and nested parts, keyed by item id.
 * It also checks the item state table for the clock and balloons. Finally it loads a few image
 * names through ThemeImageLoader to show the config refers to images the theme packages.
 */
package com.sytadex.go.launcherex.theme.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sytadex.go.launcherex.theme.db.ItemState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The cover's data: the theme's res/xml/config.xml read into CoverInfo, one of each item, and the state table. */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void configIsReadIntoTheCoverWithEachItem() {
		// DataProvider is a per-application instance; CoverControllerTest uses the same instance.
		DataProvider data = DataProvider.getInstance(app);
		CoverInfo cover = data.getCoverInfo();

		// Item maps are keyed by item id, so each get names an item from the config, not a list
		// position.
		MainLayerData scene = cover.mainLayerItems.get(1);
		assertEquals(Arrays.asList("default_wallpaper"), scene.startPart.frameNames);
		assertEquals("moon", scene.startPart.corner.name);
		assertEquals(560, scene.startPart.corner.x);
		assertEquals(0.9f, cover.secondLayerItems.get(2).position.y, 0f);
		ActionData balloons = cover.actionItems.get(3);
		assertEquals(4, balloons.startPart.frameNames.size());
		assertEquals(150L, balloons.startPart.frameDuration);
		assertTrue(balloons.startPart.reverse);
		// The balloons' start part holds a nested frame list of its own, separate from its four
		// frames.
		assertEquals(Arrays.asList("kiss_1", "kiss_2", "kiss_3"), balloons.startPart.frameData.frameNames);
		assertEquals("desk", balloons.clockPart.background);
		assertTrue(balloons.effectSupported);
		// the controller reads simple items as ActionData too
		ActionData shots = cover.simpleItems.get(4);
		assertEquals(6, shots.startPart.frameNames.size());
		assertEquals("cookie", cover.clockItems.get(5).dialImage);
		assertEquals(0.39f, cover.clockItems.get(5).layout.widthRatio, 0f);
		EffectData gear = cover.effectItems.get(6);
		// The gear item has a gear frame list and a spoke with separate left, right and center
		// parts; only right and center are checked here.
		assertEquals(2, gear.gear.frameNames.size());
		assertEquals(0.85f, gear.spoke.right.position.x, 0f);
		assertEquals("new_app", gear.spoke.center.image);
		BounceData bounce = cover.bounceItems.get(7);
		assertEquals(300L, bounce.bounce.period);
		assertEquals(1, bounce.children.size());
		assertEquals(7, bounce.fixedChild.frameNames.size());
		// Exactly two sequence items, with weights read as integers.
		assertEquals(2, cover.sequenceItems.size());
		assertEquals(40, cover.sequenceItems.get(1).weight);
		assertEquals(1, cover.dustItems.get(0).flags);
		assertEquals("say_hi_1", cover.dustItems.get(0).shape.frameNames.get(0));
		assertTrue(cover.spriteItems.get(0).start.enabled);
		assertEquals("cloud_behind_right", cover.rippleItems.get(0).image);
		assertEquals(2, cover.sparkItem.frameNames.size());

		// The state map's values are cast to ItemState; the clock's entry is of type 8, control
		// type 1 and on.
		ItemState clock = (ItemState) data.getStateMap().get(5);
		assertEquals(8, clock.type);
		assertEquals(1, clock.controlType);
		assertTrue(clock.isOn());
		assertEquals("3", ((ItemState) data.getStateMap().get(3)).value);
		// the images it names are the theme's own
		ThemeImageLoader images = ThemeImageLoader.getInstance(app);
		// A null bitmap for any of these names fails with that name as the message.
		for (String name : new String[] { "default_wallpaper", "cookie", "ice_cream", "dialog_bg", "cloud_move_3" }) {
			assertNotNull(name, images.getBitmap(name));
		}
	}
}
