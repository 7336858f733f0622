/*
 * Drives advDialog under Robolectric and checks which bridge call each button or back key sends,
 * by reading back the names the stub Cocos2dxLuaJavaBridge logs under its tag. Each check shows a
 * fresh dialog through show, which clears the log, then acts and compares the logged names in
 * order with the expected list. The tests pair dialog types as layouts: 1 and 4 for win, 2 and 5
 * for lose, 3 and 0 for pause, the second of each using the small_ view ids.
 */
package org.cocos2dx.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import puzzle.game.marble.blast.R;

@RunWith(RobolectricTestRunner.class)
public class advDialogTest
{
	/**
	 * A new instance is built and set up for each test, which runs onCreate so the stub's static
	 * context exists before AdvManager builds an AdView from it.
	 */
	private final Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();

	private advDialog show(int type, boolean showAdv)
	{
		advDialog dialog = new advDialog(activity, type, showAdv);
		dialog.show();
		// Clearing after show leaves in calls() only what the test itself triggers.
		ShadowLog.clear();
		return dialog;
	}

	private static List<String> calls()
	{
		// The stub bridge logs each method's own name, so this is the ordered list of bridge calls
		// made.
		return ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/** Clicks the button on a new dialog of the type: it sends the call alone and closes the dialog. */
	private void click(int type, int button, String call)
	{
		advDialog dialog = show(type, false);
		dialog.findViewById(button).performClick();
		assertEquals(List.of(call), calls());
		assertFalse(dialog.isShowing());
	}

	private void assertScores(int type, int score, int best, int total)
	{
		advDialog dialog = show(type, false);
		// These values are fixed, and each must appear as its plain decimal text in the view id
		// given for the type.
		dialog.setScores(120, 300, 4500);
		assertEquals("120", ((TextView) dialog.findViewById(score)).getText().toString());
		assertEquals("300", ((TextView) dialog.findViewById(best)).getText().toString());
		assertEquals("4500", ((TextView) dialog.findViewById(total)).getText().toString());
	}

	@Test
	public void win()
	{
		assertScores(1, R.id.win_score_text, R.id.win_bestscore_text, R.id.win_tatolscore_text);
		click(1, R.id.win_next_button, "nextGame");
		click(1, R.id.win_restart_btn, "reStartGame");
		click(1, R.id.win_home_btn, "backHomePage");
		assertScores(4, R.id.win_small_score_text, R.id.win_small_bestscore_text, R.id.win_small_tatolscore_text);
		click(4, R.id.win_small_next_button, "nextGame");
		click(4, R.id.win_small_restart_btn, "reStartGame");
		click(4, R.id.win_small_home_btn, "backHomePage");
	}

	@Test
	public void lose()
	{
		click(2, R.id.lose_restart_btn, "reStartGame");
		click(2, R.id.lose_home_btn, "backHomePage");
		click(5, R.id.lose_small_restart_btn, "reStartGame");
		click(5, R.id.lose_small_home_btn, "backHomePage");
	}

	@Test
	public void pause()
	{
		click(3, R.id.pause_continue_btn, "continueGame");
		click(3, R.id.pause_restart_btn, "reStartGame");
		click(3, R.id.pause_home_btn, "backHomePage");
		click(0, R.id.pause_small_continue_btn, "continueGame");
		click(0, R.id.pause_small_restart_btn, "reStartGame");
		click(0, R.id.pause_small_home_btn, "backHomePage");
	}

	@Test
	public void keyPressResumesOnlyThePauseDialogs()
	{
		advDialog dialog = show(0, false);
		// Only a down event is sent, so the pause dialog has to react without an ACTION_UP.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(List.of("continueGame"), calls());
		assertFalse(dialog.isShowing());

		dialog = show(4, false);
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// For type 4 the back key makes no call and the dialog stays open.
		assertEquals(List.of(), calls());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void adBanner()
	{
		// With type 1 and ads on, the container holds exactly the one view AdvManager returns and
		// is visible.
		LinearLayout banner = show(1, true).findViewById(R.id.win_adbanner_result);
		assertEquals(1, banner.getChildCount());
		assertEquals(View.VISIBLE, banner.getVisibility());

		// With ads off, the container stays empty and is hidden as GONE.
		banner = show(1, false).findViewById(R.id.win_adbanner_result);
		assertEquals(0, banner.getChildCount());
		assertEquals(View.GONE, banner.getVisibility());
	}
}
