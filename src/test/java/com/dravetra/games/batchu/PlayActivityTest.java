/*
 * These tests drive PlayActivity through AppHost after AppHost.startApp has given the app a
 * session, and they check the board against the database rather than against fixed letters. The
 * current question is read from the SessionQuestions row with SesQStatusId 3, and that row's
 * answer and pool strings are compared with the answer and pool cells. Letters are tapped by
 * finding a visible pool cell with that text, and hints are chosen through the latest shown
 * dialog. The main looper is idled so that animations, toasts and the start of the result screen
 * happen before the asserts.
 */
package com.dravetra.games.batchu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.QuestionsImp;
import com.dravetra.games.batchu.objectImp.SessionImp;
import com.dravetra.games.batchu.utils.StoreCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Jobs 4 to 7 of ../shared/JOBS.md, the play screen: the question block, answering, hints and
 * extras, on a session that the app's own start (Splash) got from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
	/**
	 * Used only for QuestionsImp and SessionImp calls the test makes itself, outside any screen.
	 */
	private static final String HOST = "http://games.example";
	private final Context app = RuntimeEnvironment.getApplication();

	/** Opens Play as Home's play button does, and waits for a question when one should come. */
	private PlayActivity openPlay(boolean question) throws Exception {
		// The cast holds because the intent names PlayActivity explicitly.
		PlayActivity play = (PlayActivity) AppHost.open(new Intent(app, PlayActivity.class)).get();
		// When `question` is true, the test waits until the load-more view is GONE, which these
		// tests take as the sign that a question reached the board. With no network that never
		// happens, so callers pass false to skip the wait.
		if (question)
			assertTrue(AppHost.waitFor(() -> play.findViewById(R.id.view_load_more).getVisibility() == View.GONE));
		return play;
	}

	/** Stores a question as a block from the server does (status 2). */
	private void storeQuestion(int id, String name, String result, String select, int status, int sync) {
		// Score is 10 only for status 4, so a pre-answered row looks like a passed question. A
		// SyncStatus of 0 marks the answer as unsent, so the next block request picks it up.
		ContentValues v = new ContentValues();
		v.put("QuestionId", id);
		v.put("QuestionName", name);
		v.put("CharRangeResult", result);
		v.put("CharRangeSelect", select);
		v.put("SesQStatusId", status);
		v.put("CurQuestionOrder", 1);
		v.put("QuestionScore", status == 4 ? 10 : 0);
		v.put("CharOpenRangeResult", "");
		v.put("CharRemoverRangeSelect", "");
		v.put("AnswerTime", "2026-01-02 10:00:00");
		v.put("SyncStatus", sync);
		// The try-with-resources closes the handle after the insert, and insertOrThrow turns a
		// rejected row into a test failure instead of a -1 return.
		try (SQLiteDatabase db = AppHost.database()) {
			db.insertOrThrow("SessionQuestions", null, v);
		}
	}

	private String current(String column) {
		// The column name is concatenated into the SQL, so callers pass only literal column names.
		// Status 3 is the question on the board.
		return AppHost.query("SELECT " + column + " FROM SessionQuestions WHERE SesQStatusId = 3");
	}

	private static TextView cell(Activity play, String kind, int i) {
		// `i` is zero-based while the ids are one-based, so i = 0 looks up cell_answer_1 or
		// cell_offer_1.
		return play.findViewById(play.getResources().getIdentifier("cell_" + kind + "_" + (i + 1), "id", play.getPackageName()));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The visible pool letters, "." for a hidden cell. */
	private static String pool(Activity play) {
		StringBuilder s = new StringBuilder();
		// The pool always has 12 cells. After the remove-extras hint in job 6, a pool of
		// TSCUOEXACBMA reads ".S.U...AC..A".
		for (int k = 0; k < 12; k++)
			s.append(cell(play, "offer", k).getVisibility() == View.VISIBLE ? cell(play, "offer", k).getText() : ".");
		return s.toString();
	}

	/** Taps, letter by letter, a visible pool cell that holds it. */
	private static void tapLetters(Activity play, String letters) {
		// Each letter gets at most one tap: the loop breaks after the first visible matching cell.
		// A letter with no visible cell is skipped without failing.
		for (char ch : letters.toCharArray())
			for (int k = 0; k < 12; k++)
				if (cell(play, "offer", k).getVisibility() == View.VISIBLE && cell(play, "offer", k).getText().toString().equals(ch + "")) {
					cell(play, "offer", k).performClick();
					break;
				}
	}

	/** Picks item `which` of the hint dialog and presses OK. */
	private static void hint(PlayActivity play, int which) {
		// The handler is called directly with a null view. clickOnItem only selects the item; the
		// hint is applied by the OK button, and idle then runs any posted updates so the gold
		// label and toast are current.
		play.onClickOpenOneChar(null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(which);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean dialogSays(String message) {
		// Every dialog shown so far is checked, not only the latest, so an earlier message still
		// counts. A null message becomes "null" and does not match.
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
				&& message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())));
	}

	private static AlertDialog dialogTitled(String title) {
		// Returns the first shown dialog with that title, or null when there is none.
		return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
				&& title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).findFirst().orElse(null);
	}

	/** Lets the answer animation end; Play then opens the result screen. */
	private static Intent result(Activity play) {
		// getNextStartedActivity pops the intent it returns, so a later call in the same test sees
		// only activities started after this one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(play).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	private void network(NetworkInfo info) {
		// Passing null makes the app see no active network. Callers that need it back save the
		// previous info first, as job 4 does.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
	}

	@Test
	public void job4_aBlockIsFetchedStoredAndShownAndLoadMoreAsksAgain() throws Exception {
		AppHost.startApp();
		PlayActivity play = openPlay(true);
		// Both strings are read before any tap, while the question is still in status 3. Answer
		// cells beyond the answer's length must be GONE.
		String answer = current("CharRangeResult"), pool = current("CharRangeSelect");
		for (int i = 0; i < 12; i++) {
			assertEquals(i < answer.length() ? View.VISIBLE : View.GONE, cell(play, "answer", i).getVisibility());
			assertEquals("", cell(play, "answer", i).getText().toString());
		}
		assertEquals(pool, pool(play));
		assertEquals("1", text(play, R.id.activity_play_tv_score));
		// The gold label carries two leading spaces; 100 is the gold right after start.
		assertEquals("  100", text(play, R.id.activity_play_btn_gold));
		assertTrue(((ImageView) play.findViewById(R.id.item_question)).getDrawable() != null);
		// the first block, then the next one in the background while 5 wait
		assertTrue(AppHost.waitFor(() -> "10".equals(AppHost.query("SELECT COUNT(*) FROM SessionQuestions WHERE SesQStatusId IN (2, 3)"))));
		// The count goes from 10 to 15, so one more block of five rows was stored.
		play.onClickBtnLoadMore(null);
		assertTrue(AppHost.waitFor(() -> "15".equals(AppHost.query("SELECT COUNT(*) FROM SessionQuestions"))));
		// No cursor may stay open after the fetches and stores.
		assertEquals(List.of(), AppHost.openCursors());
	}

	@Test
	public void job4_noNetworkUnknownSessionAndTheLastBlock() throws Exception {
		AppHost.startApp();
		NetworkInfo on = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		// The network is dropped before Play opens, so no question arrives and openPlay must not
		// wait for one.
		network(null);
		PlayActivity play = openPlay(false);
		assertTrue(dialogSays(app.getString(R.string.dialog_message_not_answer)));
		play.onClickBtnLoadMore(null);
		assertEquals(app.getString(R.string.msgCheckNetworkConnect), ShadowToast.getTextOfLatestToast());

		// an answered question that the next block request carries
		storeQuestion(101, "CA SAU", "CASAU", "TSCUOEXACBMA", 4, 0);
		network(on);
		int session = StoreCache.getSessionID(app);
		// An id 1000 above the real one names a session the server does not know, while row 101 is
		// still unsent and goes into the request.
		StoreCache.storeSessionID(app, session + 1000);
		play.onClickBtnLoadMore(null);
		// This waits until the dialog shown for the request has closed, which means the response
		// was handled.
		assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
		// -1 (no such session on the server): nothing changes
		assertEquals("0", AppHost.query("SELECT SyncStatus FROM SessionQuestions WHERE QuestionId = 101"));
		assertEquals("1", AppHost.query("SELECT COUNT(*) FROM SessionQuestions"));

		// QuestionId 0 (no question left): its message shows and the sent answer counts as synced
		StoreCache.storeSessionID(app, session);
		// Three block requests made directly through QuestionsImp come before the screen's own
		// request. This leaves the screen's request as the one answered with QuestionId 0.
		for (int i = 0; i < 3; i++)
			QuestionsImp.getNewBlockForCustomer(HOST, null, Utils.CopyFromConfigToJsonRequest(app));
		play.onClickBtnLoadMore(null);
		assertTrue(AppHost.waitFor(() -> "1".equals(AppHost.query("SELECT SyncStatus FROM SessionQuestions WHERE QuestionId = 101"))));
		assertTrue(dialogSays("Ban da tra loi het cau hoi. Hay quay lai sau de choi cau hoi moi nhe!"));
		assertEquals("1", AppHost.query("SELECT COUNT(*) FROM SessionQuestions"));
		// The server's answered count of 1 shows that answer 101 arrived with that last request.
		assertEquals(1, SessionImp.getSessionInfo(HOST, Utils.CopyFromConfigToJsonRequest(app)).getTotalQuestionAnswered());
	}

	@Test
	public void job5_aFullCorrectAnswerPassesTheQuestion() throws Exception {
		AppHost.startApp();
		PlayActivity play = openPlay(true);
		String id = current("QuestionId");
		// 12 minutes on the question: the compliment for under 30 minutes
		ShadowSystemClock.advanceBy(Duration.ofMinutes(12));
		// Tapping the answer letters in order fills every answer cell and completes the question.
		tapLetters(play, current("CharRangeResult"));
		Intent next = result(play);
		// The Answer extra carries QuestionName, with its spaces, not the tapped CharRangeResult.
		assertEquals(AppHost.query("SELECT QuestionName FROM SessionQuestions WHERE QuestionId = ?", id), next.getStringExtra("Answer"));
		assertEquals(10, next.getIntExtra("add_gold", -1));
		assertEquals(AppHost.query("SELECT ComplimentContent FROM Compliments WHERE DurationAnswered = 30"), next.getStringExtra("des"));
		assertEquals("1", next.getStringExtra("level"));
		assertEquals("4 10", AppHost.query("SELECT SesQStatusId || ' ' || QuestionScore FROM SessionQuestions WHERE QuestionId = ?", id));
		// 110 is the starting 100 plus this question's score of 10, and the gold label shows the
		// same sum.
		assertEquals("110 1", AppHost.query("SELECT TotalScore || ' ' || TotalQuestionAnswered FROM Sessions"));
		assertEquals("  110", text(play, R.id.activity_play_btn_gold));
		// then the sync sends it
		assertTrue(AppHost.waitFor(() -> "1".equals(AppHost.query("SELECT SyncStatus FROM SessionQuestions WHERE QuestionId = ?", id))));
	}

	@Test
	public void job5_lettersGoBackAndAWrongAnswerIsRefused() throws Exception {
		AppHost.startApp();
		PlayActivity play = openPlay(true);
		String answer = current("CharRangeResult"), pool = current("CharRangeSelect");
		// Only the first two letters are placed, so the question stays open.
		tapLetters(play, answer.substring(0, 2));
		assertEquals(answer.substring(0, 1), cell(play, "answer", 0).getText().toString());
		assertFalse(pool.equals(pool(play)));
		// Emptying answer cell 0 leaves the second letter in cell 1, so placed letters do not
		// shift left.
		cell(play, "answer", 0).performClick();
		assertEquals("", cell(play, "answer", 0).getText().toString());
		assertEquals(answer.substring(1, 2), cell(play, "answer", 1).getText().toString());
		// Clear-all empties the answer cells and restores the pool exactly as stored.
		play.onClickClearAll(null);
		assertEquals("", cell(play, "answer", 1).getText().toString());
		assertEquals(pool, pool(play));

		// The letters fill every cell in reverse order and the answer is refused. The text turns
		// red and goes back to white after a second of looper time, no result screen starts, and
		// the row stays in status 3.
		tapLetters(play, new StringBuilder(answer).reverse().toString());
		assertEquals(app.getString(R.string.answer_is_fail), ShadowToast.getTextOfLatestToast());
		assertEquals(Color.RED, cell(play, "answer", 0).getCurrentTextColor());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Color.WHITE, cell(play, "answer", 0).getCurrentTextColor());
		assertNull(shadowOf(play).getNextStartedActivity());
		assertEquals("3", current("SesQStatusId"));
	}

	@Test
	public void job6_hintsOpenALetterRemoveTheExtraOnesAndShowTheAnswer() throws Exception {
		AppHost.startApp();
		// The pool asserts below show that this stored row, not a server question, is the one on
		// the board.
		storeQuestion(101, "CA SAU", "CASAU", "TSCUOEXACBMA", 2, 0);
		PlayActivity play = openPlay(true);
		hint(play, 2);
		// Remove-extras kept S, U, A, C and A (positions 2, 4, 8, 9 and 12) and hid the other
		// seven letters, including the first C. It cost 20 gold, 100 to 80.
		assertEquals(".S.U...AC..A", pool(play));
		assertEquals("  80", text(play, R.id.activity_play_btn_gold));

		hint(play, 0);
		assertEquals(app.getString(R.string.goiy_mo_mot_ky_tu), ShadowToast.getTextOfLatestToast());
		// After the open-a-letter toast, tapping answer cell 0 reveals C in green for 10 more
		// gold, 80 to 70.
		cell(play, "answer", 0).performClick();
		assertEquals("C", cell(play, "answer", 0).getText().toString());
		assertEquals(Color.GREEN, cell(play, "answer", 0).getCurrentTextColor());
		assertEquals("  70", text(play, R.id.activity_play_btn_gold));

		// nothing left to remove: the C opened from the second copy is no extra letter
		hint(play, 2);
		assertEquals(app.getString(R.string.ko_the_loai_bo), ShadowToast.getTextOfLatestToast());
		assertEquals(".S.U...A...A", pool(play));
		assertEquals("  70", text(play, R.id.activity_play_btn_gold));

		// Show-answer costs 30 gold, 70 to 40, and ends the question with no reward. The stored
		// score is minus the hint prices: -(20 + 10 + 30) = -60. One log row is written per
		// applied hint or pass, in that order.
		hint(play, 1);
		assertEquals("  40", text(play, R.id.activity_play_btn_gold));
		assertEquals(0, result(play).getIntExtra("add_gold", -1));
		assertEquals("4 -60", AppHost.query("SELECT SesQStatusId || ' ' || QuestionScore FROM SessionQuestions WHERE QuestionId = 101"));
		assertEquals("4,3,5,2", AppHost.query("SELECT group_concat(ScoreTypeId) FROM SessionQuestionLogs"));
	}

	@Test
	public void job6_notEnoughGoldRefusesEveryHint() throws Exception {
		AppHost.startApp();
		// 5 gold is below every hint price seen in job 6 (10, 20 and 30).
		AppHost.execute("UPDATE Sessions SET TotalScore = 5");
		PlayActivity play = openPlay(true);
		for (int which = 0; which < 3; which++) {
			// The reset makes the toast checked in each pass that pass's own toast.
			ShadowToast.reset();
			hint(play, which);
			assertEquals(app.getString(R.string.taikhoan_hettien), ShadowToast.getTextOfLatestToast());
		}
		assertEquals("  5", text(play, R.id.activity_play_btn_gold));
		// A refused hint changes neither the pool nor the log table.
		assertEquals(pool(play), current("CharRangeSelect"));
		assertEquals("0", AppHost.query("SELECT COUNT(*) FROM SessionQuestionLogs"));
		// solved by hand after "show the answer" was refused: the pass reward is shown
		tapLetters(play, current("CharRangeResult"));
		assertEquals(10, result(play).getIntExtra("add_gold", -1));
	}

	@Test
	public void job7_nicknameOnceShareAndAccount() throws Exception {
		AppHost.startApp();
		// With 5 answered questions, Play shows the nickname dialog when it opens, and the next
		// line relies on that.
		AppHost.execute("UPDATE Sessions SET TotalQuestionAnswered = 5");
		PlayActivity play = openPlay(true);
		AlertDialog dialog = dialogTitled(app.getString(R.string.dialog_title_nick_name));
		String nick = "Player" + StoreCache.getSessionID(app);
		((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(nick);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.waitFor(() -> nick.equals(StoreCache.getNickName(app))));
		play.finish();
		play = openPlay(true);
		// Across every dialog shown in the test, the nickname dialog appears once, so the reopened
		// Play does not ask again.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
				&& app.getString(R.string.dialog_title_nick_name).equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).count());

		// With no activity that handles ACTION_SEND of image/jpeg, share shows a toast. After one
		// is registered, the same click starts it.
		play.findViewById(R.id.share_help).performClick();
		assertEquals(app.getString(R.string.has_not_fb), ShadowToast.getTextOfLatestToast());
		ComponentName social = new ComponentName("com.example.social", "com.example.social.facebook.ShareActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(social);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(social, new IntentFilter(Intent.ACTION_SEND, "image/jpeg"));
		play.findViewById(R.id.share_help).performClick();
		assertEquals(social, shadowOf(play).getNextStartedActivity().getComponent());

		play.onClickBtnAccount(null);
		Intent account = shadowOf(play).getNextStartedActivity();
		assertEquals(Account_Tab.class.getName(), account.getComponent().getClassName());
		// The account screen is started with a score extra of 0.
		assertEquals(0, account.getIntExtra("score", -1));
	}
}
