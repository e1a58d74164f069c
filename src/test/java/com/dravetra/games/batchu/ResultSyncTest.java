/*
 * Robolectric tests for the result screen and for Home's sync of played questions, both driven
 * through AppHost helpers. The first test opens ResultActivity twice with intent extras and reads
 * its views, with StoreCache supplying the session id and nickname the name line shows. The second
 * writes three pending rows straight into the database, runs the sync and polls until each table's
 * SyncStatus reads 1. It then reads the session back from the server and checks that a second
 * sync, with nothing pending, leaves no cursor open.
 */
package com.dravetra.games.batchu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.SessionImp;
import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.games.batchu.utils.StoreCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs 8 and 9 of ../shared/JOBS.md: the result screen and the sync of what was played. */
@RunWith(RobolectricTestRunner.class)
public class ResultSyncTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Reads the 18 answer cells, found by their resource names cell_answer_1 to cell_answer_18,
	 * into one string. A visible cell adds its text, an invisible one adds "_" and a gone one adds
	 * nothing. A bar after cell 9 splits the two rows of nine, so "ca sau thanh pho" is expected
	 * to read "CA_SAU|THANH_PHO".
	 */
	private static String cells(Activity result) {
		StringBuilder s = new StringBuilder();
		for (int i = 1; i <= 18; i++) {
			TextView cell = result.findViewById(result.getResources().getIdentifier("cell_answer_" + i, "id", result.getPackageName()));
			s.append(cell.getVisibility() == View.VISIBLE ? cell.getText() : cell.getVisibility() == View.INVISIBLE ? "_" : "");
			if (i == 9)
				s.append('|');
		}
		return s.toString();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Job 8: the answer on two lines of 9, the name, the gold, the pass-level line, compliment and level. */
	@Test
	public void job8_resultShowsTheAnswerGoldAndLevel() throws Exception {
		// startApp creates the account and session, so a session id exists for the name line.
		AppHost.startApp();
		Intent intent = new Intent(app, ResultActivity.class).putExtra("Answer", "ca sau thanh pho")
				.putExtra("add_gold", -30).putExtra("bonus", 20).putExtra("level", "100").putExtra("des", "Tuyet voi!");
		ResultActivity result = (ResultActivity) AppHost.open(intent).get();
		assertEquals("CA_SAU|THANH_PHO", cells(result));
		// With no nickname stored yet, the name line falls back to the session id followed by "!".
		assertEquals(StoreCache.getSessionID(app) + "!", text(result, R.id.activity_result_tv_name));
		// The sign and the amount sit in two views, so they are joined before comparing; add_gold
		// -30 must read "-30" in total.
		assertEquals("-30", text(result, R.id.tv_result_add_sub) + text(result, R.id.activity_result_tv_add_gold));
		// With bonus 20 the pass-level line is shown and must mention level "100".
		assertTrue(text(result, R.id.activity_result_pass_level).contains("100"));
		assertEquals("Tuyet voi!", text(result, R.id.activity_result_tv_des));
		assertEquals("100", text(result, R.id.activity_result_tv_level));

		// Once a nickname is stored, the name line uses it in place of the session id.
		StoreCache.storeNickName(app, "Player01");
		// The same intent is reused and only add_gold and bonus are overwritten, so the answer,
		// level and des extras carry over.
		result = (ResultActivity) AppHost.open(intent.putExtra("add_gold", 10).putExtra("bonus", 0)).get();
		assertEquals("Player01!", text(result, R.id.activity_result_tv_name));
		assertEquals("+10", text(result, R.id.tv_result_add_sub) + text(result, R.id.activity_result_tv_add_gold));
		// With bonus 0 the pass-level line is GONE.
		assertEquals(View.GONE, result.findViewById(R.id.activity_result_pass_level).getVisibility());
		// The continue button is called with a null view and must finish the activity.
		result.onClickBtnChoiTiep(null);
		assertTrue(result.isFinishing());
	}

	/** Job 9: answered questions, then their logs and score increments, go to the server and are marked synced. */
	@Test
	public void job9_syncSendsQuestionsLogsAndIncrements() throws Exception {
		HomeActivity home = (HomeActivity) AppHost.open(AppHost.startApp()).get();
		int session = StoreCache.getSessionID(app);
		// Try-with-resources closes the database handle once the seed rows are written, before the
		// sync opens its own.
		try (SQLiteDatabase db = AppHost.database()) {
			// Each seed row has SyncStatus 0, so the sync treats it as pending; after a successful
			// send it should read 1.
			db.execSQL("INSERT INTO SessionQuestions (QuestionId, QuestionName, CharRangeResult, SesQStatusId, QuestionScore, AnswerTime, SyncStatus)"
					+ " VALUES (101, 'CA SAU', 'CASAU', 4, 10, '2026-12-13 10:00:00', 0)");
			db.execSQL("INSERT INTO SessionQuestionLogs (QuestionId, ScoreTypeId, CrDateTime, SyncStatus) VALUES (101, 2, '2026-12-13 10:00:00', 0)");
			// The increment row is tied to the current session through a bound parameter.
			db.execSQL("INSERT INTO SessionScoreIncrements (ScoreIncrementRuleId, SessionId, TimeRequest, SyncStatus, GameScore)"
					+ " VALUES (8, ?, '2026-12-13 10:00:00', 0, 20)", new Object[] { session });
		}
		home.syncSessionQuestions_WasAnswer_ToServer();
		// waitFor polls because the sync may finish after the call returns. The three statuses are
		// joined into one string, so "1 1 1" appears only when all three rows are marked.
		assertTrue(AppHost.waitFor(() -> "1 1 1".equals(AppHost.query("SELECT (SELECT SyncStatus FROM SessionQuestions) || ' ' || "
				+ "(SELECT SyncStatus FROM SessionQuestionLogs) || ' ' || (SELECT SyncStatus FROM SessionScoreIncrements)"))));
		Sessions server = SessionImp.getSessionInfo("http://games.example", Utils.CopyFromConfigToJsonRequest(app));
		assertEquals(1, server.getTotalQuestionAnswered());
		// The check uses at least 10, the question's score, because the increment row may add to
		// the server total.
		assertTrue(server.getTotalScore() >= 10);
		// and with nothing left to send
		home.syncSessionQuestions_WasAnswer_ToServer();
		// The empty list shows the second sync left no cursor unclosed.
		assertEquals(List.of(), AppHost.openCursors());
	}
}
