/*
 * Robolectric tests for the start flow, Home's house ads and its satellite menu. AppHost.start
 * runs before each test. Most tests then call startApp to get the Home intent, open activities
 * with AppHost.open and check state with SQL through AppHost.query. Ads are stored in the
 * background, so tests poll with waitFor until BatChuAdvs holds three rows. Menu actions are
 * checked through the next activity the shadow recorded, the shadow package manager and the latest
 * toast.
 */
package com.dravetra.games.batchu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.games.batchu.utils.StoreCache;
import com.dravetra.games.batchu.view.ext.SatelliteMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 3 of ../shared/JOBS.md: the start, Home and its menu. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Each test begins from the state AppHost.start sets up.
		AppHost.start();
	}

	/** Job 1: the database is copied, the account, session and house ads stored, Home opened. */
	@Test
	public void job1_startCreatesAccountSessionAndAdsThenOpensHome() throws Exception {
		// startApp returns the intent the start flow launched, and it must target Home.
		Intent home = AppHost.startApp();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(StoreCache.getCustomerID(app) > 0);
		// The session id kept in StoreCache must equal the one written to the Sessions table.
		assertEquals(String.valueOf(StoreCache.getSessionID(app)), AppHost.query("SELECT SessionId FROM Sessions"));
		// The ScoreTypes row with id 1 holding GameScore 100 shows the bundled database was
		// copied.
		assertEquals("100", AppHost.query("SELECT GameScore FROM ScoreTypes WHERE ScoreTypeId = 1"));
		// Ads are fetched in the background; waitFor returns whether three rows appeared in time.
		assertTrue(AppHost.waitFor(() -> "3".equals(AppHost.query("SELECT COUNT(*) FROM BatChuAdvs"))));
	}

	/** Job 2: Play opens the game; past 15 answers the ads show, as a grid or one image, and open their link; no active ad shows neither. */
	@Test
	public void job2_homePlaysAndShowsAdsPast15Answers() throws Exception {
		Intent intent = AppHost.startApp();
		assertTrue(AppHost.waitFor(() -> "3".equals(AppHost.query("SELECT COUNT(*) FROM BatChuAdvs"))));
		// The ads are already stored before Home opens, so an empty grid is due to the answer
		// count and not to timing.
		HomeActivity home = (HomeActivity) AppHost.open(intent).get();
		assertEquals(0, ((GridView) home.findViewById(R.id.AdvGrid)).getCount());
		// Play is called with a null view; the shadow records the started intent without running
		// PlayActivity.
		home.onClickBtnPlay(null);
		assertEquals(PlayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// 16 answers is past the threshold of 15, and reopening Home with the same intent rebuilds
		// the ad views from the database.
		AppHost.execute("UPDATE Sessions SET TotalQuestionAnswered = 16");
		home = (HomeActivity) AppHost.open(intent).get();
		GridView grid = home.findViewById(R.id.AdvGrid);
		assertEquals(3, grid.getCount());
		// With several active ads the grid is used and the single image button is GONE.
		assertEquals(View.GONE, home.findViewById(R.id.activity_home_btn_app1).getVisibility());
		// Clicking position 1 must open the link of the second row, read with OFFSET 1, so the
		// grid keeps the table's row order.
		grid.performItemClick(null, 1, 1);
		String link = AppHost.query("SELECT AdvsLink FROM BatChuAdvs LIMIT 1 OFFSET 1");
		assertEquals(Uri.parse(link), shadowOf(home).getNextStartedActivity().getData());

		// Only the row with the lowest rowid is kept, leaving one ad; Home then hides the grid and
		// shows that ad as the single image.
		AppHost.execute("DELETE FROM BatChuAdvs WHERE rowid > (SELECT MIN(rowid) FROM BatChuAdvs)");
		home = (HomeActivity) AppHost.open(intent).get();
		assertEquals(View.GONE, home.findViewById(R.id.AdvGrid).getVisibility());
		home.findViewById(R.id.activity_home_btn_app1).performClick();
		assertEquals(Uri.parse(AppHost.query("SELECT AdvsLink FROM BatChuAdvs")), shadowOf(home).getNextStartedActivity().getData());

		// StatusId 0 makes every ad inactive, so neither the grid nor the image shows one.
		AppHost.execute("UPDATE BatChuAdvs SET StatusId = 0");
		home = (HomeActivity) AppHost.open(intent).get();
		assertEquals(0, ((GridView) home.findViewById(R.id.AdvGrid)).getCount());
		assertNull(((ImageView) home.findViewById(R.id.activity_home_btn_app1)).getDrawable());
	}

	/** Job 2 and its mend: Home on a fresh install copies the database behind its progress dialog. */
	@Test
	public void job2_homeOnAFreshInstallCopiesTheDatabase() throws Exception {
		// No startApp call here, so the database has not been copied yet and Home must start the
		// copy itself behind a ProgressDialog.
		AppHost.open(new Intent(app, HomeActivity.class));
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		// Waits until the dialog is dismissed; the COPY_DATABASE flag and the copied ScoreTypes
		// row then confirm the copy ran.
		assertTrue(AppHost.waitFor(() -> !progress.isShowing()));
		assertTrue(StoreCache.getStoreCacheBoolean(app, "COPY_DATABASE", false));
		assertEquals("100", AppHost.query("SELECT GameScore FROM ScoreTypes WHERE ScoreTypeId = 1"));
	}

	/** Opens the menu, taps the item that stands at place `index` and waits for its action. */
	private static void menu(HomeActivity home, int index) throws Exception {
		SatelliteMenu menu = home.findViewById(R.id.menu);
		// The last child is the toggle that opens the menu, and rotated is true while the menu is
		// open.
		menu.getChildAt(menu.getChildCount() - 1).performClick();
		assertTrue(menu.rotated);
		// Tapping an item closes the menu again.
		menu.getChildAt(index).performClick();
		assertFalse(menu.rotated);
		// A fixed 1.5 s wait: waitFor returns only once the clock passes end, which gives the
		// item's action time to run.
		long end = System.currentTimeMillis() + 1500;
		AppHost.waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Job 3: mail, rate (store, else web page), share to Facebook, About and the sound switch. */
	@Test
	public void job3_menuItemsDoTheirActions() throws Exception {
		HomeActivity home = (HomeActivity) AppHost.open(AppHost.startApp()).get();
		// Item 0 sends mail through a chooser that wraps the send intent, whose first recipient
		// must be the support address.
		menu(home, 0);
		Intent mail = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
		Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(app.getString(R.string.support_email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// With activity checks off, the store link is recorded even though nothing resolves it.
		menu(home, 1);
		assertEquals("market", shadowOf(home).getNextStartedActivity().getData().getScheme());
		// With checkActivities on, starting an intent nothing resolves throws, so the store link
		// fails and rate falls back to an https page. That page resolves only because of the
		// browser filter added here.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("https");
		web.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
		menu(home, 1);
		assertEquals("https", shadowOf(home).getNextStartedActivity().getData().getScheme());
		// Checks are switched off again so the later items' intents are recorded whatever resolves
		// them.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		// A fake sharing activity that accepts text/plain sends is registered, and the share item
		// must start exactly that component.
		ComponentName social = new ComponentName("com.example.social", "com.example.social.facebook.ShareActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(social);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(social, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
		menu(home, 2);
		assertEquals(social, shadowOf(home).getNextStartedActivity().getComponent());

		menu(home, 3);
		// About is opened from the recorded intent; its text must be present and hold no raw "<",
		// so markup is rendered, not shown.
		Activity about = AppHost.open(shadowOf(home).getNextStartedActivity()).get();
		String text = ((TextView) about.findViewById(R.id.tvAbout1)).getText().toString();
		assertFalse(text.isEmpty() || text.contains("<"));

		// Item 4 flips the sound setting: SETTING_VOLUME, read with a default of true, must become
		// false, and the volume-off toast must show.
		menu(home, 4);
		assertFalse(StoreCache.getStoreCacheBoolean(app, "SETTING_VOLUME", true));
		assertEquals(app.getString(R.string.volume_off), ShadowToast.getTextOfLatestToast());
	}
}
