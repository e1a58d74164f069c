// Stand-in for the analytics service's EasyTracker: activity starts and stops are not sent anywhere.
package com.google.analytics.tracking.android;

import android.app.Activity;

public class EasyTracker {
	private static EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance() {
		return instance;
	}

	/**
	 * Sends nothing, unlike the real tracker.
	 */
	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
