package com.dravetra.games.batchu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetra.games.batchu.utils.StoreCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app from its launcher activity as the host does,
 * lets its tasks finish against the stand-in server, follows it to Home and prints what Home
 * shows. It asserts nothing; surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		AppHost.start();
		Activity splash = AppHost.launch().get();
		System.out.println("Started " + splash.getClass().getSimpleName());
		Intent[] next = new Intent[1];
		// The array keeps the intent once found, because getNextStartedActivity removes it from
		// the queue and a later poll would see null. Waiting on the session first means the
		// printed IDs are the stored ones.
		AppHost.waitFor(() -> StoreCache.getSessionID(splash) > 0
				&& (next[0] != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
		System.out.println("Customer " + StoreCache.getCustomerID(splash) + ", session " + StoreCache.getSessionID(splash));
		if (next[0] == null) {
			System.out.println("The splash opened no other screen.");
			return;
		}
		Activity home = AppHost.open(next[0]).get();
		// Home's loads get two seconds of running time before its views are printed. waitFor has
		// no other condition to wait on here.
		long settled = System.currentTimeMillis() + 2000;
		AppHost.waitFor(() -> System.currentTimeMillis() > settled);
		System.out.println("Opened " + home.getClass().getSimpleName() + ", which shows:");
		print(home.getWindow().getDecorView(), "  ");
	}

	private static void print(View view, String indent) {
		// A hidden view is skipped with its whole subtree, so children of a GONE group never
		// print.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Only IDs in the app's own package, with 0x7f in the top byte, are named. Generated IDs
		// have no resource entry, and getResourceEntryName would throw on them.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		if (!id.isEmpty() || !text.isEmpty())
			System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
