/*
 * Opens the account screen with three tabs, after first trying to fetch up to 50 of the customer's
 * notifications. With the network on, onCreate starts ProgressTask, whose onPostExecute fills the
 * static array and checks each id against the read list kept in StoreCache. Only then does it call
 * setTabs, whether or not the fetch succeeded. With the network off, setTabs runs at once and the
 * array stays empty. The notifications tab gets the list as an intent extra, and its indicator
 * icon is set only when an unread item was found.
 */
package com.dravetra.games.batchu;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dravetra.games.batchu.account.fragment.ThongBaoFragment;
import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.utils.StoreCache;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libapputility.objects.base.NotifyAppsJson;
import com.torberel.libapputility.objects.imp.NotifyAppsJsonImp;
import com.torberel.libutility.DeviceUtility;

import java.util.ArrayList;

public class Account_Tab extends TabActivity {

	TabHost tabHost;

	int pageIndex = 0;
	int rowsAmount = 50;

	boolean isLoading = false;

	/**
	 * The list is static, so getNotifyAppArray returns the same list to other classes. Each
	 * onCreate replaces it with a new empty list.
	 */
	private static ArrayList<NotifyAppsJson> array;
	private String notifyReaded = "";
	private boolean hasNewNotify = false;
	int score = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_account);
		// The score extra is passed on only to the first tab; the other two tabs get 0.
		score = getIntent().getIntExtra("score", 0);
		array = new ArrayList<NotifyAppsJson>();
		if (DeviceUtility.checkNetworkEnable(this, true)) {
			ProgressDialog progress = new ProgressDialog(this);
			new ProgressTask(progress).execute();
		} else {
			setTabs();
		}
	}

	private void setTabs() {
		tabHost = getTabHost();
		addTab(getResources().getString(R.string.account_taikhoan),
				R.drawable.icon_thong_bao, TaiKhoanActivity.class, score);
		addTab(getResources().getString(R.string.account_bangvang),
				R.drawable.icon_thong_bao, Account_TopReputation.class, 0);
		addTab(getResources().getString(R.string.account_thongbao),
				R.drawable.icon_thong_bao, ThongBaoFragment.class, 0);

	}

	public static ArrayList<NotifyAppsJson> getNotifyAppArray() {
		return array;
	}

	/**
	 * The label is used as the tab's title and also forms its tag, "tab" plus the label.
	 */
	private void addTab(String labelId, int drawableId, Class<?> c, int score) {
		Intent intent = new Intent(this, c);
		intent.putExtra("score", score);
		if (c == ThongBaoFragment.class) {
			intent.putExtra("notifyAppArray", array);
		}
		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		// Every tab passes the same drawable, but only the notifications tab applies it, and only
		// when hasNewNotify was set during the fetch. Other indicators keep the layout's default
		// icon.
		if (c == ThongBaoFragment.class && hasNewNotify) {
			ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
			icon.setImageResource(drawableId);
		}
		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}

	ArrayList<NotifyAppsJson> tmpNotifyAppsArray = new ArrayList<NotifyAppsJson>();

	private class ProgressTask extends AsyncTask<String, Void, Boolean> {
		private ProgressDialog dialog;
		private String taskCode;

		public ProgressTask(ProgressDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage(getString(R.string.msgloading));
			dialog.show();
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			if (success) {
				// A null or empty result leaves the array empty and hasNewNotify false.
				if (tmpNotifyAppsArray != null && tmpNotifyAppsArray.size() > 0) {
					// read ids are stored as "[id]" entries
					notifyReaded = StoreCache.getStoreCacheString(
							Account_Tab.this, "NotifyAppReaded", "");
					for (int i = 0; i < tmpNotifyAppsArray.size(); i++) {
						array.add(tmpNotifyAppsArray.get(i));
						// The brackets keep ids from matching inside longer ones. For id 12 the
						// check looks for "[12]", so a stored "[112]" does not count as read.
						if (!notifyReaded.contains("["
								+ tmpNotifyAppsArray.get(i).getNotifyAppId()
								+ "]")) {
							hasNewNotify = true;
						}
					}
				}
			}
			// Tabs are built after every fetch, even a failed one, so the screen always gets its
			// tabs.
			setTabs();
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		protected Boolean doInBackground(final String... arg) {
			try {
				JsonRequest mJsonRequest = Utils
						.CopyFromConfigToJsonRequest(Account_Tab.this);
				// Page 0 with 50 rows is the only request made, so at most 50 notifications reach
				// the tabs.
				tmpNotifyAppsArray = NotifyAppsJsonImp
						.GetByCustomerPaging(Account_Tab.this,
								"http://app.example", mJsonRequest,
								pageIndex, rowsAmount);
			} catch (Exception e) {
				Log.e("Loading SMS Message Error", "error", e);
				return false;
			}
			return true;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
		
	}
}
