package com.dravetra.games.batchu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.dravetra.games.batchu.utils.StoreCache;
import com.dravetra.games.batchu.utils.Utils;
import com.torberel.commonobjects.JsonRequest;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The host's part, as Robolectric plays the device: the stand-in server of stubs/ on the port
 * that the build passes (stub.port, with http.proxyHost/http.proxyPort pointing at it), the
 * media that MediaPlayer.create() needs, and the main loop run while background tasks finish.
 */
public final class AppHost {
	private static Process server;

	private AppHost() {
	}

	/**
	 * Starts the stand-in server unless it listens already, and tells the media player its media.
	 * Tasks that an earlier test left running end first, with what they post to the main loop, so
	 * that none of them opens that test's database while this one starts.
	 */
	public static synchronized void start() throws Exception {
		// The executor is declared as a plain Executor; the cast gives access to its active count
		// and queue.
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
		// Every media source is reported as 500 ms long with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Without the stub.port property, this unboxing throws NullPointerException.
		int port = Integer.getInteger("stub.port");
		// A server already listening, even one started elsewhere, is reused.
		if (listening(port))
			return;
		// Started at most once per JVM; the shutdown hook stops it when the tests end.
		if (server == null) {
			server = new ProcessBuilder("python3", "stubs/server.py", String.valueOf(port)).inheritIO().start();
			Process started = server;
			Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
		}
		// Polls up to 100 times, 100 ms apart: about 10 seconds.
		for (int i = 0; i < 100 && !listening(port); i++)
			Thread.sleep(100);
		if (!listening(port))
			throw new IllegalStateException("the stand-in server did not start on port " + port);
	}

	private static boolean listening(int port) {
		// A successful connect is the only check; the socket closes at once.
		try (Socket socket = new Socket("127.0.0.1", port)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Runs the main loop until the condition holds, while tasks and threads finish (30 s at most). */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 600 rounds of 50 ms each, about 30 seconds plus the time spent running the loop.
		for (int i = 0; i < 600; i++) {
			// Runs the work posted to the main looper, including task results, which Robolectric
			// does not run by itself.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return true;
			Thread.sleep(50);
		}
		return false;
	}

	/** The activity that the launcher intent of the manifest opens, created and resumed. */
	public static ActivityController<? extends Activity> launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return open(intent);
	}

	/** Creates and resumes the activity that an app's intent names. */
	@SuppressWarnings("unchecked")
	public static ActivityController<? extends Activity> open(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup takes the activity through create, start, resume and visible.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/**
	 * Starts the app from its launcher activity and runs it until Splash has stored its session
	 * and started its next screen; gives that screen's intent.
	 */
	public static Intent startApp() throws Exception {
		start();
		Activity splash = launch().get();
		Intent[] next = new Intent[1];
		// next[0] keeps the first started intent, because getNextStartedActivity removes it from
		// the queue.
		if (!waitFor(() -> StoreCache.getSessionID(splash) > 0
				&& (next[0] != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null)))
			throw new AssertionError("the start stored no session or opened no next screen");
		return next[0];
	}

	/** The app's own database file, opened for reading and writing. */
	public static SQLiteDatabase database() {
		return SQLiteDatabase.openDatabase(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir,
				"databases/ICSBatChu.mp3").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	/** The first column of the first row of a query on the app's database, or null. */
	public static String query(String sql, String... args) {
		// Both the cursor and the database close on return. getString gives text even for numeric
		// columns, and an empty result gives null.
		try (SQLiteDatabase db = database(); Cursor c = db.rawQuery(sql, args)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	/** Runs a statement on the app's database. */
	public static void execute(String sql, Object... args) {
		try (SQLiteDatabase db = database()) {
			db.execSQL(sql, args);
		}
	}

	/** The app's default service request, for the given customer. */
	public static JsonRequest request(int customerId) {
		JsonRequest request = Utils.getDefaultJsonRequest(RuntimeEnvironment.getApplication());
		request.setCustomerId(customerId);
		return request;
	}

	/** The cursors opened and not closed since the test began, as the CloseGuard of each reports it. */
	public static List<String> openCursors() {
		// Only CloseGuard reports that mention a cursor's close are kept.
		return ShadowCloseGuard.getErrors().stream().map(String::valueOf)
				.filter(error -> error.contains("AbstractCursor.close")).collect(Collectors.toList());
	}
}
