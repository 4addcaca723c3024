/*
 * Drives the Pedometer activity under Robolectric through its real inputs: stored preferences, an
 * added accelerometer fed by hand, the main looper's clock, key presses, menu items, dialog
 * buttons and taps on the ad view. Each test seeds the "pedometer" preferences before launch(),
 * then reads back view text, background resource ids, list.txt and the preferences. Counters
 * persist in the preferences across launches, so tests that relaunch either reset stepcount or
 * rely on it. The static helpers press, listTxt, click and shown are shared with IndexTest.
 */
package net.midatix.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import net.midatix.pedometer.common.ImageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("pedometer", 0);
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	/**
	 * The controller is kept so that a test can pause, stop and destroy one activity before
	 * launching the next.
	 */
	private ActivityController<Pedometer> controller;
	private Pedometer activity;

	/**
	 * The shadow sensor manager starts with no sensors, so the accelerometer has to be added
	 * before any launch for the activity to find one.
	 */
	@Before
	public void addAccelerometer() {
		sensors().addSensor(accelerometer);
	}

	private ShadowSensorManager sensors() {
		return shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
	}

	private void store(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	private Pedometer launch() {
		// setup() runs create, start, resume and visible, so everything the activity does on start
		// has finished before the test acts.
		controller = Robolectric.buildActivity(Pedometer.class).setup();
		return activity = controller.get();
	}

	/** Delivers one reading, then lets that many 200 ms ticks pass. */
	private void walk(float x, float y, float z, int ticks) {
		// One reading is sent and then held. The tests expect one step per tick while it stays at
		// or above the threshold, so walk(-4, 12, -4, 20) counts 20 steps.
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
		for (int i = 0; i < ticks; i++) {
			// idleFor advances the paused main looper's clock and runs the tasks that fall due
			// within it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void press(Activity activity, int keyCode) {
		// Sending keys through the decor view lets them reach the activity's key and menu handling
		// as window input would.
		View decor = activity.getWindow().getDecorView();
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** Opens the options menu with the menu key and picks an item. */
	private void menu(int item) {
		press(activity, KeyEvent.KEYCODE_MENU);
		// The call returns false when no menu item with that id handles the action, so a missing
		// item fails here.
		assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0));
	}

	static String listTxt() throws Exception {
		File file = RuntimeEnvironment.getApplication().getFileStreamPath("list.txt");
		// Files.readAllBytes throws NoSuchFileException when list.txt is absent.
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	/** Taps a dialog button; the dialog hands the click on through the main looper. */
	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int shown(View view) {
		// This is the drawable resource id Robolectric recorded when the background was loaded, so
		// tests compare ids rather than pixels.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private int background() {
		return shown(activity.findViewById(R.id.ImageView01));
	}

	private int steps() {
		return Integer.parseInt(text(R.id.StepCount).replaceAll("\\D.*", ""));
	}

	@Test
	public void launchShowsStoredCountersAndARecordedBackground() throws Exception {
		store("stepcount", "1234");
		store("calcount", "74.04");
		launch();

		// 1234 stored steps show as "1.23 km", one metre per step to two decimals, and the stored
		// "74.04" shows as "74.0kcal".
		assertEquals("1234 " + activity.getString(R.string.step), text(R.id.StepCount));
		assertEquals("1.23 km", text(R.id.Distance));
		assertEquals("74.0kcal", text(R.id.CalCount));
		// Launch stores a background index into ImageInfo.getImageList() and records that image in
		// a new list.txt, so the test reads the index back instead of fixing one.
		int id = ImageInfo.getImageList().get(Integer.parseInt(prefs.getString("background", null)));
		assertEquals(id, background());
		assertEquals(id + ",", listTxt());
	}

	@Test
	public void readingsAtTheThresholdCountOneStepATickAndBelowItNone() {
		launch();
		// The absolute components sum to 19 here and to 20 in the next reading, just under and
		// exactly at level 1's 20, the level these assertions treat as the default.
		walk(-3, 12, -4, 5);
		assertEquals(0, steps());

		walk(-4, 12, -4, 20);
		// Counted steps are followed by an ideographic space (U+3000), unlike the ASCII space
		// shown at launch. 20 steps give 0.02 km and 1.2 kcal, that is 0.06 kcal per step.
		assertEquals("20\u3000" + activity.getString(R.string.step), text(R.id.StepCount));
		assertEquals("0.02 km", text(R.id.Distance));
		assertEquals("1.2kcal", text(R.id.CalCount));
	}

	@Test
	public void eachLevelHasItsThreshold() {
		// Readings put all of the value on z, so each one compares directly with its level's
		// threshold.
		int[] thresholds = {15, 20, 30, 40};
		for (int level = 0; level < 4; level++) {
			store("level", Integer.toString(level));
			launch();
			walk(0, 0, thresholds[level] - 0.5f, 1);
			assertEquals(0, steps());
			walk(0, 0, thresholds[level], 1);
			assertEquals(1, steps());
			// stepcount is zeroed before the next launch because the count persists, and steps()
			// would otherwise still show the previous level's step.
			controller.pause().stop().destroy();
			store("stepcount", "0");
		}
	}

	@Test
	public void milestoneNotifiesAtIntervalAndClearsTenStepsLater() throws Exception {
		store("stepcount", "99");
		launch();
		// Launch has already written list.txt, so deleting it lets the later check see only the
		// entry the milestone adds.
		context.getFileStreamPath("list.txt").delete();
		View notice = activity.findViewById(R.id.RelativeLayout04);
		String total100 = activity.getString(R.string.total) + " 100 " + activity.getString(R.string.step);

		// 25 is above the default threshold, so one tick takes the count from 99 to 100.
		walk(0, 0, 25, 1);
		assertEquals(total100, text(R.id.TargetCount2));
		assertEquals(activity.getColor(R.color.pedometer_txtcolor), ((ColorDrawable) notice.getBackground()).getColor());
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(1500, shadowOf(vibrator).getMilliseconds());
		assertEquals(background() + ",", listTxt());

		// Nine more steps reach 109 with the notice still shown; the 110th clears its text and
		// makes its background transparent. Ninety more reach 200, the next milestone.
		walk(0, 0, 25, 9);
		assertEquals(total100, text(R.id.TargetCount2));
		walk(0, 0, 25, 1);
		assertEquals("", text(R.id.TargetCount2));
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) notice.getBackground()).getColor());

		walk(0, 0, 25, 90);
		assertEquals(activity.getString(R.string.total) + " 200 " + activity.getString(R.string.step), text(R.id.TargetCount2));
	}

	@Test
	public void resetZeroesTheCountersOnly() {
		store("stepcount", "500");
		store("calcount", "30.0");
		store("level", "2");
		store("background", "5");
		store("adcount", "7");
		launch();

		// On this screen imageButton1 is reset, which zeroes only stepcount and calcount.
		activity.findViewById(R.id.imageButton1).performClick();

		assertEquals("0 " + activity.getString(R.string.step), text(R.id.StepCount));
		assertEquals("0.0 km", text(R.id.Distance));
		assertEquals("0.0kcal", text(R.id.CalCount));
		assertEquals(activity.getString(R.string.reset_end), ShadowToast.getTextOfLatestToast());
		assertEquals("2", prefs.getString("level", null));
		assertEquals("5", prefs.getString("background", null));
		assertEquals("7", prefs.getString("adcount", null));
	}

	private AlertDialog levelDialog() {
		// MENU_ITEM1 opens a single-choice list of the four levels.
		menu(Pedometer.MENU_ITEM1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(4, dialog.getListView().getCount());
		return dialog;
	}

	@Test
	public void sensorLevelOkStoresThePickAndCancelChangesNothing() {
		launch();
		AlertDialog dialog = levelDialog();
		// The pick of level 3 takes effect at once: without a relaunch, 39 counts nothing and 40
		// counts a step.
		shadowOf(dialog).clickOnItem(3);
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("3", prefs.getString("level", null));
		walk(0, 0, 39, 1);
		assertEquals(0, steps());
		walk(0, 0, 40, 1);
		assertEquals(1, steps());

		dialog = levelDialog();
		// Cancel discards the pick of 0, so the level stays "3" and a reading of 39 still leaves
		// the count at 1.
		shadowOf(dialog).clickOnItem(0);
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("3", prefs.getString("level", null));
		walk(0, 0, 39, 1);
		assertEquals(1, steps());
	}

	@Test
	public void sensorLevelOkWithoutAPickKeepsTheCheckedLevel() {
		store("level", "2");
		launch();
		// OK without touching the list keeps the pre-checked level 2 (threshold 30), and the
		// relaunch below shows that it is still stored.
		click(levelDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("2", prefs.getString("level", null));
		walk(0, 0, 29, 1);
		assertEquals(0, steps());

		controller.pause().stop().destroy();
		launch();
		walk(0, 0, 29, 1);
		assertEquals(0, steps());
		walk(0, 0, 30, 1);
		assertEquals(1, steps());
	}

	@Test
	public void helpShowsTheHelpText() {
		launch();
		menu(Pedometer.MENU_ITEM2);
		assertEquals(activity.getString(R.string.help_txt), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void galleryStoresTheAdCountAndOpensIndex() {
		launch();
		for (int i = 0; i < 3; i++) {
			// Each tap on the ad view counts as one dismissed ad screen.
			activity.findViewById(R.id.ad).performClick();
		}
		menu(Pedometer.MENU_ITEM3);
		assertEquals("3", prefs.getString("adcount", null));
		assertEquals(Index.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tenthAdDismissalUnlocksTheFirstBonusImage() throws Exception {
		launch();
		View ad = activity.findViewById(R.id.ad);
		for (int i = 0; i < 9; i++) {
			ad.performClick();
		}
		// After nine dismissals omake_01 is not yet in the list.
		assertFalse(listTxt().contains(Integer.toString(R.drawable.omake_01)));

		ad.performClick();
		// The tenth tap appends omake_01, shows it at once and stores its image index "51".
		assertTrue(listTxt().contains(R.drawable.omake_01 + ","));
		assertEquals(R.drawable.omake_01, background());
		assertEquals("51", prefs.getString("background", null));
		assertEquals("10", prefs.getString("adcount", null));
	}

	@Test
	public void onlyEveryTenthAdCountUpTo120UnlocksAnImage() throws Exception {
		launch();
		View ad = activity.findViewById(R.id.ad);
		// stored starts as the background chosen at launch and changes only at each tenth tap up
		// to 120. For example, tap 30 adds omake_03 and stores "53", while tap 121 changes
		// nothing.
		String stored = prefs.getString("background", null);
		for (int count = 1; count <= 121; count++) {
			ad.performClick();
			if (count % 10 == 0 && count <= 120) {
				stored = Integer.toString(50 + count / 10);
				assertTrue(listTxt().contains(context.getResources().getIdentifier(
						String.format("omake_%02d", count / 10), "drawable", context.getPackageName()) + ","));
			}
			assertEquals(stored, prefs.getString("background", null));
		}
	}

	@Test
	public void countersAndBackgroundComeBackAtTheNextLaunch() {
		launch();
		walk(0, 0, 25, 3);
		controller.pause().stop().destroy();
		// The background is written between launches, so the next launch shows it: "51" gives
		// omake_01, and "7" gives entry 7 of the image list.
		store("background", "51");
		launch();
		assertEquals(3, steps());
		assertEquals(R.drawable.omake_01, background());
		controller.pause().stop().destroy();

		store("background", "7");
		launch();
		assertEquals((int) ImageInfo.getImageList().get(7), background());
	}

	@Test
	public void backAsksBeforeQuitting() {
		launch();
		// Unlike Index, back here asks for confirmation first, and only the positive button
		// finishes the activity.
		press(activity, KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.appli_exit), shadowOf(dialog).getMessage());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		press(activity, KeyEvent.KEYCODE_BACK);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
