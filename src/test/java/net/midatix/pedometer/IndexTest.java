/*
 * Checks the Index screen, which shows recorded images as buttons, through the list.txt file and
 * "pedometer" preferences that the pedometer screen also uses. open() seeds both before the
 * activity is built, so each test fixes which images are recorded and how many ad dismissals have
 * been counted. A recorded image gives an enabled button that shows its s-suffixed drawable, while
 * the others are disabled and show hatena. Taps on the ad view count dismissals here as on the
 * pedometer screen, and each tenth one unlocks button 50 plus the tens count.
 */
package net.midatix.pedometer;

import static net.midatix.pedometer.PedometerTest.listTxt;
import static net.midatix.pedometer.PedometerTest.press;
import static net.midatix.pedometer.PedometerTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("pedometer", 0);
	private Index index;

	/**
	 * list.txt is overwritten here, not appended, and entries are resource ids each followed by a
	 * comma. The file and adcount are both written before setup(), so the activity reads them when
	 * it is created.
	 */
	private Index open(String list, String adCount) throws Exception {
		Files.write(context.getFileStreamPath("list.txt").toPath(), list.getBytes("UTF-8"));
		prefs.edit().putString("adcount", adCount).commit();
		return index = Robolectric.buildActivity(Index.class).setup().get();
	}

	private View button(int number) {
		// The button is resolved by its resource name, such as "imageButton53", so no R constant
		// is needed for each of the numbered buttons.
		return index.findViewById(context.getResources().getIdentifier("imageButton" + number, "id", context.getPackageName()));
	}

	private void tapAd() {
		index.findViewById(R.id.ad).performClick();
	}

	@Test
	public void recordedImagesAreUnlockedAndTheRestLocked() throws Exception {
		// a048_01 should unlock button 1 and omake_03 button 53, while buttons 2, 50, 51 and 62
		// are sampled as still locked.
		open(R.drawable.a048_01 + "," + R.drawable.omake_03 + ",", "0");

		assertTrue(button(1).isEnabled());
		assertEquals(R.drawable.a048_01s, shown(button(1)));
		assertTrue(button(53).isEnabled());
		assertEquals(R.drawable.omake_03s, shown(button(53)));
		for (int number : new int[] {2, 50, 51, 62}) {
			assertFalse(button(number).isEnabled());
			assertEquals(R.drawable.hatena, shown(button(number)));
		}
	}

	@Test
	public void unlockedButtonOpensGalleryWithItsImage() throws Exception {
		open(R.drawable.omake_03 + ",", "0");
		button(53).performClick();
		// Only the started Intent is captured here, so Gallery is then built from it by hand to
		// see what it shows.
		Intent intent = shadowOf(index).getNextStartedActivity();
		assertEquals(Gallery.class.getName(), intent.getComponent().getClassName());

		Gallery gallery = Robolectric.buildActivity(Gallery.class, intent).setup().get();
		assertEquals(R.drawable.omake_03, shown(gallery.findViewById(R.id.imageView11)));
		// Without an intent, Gallery falls back to a048_01.
		gallery = Robolectric.buildActivity(Gallery.class).setup().get();
		assertEquals(R.drawable.a048_01, shown(gallery.findViewById(R.id.imageView11)));
	}

	@Test
	public void tenthAdDismissalUnlocksItsButtonAtOnceAndStoresTheCount() throws Exception {
		// Starting at 9 means a single tap makes the tenth dismissal.
		open("", "9");
		assertFalse(button(51).isEnabled());

		tapAd();
		// list.txt started empty, so it now holds exactly omake_01's entry, and button 51 is
		// enabled without reopening the screen.
		assertEquals(R.drawable.omake_01 + ",", listTxt());
		assertTrue(button(51).isEnabled());
		assertEquals("51", prefs.getString("background", null));
		assertEquals("10", prefs.getString("adcount", null));

		// Unlike the pedometer screen, back finishes this one at once, with no confirm dialog.
		press(index, KeyEvent.KEYCODE_BACK);
		assertTrue(index.isFinishing());
	}

	@Test
	public void onlyEveryTenthAdCountUpTo120UnlocksItsButton() throws Exception {
		open("", "0");
		for (int count = 1; count <= 121; count++) {
			tapAd();
			// Example: count 35 gives 3, so the background is "53", button 53 is enabled and 54 is
			// locked. Below 10 nothing is stored, hence the default "50". From 120 on the value
			// stays 12 ("62") and no button 63 is checked.
			int unlocked = Math.min(count / 10, 12);
			assertEquals(count + " dismissals", Integer.toString(50 + unlocked), prefs.getString("background", "50"));
			assertTrue(unlocked == 0 || button(50 + unlocked).isEnabled());
			assertTrue(unlocked == 12 || !button(51 + unlocked).isEnabled());
		}
	}

	@Test
	public void anUnlockReachedAgainIsRecordedOnce() throws Exception {
		open("", "9");
		tapAd();
		// Reopening with the list read back and adcount at 9 repeats the same tenth dismissal,
		// which must not add a second entry.
		open(listTxt(), "9");
		tapAd();
		assertEquals(R.drawable.omake_01 + ",", listTxt());
	}

	@Test
	public void aMissingListShowsTheErrorDialog() {
		// open() is skipped on purpose: Robolectric gives each test fresh app files, so list.txt
		// does not exist.
		index = Robolectric.buildActivity(Index.class).setup().get();
		assertEquals("エラー", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
