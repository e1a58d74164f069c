/*
 * Robolectric tests of the account screens against the local server that AppHost runs. Each test
 * starts from a stored session, opens one activity and clicks its views. It then runs the main
 * loop with AppHost.waitFor or settle until background work lands, and checks views, toasts, rows
 * in the app database and, for the profile, what the server returns.
 */
package com.dravetra.games.batchu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.games.batchu.config.Contants;
import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.Account;
import com.dravetra.games.batchu.objectImp.SessionImp;
import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.games.batchu.utils.StoreCache;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libaccount.objects.base.CustomersJson;
import com.torberel.libaccount.objects.imp.CustomersJsonImp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 to 12 of ../shared/JOBS.md: the account tabs, the account tab and the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startApp() throws Exception {
		// startApp waits until Splash has stored a session id above 0, which the tests read back
		// through StoreCache.
		AppHost.startApp();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * A fixed pause: the condition only holds after 2 s, and waitFor keeps running the main loop
	 * meanwhile, so replies with no view to poll for still get their toasts shown.
	 */
	private static void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 2000;
		AppHost.waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Job 10: notifications are fetched, unread ones marked on their tab, and the three tabs built. */
	@Test
	public void job10_tabsAreBuiltAfterTheNotifications() throws Exception {
		// The score extra of 7 must reach the account tab's intent, as checked below.
		Account_Tab tab = (Account_Tab) AppHost.open(new Intent(app, Account_Tab.class).putExtra("score", 7)).get();
		ShadowTabHost host = shadowOf(tab.getTabHost());
		String notify = "tab" + app.getString(R.string.account_thongbao);
		// The tabs are built only after the notifications come back, so the test waits for the
		// notification tab before reading any spec; each tag is "tab" plus the tab's label.
		assertTrue(AppHost.waitFor(() -> host.getSpecByTag(notify) != null));
		Intent account = shadowOf(host.getSpecByTag("tab" + app.getString(R.string.account_taikhoan))).getContentAsIntent();
		assertEquals(TaiKhoanActivity.class.getName(), account.getComponent().getClassName());
		assertEquals(7, account.getIntExtra("score", 0));
		assertEquals(Account_TopReputation.class.getName(), shadowOf(host.getSpecByTag("tab" + app.getString(R.string.account_bangvang)))
				.getContentAsIntent().getComponent().getClassName());
		assertTrue(Account_Tab.getNotifyAppArray().size() > 0);
		// An icon drawable on the notification tab marks unread notifications; the assertion above
		// ensures at least one was fetched.
		assertNotNull(((ImageView) shadowOf(host.getSpecByTag(notify)).getIndicatorAsView().findViewById(R.id.icon)).getDrawable());

		StringBuilder read = new StringBuilder();
		// Builds "[id][id]..." from every fetched notification, so storing it under
		// NotifyAppReaded marks all of them read and the reopened tab shows no icon.
		Account_Tab.getNotifyAppArray().forEach(n -> read.append('[').append(n.getNotifyAppId()).append(']'));
		StoreCache.storeCache(app, "NotifyAppReaded", read.toString());
		Account_Tab again = (Account_Tab) AppHost.open(new Intent(app, Account_Tab.class)).get();
		assertTrue(AppHost.waitFor(() -> shadowOf(again.getTabHost()).getSpecByTag(notify) != null));
		assertNull(((ImageView) shadowOf(shadowOf(again.getTabHost()).getSpecByTag(notify)).getIndicatorAsView().findViewById(R.id.icon)).getDrawable());
	}

	/** Job 11: the lucky bonus once a day, an ad once in 30 minutes and a share each add gold, stored and synced. */
	@Test
	public void job11_bonusesAddGoldOnceEachAndSync() throws Exception {
		TaiKhoanActivity account = (TaiKhoanActivity) AppHost.open(new Intent(app, TaiKhoanActivity.class)).get();
		assertEquals(String.valueOf(StoreCache.getSessionID(app)), text(account, R.id.accountID));
		assertEquals("100", text(account, R.id.scoreTv));

		account.findViewById(R.id.viewAds_layout).performClick();
		assertEquals(app.getString(R.string.score_add_msg).replace("DIEM", "5"), ShadowToast.getTextOfLatestToast());
		// The first ad adds 5 (100 to 105); a second one inside 30 minutes is refused and adds
		// nothing.
		assertEquals("105", text(account, R.id.scoreTv));
		account.findViewById(R.id.viewAds_layout).performClick();
		assertEquals(app.getString(R.string.score_30_msg), ShadowToast.getTextOfLatestToast());
		account.findViewById(R.id.lucky_layout).performClick();
		// The lucky bonus adds 20 (105 to 125); a second one on the same day is refused.
		assertEquals("125", text(account, R.id.scoreTv));
		account.findViewById(R.id.lucky_layout).performClick();
		assertEquals(app.getString(R.string.score_added_msg), ShadowToast.getTextOfLatestToast());

		account.findViewById(R.id.share_layout).performClick();
		assertEquals(app.getString(R.string.has_not_fb), ShadowToast.getTextOfLatestToast());
		StoreCache.setTimeShare(app, "");
		ComponentName social = new ComponentName("com.example.social", "com.example.social.facebook.ShareActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(social);
		// Registers an activity with an ACTION_SEND text/plain filter so the share intent resolves
		// to it, as asserted next.
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(social, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
		account.findViewById(R.id.share_layout).performClick();
		Intent share = shadowOf(account).getNextStartedActivityForResult().intent;
		assertEquals(social, share.getComponent());
		// Even a cancelled result grants the share bonus of 5 (125 to 130), which is shown and
		// written to the Sessions table.
		shadowOf(account).receiveResult(share, Activity.RESULT_CANCELED, null);
		assertEquals("130", text(account, R.id.scoreTv));
		assertEquals("130", AppHost.query("SELECT TotalScore FROM Sessions"));
		// Count and sum come back as one string; "3 3" means three increment rows, matching the
		// three bonuses granted, whose sync statuses add to 3. The query is polled because syncing
		// completes asynchronously.
		assertTrue(AppHost.waitFor(() -> "3 3".equals(AppHost.query("SELECT COUNT(*) || ' ' || SUM(SyncStatus) FROM SessionScoreIncrements"))));
	}

	private void type(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	/** Job 12: the profile is loaded, checked, its nickname sent (a taken one refused) and saved. */
	@Test
	public void job12_profileIsCheckedAndSaved() throws Exception {
		AccountUpdateActivity update = (AccountUpdateActivity) AppHost.open(new Intent(app, AccountUpdateActivity.class)).get();
		// The profile fills in after an asynchronous load, so the test waits for the birth date
		// first.
		assertTrue(AppHost.waitFor(() -> text(update, R.id.txtDateOfBirt).length() > 0));
		assertEquals("01/01/1990", text(update, R.id.txtDateOfBirt));

		type(update, R.id.txtEmail, "not-a-mail");
		update.findViewById(R.id.btnUpdate).performClick();
		assertEquals(app.getString(R.string.error_email), ((EditText) update.findViewById(R.id.txtEmail)).getError().toString());
		type(update, R.id.txtEmail, "binh@example.com");
		// April has 30 days, so the 31st is rejected as a date.
		type(update, R.id.txtDateOfBirt, "31/04/1995");
		update.findViewById(R.id.btnUpdate).performClick();
		assertEquals(app.getString(R.string.error_date), ((EditText) update.findViewById(R.id.txtDateOfBirt)).getError().toString());
		type(update, R.id.txtNickName, "binh");
		update.findViewById(R.id.btnUpdate).performClick();
		assertEquals(app.getString(R.string.error_min_nick_name), ((EditText) update.findViewById(R.id.txtNickName)).getError().toString());

		// another player holds this nickname already
		JsonRequest other = Utils.CopyFromConfigToJsonRequest(app);
		// A second customer (own id plus 100000, another device identifier) gets its own session
		// on the server and claims a nickname made unique by that session id; status "1" confirms
		// the claim.
		other.setCustomerId(StoreCache.getCustomerID(app) + 100000);
		other.setIdentifier("another-device");
		Sessions otherSession = SessionImp.getSessionInfo(Contants.defaultHostDomain, other);
		String taken = "taken" + otherSession.getSessionId();
		otherSession.setNickName(taken);
		assertEquals("1", Account.updateSessionNickName(Contants.defaultHostDomain, otherSession, other).getStatus());
		type(update, R.id.txtNickName, taken);
		type(update, R.id.txtDateOfBirt, "25/12/1995");
		update.findViewById(R.id.btnUpdate).performClick();
		settle();
		assertTrue(ShadowToast.showedToast("Biet danh " + taken + " da co nguoi dung, hay chon biet danh khac"));
		// The server's refusal is toasted and the locally cached nickname stays empty.
		assertEquals("", StoreCache.getNickName(app));

		// "binh_" plus the session id is at least 6 characters long and unique to this session.
		String nick = "binh_" + StoreCache.getSessionID(app);
		type(update, R.id.txtFullName, "Nguyen Van Binh");
		type(update, R.id.txtNickName, nick);
		update.findViewById(R.id.btnUpdate).performClick();
		settle();
		assertTrue(ShadowToast.showedToast("Cap nhat biet danh thanh cong"));
		assertEquals(nick, StoreCache.getNickName(app));
		JsonRequest mine = Utils.CopyFromConfigToJsonRequest(app);
		mine.setCustomerId(StoreCache.getCustomerID(app));
		// Reads the profile back from the server to check that name, birth date and mail were
		// saved.
		CustomersJson saved = CustomersJsonImp.GetInfo(app, "http://app.example", mine);
		assertEquals("Nguyen Van Binh", saved.getFullName());
		assertEquals("25/12/1995", saved.getDateOfBirth());
		assertEquals("binh@example.com", saved.getMail());
	}

	/** A profile that did not load at open, with the network off, loads when the player updates. */
	@Test
	public void job12_profileNotLoadedAtOpenLoadsOnUpdate() throws Exception {
		ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
		NetworkInfo on = connectivity.getActiveNetworkInfo();
		// With no active network, the activity warns at open and loads nothing; the saved
		// NetworkInfo is restored before the update click.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		AccountUpdateActivity update = (AccountUpdateActivity) AppHost.open(new Intent(app, AccountUpdateActivity.class)).get();
		assertEquals(app.getString(R.string.msgCheckNetworkConnection), ShadowToast.getTextOfLatestToast());
		shadowOf(connectivity).setActiveNetworkInfo(on);
		update.findViewById(R.id.btnUpdate).performClick();
		// The update click loads the profile that was missing, so the server's birth date appears.
		assertTrue(AppHost.waitFor(() -> text(update, R.id.txtDateOfBirt).equals("01/01/1990")));
	}
}
