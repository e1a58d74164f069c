/*
 * Shows the signed-in customer's notifications as a pull-to-refresh list that the server fills 20
 * rows at a time. onCreate builds the list and starts the first ProgressTask. After that,
 * scrolling to the bottom asks for the next page and pulling down asks for page 0 again. Each
 * ProgressTask fetches into tmpNotifyAppsArray off the UI thread, then merges those rows into the
 * adapter's list on the UI thread. isLoading, pageIndex and isEnd are shared between the triggers
 * and the task: they keep loads from overlapping and stop paging after a short page. Tapping a row
 * opens Account_Mail_Detail with that row's notifyAppId.
 */
package com.dravetra.games.batchu;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravetra.games.batchu.account.NotifyAppAdapter;
import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.utils.StoreCache;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libapputility.objects.base.NotifyAppsJson;
import com.torberel.libapputility.objects.imp.NotifyAppsJsonImp;
import com.torberel.libutility.DeviceUtility;

import java.util.ArrayList;

public class Account_Mail_Inbox extends Activity implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	String Identifier = "";
	String customerId = "";
	String customerNickname = "";

	/**
	 * pageIndex is the zero-based page sent with the next request, and rowsAmount is the page
	 * size. isEnd stays 1 while the latest page came back full, so more may follow, and becomes 0
	 * after a short page; onScroll only pages while it is 1.
	 */
	int pageIndex = 0;
	int rowsAmount = 20;
	int isEnd = 1;

	private TextView lblTitle;

	private TextView lblNickName;
	private TextView lblInboxCounter;

	private PullToRefreshListView listInbox;
	private ListView listView;

	boolean isLoading = false;
	/**
	 * firstLoading stays true until the first pull-to-refresh. Together with pageIndex 0 it
	 * decides whether the blocking dialog is shown and whether fetched rows are prepended or
	 * appended.
	 */
	boolean firstLoading = true;

	View footerView;
	View headerView;

	private NotifyAppAdapter arrayAdapter;

	private ArrayList<NotifyAppsJson> array;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.account_mail_inbox);

		Identifier = DeviceUtility.getClientIdentifier(this);
		customerId = String.valueOf(StoreCache.getCustomerID(this));

		initComponents();
		if (DeviceUtility.checkNetworkEnable(this, true)) {
			ProgressDialog progress = new ProgressDialog(this);
			new ProgressTask(progress).execute();
		} else {
			makeToast(getString(R.string.msgCheckNetworkConnect));
		}
		// The status-bar notification with this id is cleared only when the activity was started
		// with extras.
		if (getIntent().getExtras() != null) {
			NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mNM.cancel(6969);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This holds once the last row is on screen. For example, with 22 rows in total, 17 as the
		// first visible and 5 visible, 22 <= 22 holds.
		if (totalItemCount <= (firstVisibleItem + visibleItemCount)) {
			if (!isLoading) {
				if (isEnd == 1) {
					// The index is advanced before the task runs, and rolled back if that task
					// fails.
					pageIndex += 1;
					ProgressDialog progress = new ProgressDialog(this);
					new ProgressTask(progress).execute();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// the pull-to-refresh header occupies position 0
			NotifyAppsJson mNotifyApp = array.get(position - 1);
			Intent detailIntent = new Intent(Account_Mail_Inbox.this,
					Account_Mail_Detail.class);
			detailIntent.putExtra("notifyAppId",
					mNotifyApp.getNotifyAppId());
			startActivity(detailIntent);
		}
	};

	@Override	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	private void makeToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_LONG).show();
	}

	private void initComponents() {
		try {
			lblTitle = (TextView) findViewById(R.id.title);
			listInbox = (PullToRefreshListView) findViewById(R.id.listInbox);
			// Pulling works only from the top, which reloads the newest page; older pages come
			// from onScroll.
			listInbox.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

			listInbox
					.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
						@Override
						public void onRefresh(
								PullToRefreshBase<ListView> refreshView) {
							if (!isLoading) {
								// firstLoading is cleared before the task starts, so its
								// onPreExecute skips the dialog and its onPostExecute takes the
								// prepend branch for page 0.
								firstLoading = false;
								pageIndex = 0;
								ProgressDialog progress = new ProgressDialog(
										Account_Mail_Inbox.this);
								new ProgressTask(progress).execute();
							} else {
								// A load is already running, so the refresh spinner is stopped at
								// once rather than left showing; that load still calls
								// onRefreshComplete when it ends.
								listInbox.onRefreshComplete();
							}

						}
					});
			listView = listInbox.getRefreshableView();
			listView.setBackgroundResource(android.R.color.transparent);
			listView.setSelector(android.R.color.transparent);
			listView.setOnItemClickListener(onItemClickListener);
			footerView = ((LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.listview_loading, null, false);
			footerView.setVisibility(View.GONE);
			// The footer stays hidden until a full page arrives, and is added as non-selectable so
			// taps on it are not treated as rows.
			listView.addFooterView(footerView, null, false);

			// The adapter is built on this same list, so later edits appear only after
			// notifyDataSetChanged.
			array = new ArrayList<NotifyAppsJson>();
			arrayAdapter = new NotifyAppAdapter(this,
					R.layout.account_mail_box_view, array);
			listView.setAdapter(arrayAdapter);
			listView.setOnScrollListener(this);

			lblNickName.setText(customerNickname);
		} catch (Exception e) {
			// If any setup step throws, the steps after it are skipped and only this log line
			// records it.
			Log.e("Account_Trans_History.initComponents", e.toString());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();

		 
		Log.i("log analytics", "logging");
	}

	/**
	 * This one field is shared by every task: each doInBackground replaces it, and the matching
	 * onPostExecute reads it.
	 */
	ArrayList<NotifyAppsJson> tmpNotifyAppsArray = new ArrayList<NotifyAppsJson>();

	private class ProgressTask extends AsyncTask<String, Void, Boolean> {
		private ProgressDialog dialog;
		private String taskCode;

		public ProgressTask(ProgressDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is shown only for the very first load; paging shows the footer and a
			// refresh shows the pull spinner.
			if (firstLoading && pageIndex == 0) {
				dialog.setMessage(getString(R.string.msgloading));
				dialog.show();
			}
			// Cleared when the task ends, whether or not the load succeeded.
			isLoading = true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {

			if (success) { 
				if (pageIndex == 0 && !firstLoading) {
					// refresh: prepend only items not already at the top of the list
					for (int i = tmpNotifyAppsArray.size() - 1; i >= 0; i--) {
						NotifyAppsJson mNotifyApp = tmpNotifyAppsArray.get(i);
						boolean isExists = false;
						// Only the first rowsAmount (20) rows of the current list are checked for
						// duplicates, since a refresh fetches only page 0.
						for (int j = 0; j < rowsAmount && j < array.size(); j++) {
							if (array.get(j).getNotifyAppId() == (mNotifyApp
									.getNotifyAppId())) {
								isExists = true;
								break;
							}
						}
						if (!isExists) {
							array.add(0, mNotifyApp);
						}
					}
				} else {
					// after a refresh the pages are asked for again from the first, so only items
					// not in the list yet are added
					for (int i = 0; i < tmpNotifyAppsArray.size(); i++) {
						boolean isExists = false;
						for (int j = 0; j < array.size(); j++) {
							if (array.get(j).getNotifyAppId() == tmpNotifyAppsArray.get(i).getNotifyAppId()) {
								isExists = true;
								break;
							}
						}
						if (!isExists) {
							array.add(tmpNotifyAppsArray.get(i));
						}
					}
				}

				// A full page of 20 means more may exist, so the footer is shown. A short one, for
				// example 13 rows, hides the footer and sets isEnd to 0, so onScroll stops asking
				// for pages; a refresh also resets isEnd this way.
				if (tmpNotifyAppsArray.size() == rowsAmount) {
					footerView.setVisibility(View.VISIBLE);
					isEnd = 1;
				} else {

					footerView.setVisibility(View.GONE);
					isEnd = 0;
				}
				
				
				arrayAdapter.notifyDataSetChanged();
			} else {
				makeToast(getString(R.string.connect_err));
				// the failed page is asked for again on the next pull or scroll
				pageIndex -= 1;
			}
			isLoading = false;

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			listInbox.onRefreshComplete();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected Boolean doInBackground(final String... arg) {
			try {
				JsonRequest mJsonRequest = Utils
						.CopyFromConfigToJsonRequest(Account_Mail_Inbox.this);
				tmpNotifyAppsArray = NotifyAppsJsonImp
						.GetByCustomerPaging(Account_Mail_Inbox.this,
								"http://app.example", mJsonRequest,
								pageIndex, rowsAmount);
			} catch (Exception e) {
				// Any failure becomes false, which leaves tmpNotifyAppsArray as it was and makes
				// onPostExecute roll back pageIndex.
				Log.e("Loading SMS Message Error", "error", e);
				return false;
			}
			return true;
		}
	}
}
