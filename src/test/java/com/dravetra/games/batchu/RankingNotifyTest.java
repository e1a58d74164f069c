/*
 * These tests cover the ranking screen, the notification tab and inbox, and two asyn tasks, all
 * running against the server at HOST after AppHost.startApp. Ranking data is built by creating
 * extra player sessions with SessionImp and syncing answered questions for them on chosen days.
 * The ranking test swaps AsyncTask's executor for a PausedExecutorService, so loads run only
 * inside settle. Rows are read through each list's wrapped adapter. A pull is simulated by calling
 * the pull-to-refresh library's private listener through reflection. tearDown clears the spinner
 * property that the ranking test sets.
 */
package com.dravetra.games.batchu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravetra.games.batchu.account.fragment.ThongBaoFragment;
import com.dravetra.games.batchu.asyn.AsyncGetCustomerInfo;
import com.dravetra.games.batchu.asyn.AsyncGetNextQuestionForCustomer;
import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.QuestionsImp;
import com.dravetra.games.batchu.objectImp.SessionImp;
import com.dravetra.games.batchu.objects.SessionQuestions;
import com.dravetra.games.batchu.utils.StoreCache;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libaccount.objects.base.CustomersJson;
import com.torberel.libapputility.objects.base.NotifyAppsJson;
import com.torberel.libutility.DeviceUtility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Jobs 13 to 15 of ../shared/JOBS.md: the ranking tab, the notification screens and the two
 * asyn tasks that no screen uses yet, after the app's own start (Splash) got its session.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingNotifyTest {
	private static final String HOST = "http://games.example";
	private final Context app = RuntimeEnvironment.getApplication();

	/** A session of another player (a device of its own), made by the app's session call. */
	private int player(String identifier) {
		// Clearing the customer id and giving a fresh identifier makes the session call return a
		// session for that identifier, not for the app's own customer.
		JsonRequest request = Utils.CopyFromConfigToJsonRequest(app);
		request.setCustomerId(0);
		request.setIdentifier(identifier);
		return SessionImp.getSessionInfo(HOST, request).getSessionId();
	}

	/** Syncs `count` answered questions of a session on a day, the first one scoring `score`. */
	private void answered(int sessionId, int count, int score, LocalDate day) {
		// Question ids start at 100000 and only the first question scores. For example, count 80
		// and score 1000 give a session with 80 answers and 1000 gold.
		List<SessionQuestions> list = new ArrayList<>();
		for (int j = 0; j < count; j++) {
			SessionQuestions q = new SessionQuestions();
			q.setQuestionId(100000 + j);
			q.setSesQStatusId((short) 4);
			q.setQuestionScore(j == 0 ? score : 0);
			q.setAnswerTime(day + " 10:00:00");
			list.add(q);
		}
		JsonRequest request = Utils.CopyFromConfigToJsonRequest(app);
		request.setSessionId(sessionId);
		// Status "1" is the response the test requires for an accepted sync.
		assertEquals("1", QuestionsImp.syncSessionQuestions(HOST, list, request).getStatus());
	}

	private static ListAdapter rows(Activity a, int listId) {
		ListView list = ((PullToRefreshListView) a.findViewById(listId)).getRefreshableView();
		// The list view wraps the screen's adapter in a header adapter, so unwrapping it counts
		// only data rows.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** A ranking row as shown: place, name, answered questions, gold. */
	private static String rank(Activity a, int i) {
		ListAdapter rows = rows(a, R.id.pullToRefreshListView);
		// A missing row yields "", so an equality assert fails with a readable mismatch instead of
		// an exception.
		if (rows.getCount() <= i)
			return "";
		View v = rows.getView(i, null, null);
		return text(v, R.id.imgIcon) + " " + text(v, R.id.lblTitle) + " " + text(v, R.id.lblScore) + " " + text(v, R.id.lblLotoCounter);
	}

	/** Pulls the list as the user does: refreshing state, then the list's refresh listener. */
	@SuppressWarnings("unchecked")
	private static void pull(Activity a, int listId) throws Exception {
		PullToRefreshListView list = a.findViewById(listId);
		// The refresh listener is a private field of the library base class, so it is read by
		// reflection. setRefreshing(false) enters the refreshing state without scrolling, then the
		// listener is called as a real pull would call it.
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		f.setAccessible(true);
		list.setRefreshing(false);
		((PullToRefreshBase.OnRefreshListener<ListView>) f.get(list)).onRefresh(list);
	}

	/** Job 13: the ranking by order, month and week, the player's own place and the next page on pull. */
	@Test
	public void job13_rankingByOrderMonthAndWeekWithOwnPlaceAndNextPage() throws Exception {
		AppHost.startApp();
		// Players of last month (its 1st, or its second week) and of half a year ago.
		LocalDate first = LocalDate.now().minusMonths(1).withDayOfMonth(1), week2 = first.with(TemporalAdjusters.next(DayOfWeek.MONDAY)), older = first.minusMonths(6);
		int[] ids = new int[21];
		for (int k = 0; k < 21; k++) {
			ids[k] = player("ranking-player-" + k);
			// Player k answers 80 - 2k questions with 1000 + 10k gold. Odd k answered on the older
			// day, even k below 10 on the 1st, and even k from 10 on in week2. For example, k = 0
			// gives 80 answers and 1000 gold on the 1st, and k = 20 gives 40 answers and 1200 gold
			// in week2.
			answered(ids[k], 80 - 2 * k, 1000 + 10 * k, k % 2 == 1 ? older : k < 10 ? first : week2);
		}
		// The screen's player total is compared with the last session id created.
		int me = StoreCache.getSessionID(app), players = ids[20];
		// With 75 answers this session ranks behind 80, 78 and 76, so it is 4th by answers.
		answered(me, 75, 1095, older);

		// The spinners notify once per pick, as on a device; the ranking loads run one by one.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		PausedExecutorService tasks = new PausedExecutorService();
		// Background tasks now wait in the queue until settle runs them.
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		Activity top = AppHost.open(new Intent(app, Account_TopReputation.class).putExtra("score", 0)).get();
		View screen = top.getWindow().getDecorView();
		settle(tasks);
		assertEquals(20, rows(top, R.id.pullToRefreshListView).getCount());
		assertEquals("Vị trí của bạn: 4 / " + players + " Người chơi", text(screen, R.id.lblMyIndex));
		assertEquals("1 " + ids[0] + " 80 1000", rank(top, 0));
		assertEquals("4 " + me + " 75 1095", rank(top, 3));
		// Only 20 rows load at first, and place 20 is k = 18: places 1 to 3 are k = 0 to 2, then
		// this session, then k = 3 to 18.
		assertEquals("20 " + ids[18] + " 44 1180", rank(top, 19));
		pull(top, R.id.pullToRefreshListView);
		settle(tasks);
		assertEquals("21 " + ids[19] + " 42 1190", rank(top, 20));
		assertEquals("22 " + ids[20] + " 40 1200", rank(top, 21));

		// Ordering by gold puts k = 10 to 20 (1100 to 1200) ahead of 1095, so this session is
		// 12th.
		pick(top, R.id.spTop, 1, tasks);
		assertEquals(20, rows(top, R.id.pullToRefreshListView).getCount());
		assertEquals("Vị trí của bạn: 12 / " + players + " Người chơi", text(screen, R.id.lblMyIndex));
		assertEquals("1 " + ids[20] + " 40 1200", rank(top, 0));
		assertEquals("12 " + me + " 75 1095", rank(top, 11));

		pick(top, R.id.spWeeks, 1, tasks);
		// A week cannot be picked before a month.
		assertEquals(app.getString(R.string.SelectMonth_Requi), ShadowToast.getTextOfLatestToast());
		DateTimeFormatter dmy = DateTimeFormatter.ofPattern("dd-MM-yyyy");
		pick(top, R.id.spMonths, first.getMonthValue(), tasks);
		// Picking a month resets the week spinner to its first item.
		assertEquals(0, ((Spinner) top.findViewById(R.id.spWeeks)).getSelectedItemPosition());
		assertEquals("Từ ngày: " + first.format(dmy), text(screen, R.id.lblDateFrom));
		assertEquals("Đến ngày: " + first.plusMonths(1).minusDays(1).format(dmy), text(screen, R.id.lblDateTo));
		assertEquals("1 " + ids[20] + " 40 1200", rank(top, 0));
		// Only even k answered last month, and by gold k = 20 leads while k = 0 is 11th of 11.
		assertEquals("11 " + ids[0] + " 80 1000", rank(top, 10));

		pick(top, R.id.spWeeks, 2, tasks);
		assertEquals("Từ ngày: " + week2.format(dmy), text(screen, R.id.lblDateFrom));
		assertEquals("Đến ngày: " + week2.plusDays(6).format(dmy), text(screen, R.id.lblDateTo));
		// In week2 only k = 10 to 20 count, six players, so k = 10 is 6th. Row 6 is missing, so k
		// = 8, who answered on the 1st, does not appear.
		assertEquals("6 " + ids[10] + " 60 1100", rank(top, 5));
		assertFalse(rank(top, 6).endsWith(" 64 1080"));
	}

	/** A notification row as shown, "*" marking a bold (unread) title. */
	private static String note(Activity a, int i) {
		TextView title = rows(a, R.id.listInbox).getView(i, null, null).findViewById(R.id.lblTitle);
		Spanned text = (Spanned) title.getText();
		boolean bold = false;
		for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class))
			bold |= span.getStyle() == Typeface.BOLD;
		return (bold ? "*" : "") + text;
	}

	/** Job 14: the notification tab and inbox list the notifications, a tap opens the detail, which marks it read. */
	@Test
	public void job14_notificationsListedOpenedAndMarkedRead() throws Exception {
		AppHost.startApp();
		// The fragment class is opened as an activity, with a score extra and an empty
		// notification list extra.
		Activity tab = AppHost.open(new Intent(app, ThongBaoFragment.class).putExtra("score", 0)
				.putExtra("notifyAppArray", new ArrayList<NotifyAppsJson>())).get();
		assertTrue(AppHost.waitFor(() -> rows(tab, R.id.listInbox).getCount() == 10));
		assertEquals("*Dat biet danh (20/03/2024 12:45)", note(tab, 0));
		assertEquals("*Chao mung ban (01/03/2024 08:00)", note(tab, 4));
		assertEquals("Nhan 20 vang moi ngay.", text(rows(tab, R.id.listInbox).getView(2, null, null), R.id.lblLead));
		ListView list = ((PullToRefreshListView) tab.findViewById(R.id.listInbox)).getRefreshableView();
		// Position 1 opens row 0: the asserts show that its detail is the note titled Dat biet
		// danh, with id 5.
		list.performItemClick(null, 1, 0);
		Intent detail = shadowOf(tab).getNextStartedActivity();
		assertEquals(Account_Mail_Detail.class.getName(), detail.getComponent().getClassName());
		assertEquals(5, detail.getIntExtra("notifyAppId", 0));

		Activity shown = AppHost.open(detail).get();
		assertTrue(AppHost.waitFor(() -> text(shown.getWindow().getDecorView(), R.id.lblTitle).equals("Dat biet danh")));
		assertEquals("Từ: Ban quản trị - Lúc: 20/03/2024 12:45", text(shown.getWindow().getDecorView(), R.id.lblDateTime));
		assertEquals("<p>Vao <b>Cap nhat tai khoan</b> de dat biet danh tu 6 ky tu tro len.</p>",
				shadowOf((WebView) shown.findViewById(R.id.wvContent)).getLastLoadDataWithBaseURL().data);
		// Read ids are stored as "[id]" entries joined by commas, in the order they were read.
		assertEquals("[5]", StoreCache.getStoreCacheString(app, "NotifyAppReaded", ""));
		AppHost.open(new Intent(app, Account_Mail_Detail.class).putExtra("notifyAppId", 3)).get();
		assertTrue(AppHost.waitFor(() -> "[5],[3]".equals(StoreCache.getStoreCacheString(app, "NotifyAppReaded", ""))));

		pull(tab, R.id.listInbox);
		assertTrue(AppHost.waitFor(() -> !((PullToRefreshListView) tab.findViewById(R.id.listInbox)).isRefreshing()));
		assertEquals(10, rows(tab, R.id.listInbox).getCount());
		// After the refresh, row 0 is no longer bold because id 5 was read, while row 1 is still
		// unread.
		assertEquals("Dat biet danh (20/03/2024 12:45)", note(tab, 0));
		assertEquals("*Bang xep hang (15/03/2024 20:00)", note(tab, 1));

		Activity inbox = AppHost.open(new Intent(app, Account_Mail_Inbox.class)).get();
		assertTrue(AppHost.waitFor(() -> rows(inbox, R.id.listInbox).getCount() == 20));
		assertEquals("Qua tang hang ngay (10/03/2024 07:15)", note(inbox, 2));
		assertEquals("*Cau hoi moi (05/03/2024 09:30)", note(inbox, 3));
		((PullToRefreshListView) inbox.findViewById(R.id.listInbox)).getRefreshableView().performItemClick(null, 5, 0);
		assertEquals(1, shadowOf(inbox).getNextStartedActivity().getIntExtra("notifyAppId", 0));
	}

	/** Scrolls to the last row, as the list tells it, until the last page is in and the loading row hidden. */
	private static boolean scrollToTheEnd(Activity a) throws InterruptedException {
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.listInbox)).getRefreshableView();
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		return AppHost.waitFor(() -> {
			((AbsListView.OnScrollListener) a).onScroll(list, list.getCount() - 1, 1, list.getCount());
			int loadingRow = adapter.getHeadersCount() + adapter.getWrappedAdapter().getCount();
			return adapter.getView(loadingRow, null, list).getVisibility() == View.GONE;
		});
	}

	/** After a pull to refresh, the pages asked for again show no notification twice, on the tab and in the inbox. */
	@Test
	public void notificationsPagedAgainAfterARefreshAreNotRepeated() throws Exception {
		AppHost.startApp();
		Activity tab = AppHost.open(new Intent(app, ThongBaoFragment.class).putExtra("score", 0)
				.putExtra("notifyAppArray", new ArrayList<NotifyAppsJson>())).get();
		Activity inbox = AppHost.open(new Intent(app, Account_Mail_Inbox.class)).get();
		for (Activity a : new Activity[] { tab, inbox }) {
			assertTrue(scrollToTheEnd(a));
			// All pages together hold 21 notifications. After the pull and a second paging the
			// count stays 21, so no notification appears twice.
			assertEquals(21, rows(a, R.id.listInbox).getCount());
			pull(a, R.id.listInbox);
			assertTrue(AppHost.waitFor(() -> !((PullToRefreshListView) a.findViewById(R.id.listInbox)).isRefreshing()));
			assertTrue(scrollToTheEnd(a));
			assertEquals(21, rows(a, R.id.listInbox).getCount());
		}
	}

	/** Job 15: the next question and the customer's profile, fetched by the asyn tasks as a caller runs them. */
	@Test
	public void job15_nextQuestionAndCustomerInfoTasks() throws Exception {
		AppHost.startApp();
		SessionQuestions done = new SessionQuestions();
		done.setQuestionId(101);
		done.setSesQStatusId((short) 4);
		done.setQuestionScore(10);
		// Question 101 is sent to the server as answered today.
		done.setAnswerTime(LocalDate.now() + " 10:00:00");
		AtomicReference<List<SessionQuestions>> next = new AtomicReference<>();
		new AsyncGetNextQuestionForCustomer(app, List.of(done)) {
			@Override
			protected void taskPostExcute(List<SessionQuestions> result) {
				next.set(result);
			}
		}.execute();
		assertTrue(AppHost.waitFor(() -> next.get() != null));
		assertEquals(1, next.get().size());
		SessionQuestions q = next.get().get(0);
		// The next question is the one after 101, with its name, answer and pool as the server
		// returns them.
		assertEquals(102, q.getQuestionId());
		assertEquals("MAT TROI", q.getQuestionName());
		assertEquals("MATTROI", q.getCharRangeResult());
		assertEquals("RTBOCUTIMPTA", q.getCharRangeSelect());

		AtomicReference<CustomersJson> customer = new AtomicReference<>();
		new AsyncGetCustomerInfo(app) {
			@Override
			protected void taskPostExcute(CustomersJson result) {
				customer.set(result);
			}
		}.execute();
		assertTrue(AppHost.waitFor(() -> customer.get() != null));
		// The profile returned matches the stored customer id and this device's client identifier.
		assertEquals(StoreCache.getCustomerID(app), customer.get().getCustomerId());
		assertEquals(DeviceUtility.getClientIdentifier(app), customer.get().getIdentifier());
	}

	/** Runs the main loop and the queued background tasks until both are done. */
	private static void settle(PausedExecutorService tasks) {
		// Running tasks can post to the main looper, and looper work can queue more tasks, so both
		// are repeated until runAll runs none.
		do
			shadowOf(Looper.getMainLooper()).idle();
		while (tasks.runAll() > 0);
	}

	/** Picks an item of a spinner as the user does, and lets what it starts finish. */
	private static void pick(Activity a, int spinnerId, int position, PausedExecutorService tasks) {
		((Spinner) a.findViewById(spinnerId)).setSelection(position);
		settle(tasks);
	}

	@After
	public void tearDown() {
		// Clearing the property keeps other tests on Robolectric's default spinner behaviour.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}
}
