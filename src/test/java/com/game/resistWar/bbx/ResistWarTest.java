/*
 * Tests drive the ResistWar activity under Robolectric: each test launches it from the manifest's
 * launcher intent, then calls ResistWar's static entry points and checks the resulting dialogs,
 * screen flags and log lines. Billing and music answers come from GameInterface's static flags,
 * which a test flips with setMusicEnabled and setPaid. Purchases are queued on the main looper, so
 * tests call idle before reading the logs. Static state lives on past a single test and is reset
 * after each one.
 */
package com.game.resistWar.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// Each test plays the native game's part by calling ResistWar's static methods, as JNI would.
@RunWith(RobolectricTestRunner.class)
public class ResistWarTest {

	@After
	public void reset() {
		// Put every static back to its default so the next test starts with music on, payments
		// unpaid, no activity held and no exit pending.
		GameInterface.setMusicEnabled(true);
		GameInterface.setPaid(false);
		ResistWar.tSMS = null;
		ResistWar.isExit = false;
	}

	/**
	 * Resolve the launcher intent the manifest declares and check that it names ResistWar, then
	 * run the activity through create, start and resume with setup.
	 */
	private static ActivityController<ResistWar> launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(ResistWar.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ResistWar.class, intent).setup();
	}

	/**
	 * Return only the message text of each entry logged under the tag, in logging order, so tests
	 * can compare whole lists.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Run every task queued on the main looper, so work that ResistWar posts finishes before the
	 * assertions.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsFromManifest() {
		ActivityController<ResistWar> controller = launch();
		ResistWar activity = controller.get();

		assertTrue(activity.getApplication() instanceof CmgameApplication);
		assertSame(activity, ResistWar.tSMS);
		Cocos2dxGLSurfaceView glView = activity.findViewById(R.id.game_gl_surfaceview);
		assertSame(activity.findViewById(R.id.textField), glView.getTextField());
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The default screen is 320x470: only the width is within the small-screen limits.
		assertEquals(0, ResistWar.isBBXExit());

		// A pause followed by a resume must leave the activity running.
		controller.pause().resume();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void soundFollowsTheBillingSdksMusicSetting() {
		assertEquals(1, ResistWar.bbxIsOpenSound());
		GameInterface.setMusicEnabled(false);
		assertEquals(0, ResistWar.bbxIsOpenSound());
	}

	@Test
	public void moreGamesShowsOverTheGame() {
		ResistWar activity = launch().get();
		ResistWar.bbxMoreGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog's context wraps the activity, so one unwrap reaches it.
		assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
	}

	@Test
	@Config(qualifiers = "w320dp-h240dp")
	public void smallScreenAsksForExit() {
		launch();
		// At 320x240 both the width and the height are within the small-screen limits, so the
		// answer is 1.
		assertEquals(1, ResistWar.isBBXExit());
	}

	@Test
	@Config(qualifiers = "w400dp-h240dp-land")
	public void widerScreenDoesNotAskForExit() {
		// 400x240: only the height is within the small-screen limits.
		launch();
		assertEquals(0, ResistWar.isBBXExit());
	}

	// Confirm ends the process with System.exit(0), which the test JVM cannot survive.
	@Test
	public void cancellingExitKeepsTheGameRunning() {
		ResistWar activity = launch().get();
		ResistWar.bbxGameExit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		// The negative button is Cancel, which calls onCancelExit. The idle lets the dismissal
		// run.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();

		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// Nothing was logged under "game", so cancelling sent no result to the game.
		assertTrue(logs("game").isEmpty());
	}

	@Test
	public void purchaseReportsFailWhileUnpaidAndSuccessOncePaid() {
		launch();
		ResistWar.setSMSType(3);
		// Nothing is billed yet because setSMSType only queues the purchase. The idle runs it.
		assertTrue(logs("billing").isEmpty());
		idle();
		// Type 3 reaches doBilling as "003". Unpaid, the result code is 2, which comes back as
		// nativePayFail with the original type.
		assertEquals(List.of("doBilling 003"), logs("billing"));
		assertEquals(List.of("nativePayFail 3"), logs("game"));

		GameInterface.setPaid(true);
		ResistWar.setSMSType(3);
		idle();
		// The logs pile up, so the paid call, with result code 1, adds nativePaySuccess after the
		// earlier failure.
		assertEquals(List.of("nativePayFail 3", "nativePaySuccess 3"), logs("game"));
	}

	@Test
	public void purchaseOutsideTheBillingPointsPassesNoBillingPoint() {
		launch();
		ResistWar.setSMSType(13);
		idle();
		// Type 13 has no billing point, so doBilling gets a null index and the purchase still ends
		// as nativePayFail.
		assertEquals(List.of("doBilling null"), logs("billing"));
		assertEquals(List.of("nativePayFail 13"), logs("game"));
	}
}
