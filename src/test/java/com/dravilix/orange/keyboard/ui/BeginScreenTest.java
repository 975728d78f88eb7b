/*
 * Robolectric tests that launch the package's launcher activity as BeginScreen and tap its starter
 * view at heights given on an 800-unit scale. Each test checks which band triggers which action. A
 * custom input-method shadow records picker calls, and nextStarted reduces the next started intent
 * to its action and data, so each case compares one string. Heights 200, 330, 580 and 730 map to
 * settings, the picker, six store columns and the publisher search, while 60, 450 and 265 do
 * nothing.
 */
package com.dravilix.orange.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dravilix.orange.keyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BeginScreenTest.PickerShadow.class)
public class BeginScreenTest {

	/** Records the input-method picker, which Robolectric does not show. */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * Static, so the value outlives each test and must be cleared before each launch.
		 */
		static boolean shown;

		@Implementation
		protected void showInputMethodPicker() {
			shown = true;
		}
	}

	private BeginScreen screen;
	private int width;
	private int height;

	@Before
	public void launch() throws Exception {
		PickerShadow.shown = false;
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dravilix.orange.keyboard");
		// Resolves the launcher activity from the manifest, so the cast below also checks that
		// BeginScreen is the app's entry point.
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		screen = (BeginScreen) Robolectric.buildActivity(main, launcher).setup().get();
		// Display size in pixels. Every tap is placed as a fraction of it.
		width = screen.getWindowManager().getDefaultDisplay().getWidth();
		height = screen.getWindowManager().getDefaultDisplay().getHeight();
	}

	private View starter() {
		return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Touches down at x, and at y800 on the display height's 800-unit scale. */
	private void tap(float x, float y800) {
		// For example, y800 = 200 on a 1600-pixel-high display touches at y = 400.
		starter().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, height * y800 / 800, 0));
	}

	private String nextStarted() {
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Joins action and data, so a missing data string appears as the text "null", which the
		// settings case expects.
		return next == null ? null : next.getAction() + " " + next.getDataString();
	}

	@Test
	public void startsOnStarterView() {
		assertTrue(starter() instanceof StarterView);
		assertEquals(R.drawable.starter, shadowOf(starter().getBackground()).getCreatedFromResId());
	}

	@Test
	public void enableBandOpensInputMethodSettings() {
		tap(width / 2f, 200);
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS + " null", nextStarted());
	}

	@Test
	public void defaultBandShowsInputMethodPicker() {
		tap(width / 2f, 330);
		assertTrue(PickerShadow.shown);
		assertNull(nextStarted());
	}

	@Test
	public void iconRowColumnsSearchStoreForTheirApps() {
		String[] apps = {"Granny Run", "Full Screen", "Pink Keyboard", "Monkey Run", "Color Touch", "Pencil Camera"};
		for (int column = 0; column < 6; column++) {
			// Centres of six equal columns: column 0 at width/12 and column 5 at 11·width/12.
			tap(width * (2 * column + 1) / 12f, 580);
			assertEquals(Intent.ACTION_VIEW + " market://search?q=" + apps[column], nextStarted());
		}
	}

	@Test
	public void bottomBandSearchesStoreForMakersApps() {
		tap(width / 2f, 730);
		assertEquals(Intent.ACTION_VIEW + " market://search?q=pub:Dravilix", nextStarted());
	}

	@Test
	public void deadBandsAndBandEdgesDoNothing() {
		tap(width / 2f, 60);
		tap(width / 2f, 450);
		// Uses integer arithmetic, so the touch lands on a whole pixel at 265/800 of the height,
		// the point this test treats as a band edge.
		starter().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width / 2f, height * 265 / 800, 0));
		assertNull(nextStarted());
		assertFalse(PickerShadow.shown);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void storeTapWithoutStoreShowsWarning() {
		// Makes startActivity throw ActivityNotFoundException when nothing resolves the intent,
		// which sends BeginScreen down its toast path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(width / 2f, 730);
		// The failed start leaves no intent recorded.
		assertNull(nextStarted());
		assertEquals(screen.getString(R.string.no_market_warning), ShadowToast.getTextOfLatestToast());
	}
}
