/*
 * Shows the signed-in customer's notifications in a pull-to-refresh list, loading them one page at
 * a time from a server in a background task. onCreate builds the list and starts loading page 0.
 * Scrolling to the bottom loads the next page, as long as the last page came back full. Pulling
 * down reloads page 0 and merges any new items in at the top. The activity and ProgressTask share
 * pageIndex, isLoading, isEnd, firstLoading and tmpNotifyAppsArray: the task fills
 * tmpNotifyAppsArray off the UI thread and merges it into array on the UI thread.
 */
package com.dravetra.games.batchu.account.fragment;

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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravetra.games.batchu.Account_Mail_Detail;
import com.dravetra.games.batchu.R;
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

public class ThongBaoFragment extends Activity implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private PullToRefreshListView listInbox;
	String Identifier = "";
	String customerId = "";
	String customerNickname = "";
	private NotifyAppAdapter arrayAdapter;
	private ArrayList<NotifyAppsJson> array;
	private TextView lblNickName;
	/**
	 * pageIndex is the zero-based page that the next task asks for; rowsAmount is the page size
	 * sent with it.
	 */
	int pageIndex = 0;
	int rowsAmount = 10;
	/**
	 * 1 means the last page came back full, so another page may exist; 0 stops onScroll from
	 * loading more.
	 */
	int isEnd = 1;
	/**
	 * True from onPreExecute to the end of onPostExecute, so scrolling or pulling cannot start a
	 * second task while one runs.
	 */
	boolean isLoading = false;
	/**
	 * Stays true until the first pull-to-refresh; it decides whether the progress dialog shows and
	 * which merge branch onPostExecute takes.
	 */
	boolean firstLoading = true;

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position,
				long arg) {
			// The position is shifted down by one before indexing array, so row 1 maps to
			// array.get(0).
			NotifyAppsJson mNotifyApp = array.get(position - 1);
			Intent detailIntent = new Intent(ThongBaoFragment.this,
					Account_Mail_Detail.class);
			detailIntent
					.putExtra("notifyAppId", mNotifyApp.getNotifyAppId());
			ThongBaoFragment.this.startActivity(detailIntent);
		}
	};
	View headerView;
	View footerView;
	/**
	 * Written by doInBackground and read by onPostExecute; it holds only the most recently fetched
	 * page.
	 */
	ArrayList<NotifyAppsJson> tmpNotifyAppsArray = new ArrayList<NotifyAppsJson>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_mail_inbox);
		Identifier = DeviceUtility.getClientIdentifier(this);
		customerId = String.valueOf(StoreCache.getCustomerID(this));
		initComponents();
		// The first load starts only when the network check passes; otherwise the list stays empty
		// until the user pulls to refresh.
		if (DeviceUtility.checkNetworkEnable(this, true)) {
			ProgressDialog progress = new ProgressDialog(this);
			new ProgressTask(progress).execute();
		} else {
			makeToast(getString(R.string.msgCheckNetworkConnect));
		}
		// When the activity is started with extras, the notification with this id is removed from
		// the status bar.
		if (getIntent().getExtras() != null) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(6969);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True once the last row is on screen, e.g. firstVisibleItem 5 + visibleItemCount 6 = 11
		// >= totalItemCount 11.
		if (totalItemCount <= firstVisibleItem + visibleItemCount) {
			// execute() runs onPreExecute before it returns, so isLoading is already true by the
			// next scroll callback and the same page is not requested twice.
			if (!isLoading && isEnd == 1) {
				pageIndex++;
				ProgressDialog progress = new ProgressDialog(this);
				new ProgressTask(progress).execute();
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	private void initComponents() {
		try {
			listInbox = (PullToRefreshListView) findViewById(R.id.listInbox);
			listInbox.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			listInbox
			.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onRefresh(
						PullToRefreshBase<ListView> refreshView) {
					// Do work to refresh the list here.
					if (!isLoading) {
						// Clearing firstLoading means no dialog is shown, and onPostExecute merges
						// the reloaded page 0 at the top instead of appending it.
						firstLoading = false;
						pageIndex = 0;
						ProgressDialog progress = new ProgressDialog(
								ThongBaoFragment.this);
						new ProgressTask(progress)
								.execute();

					} else {
						// A pull while a task is running only closes the refresh indicator; the
						// running task still finishes normally.
						listInbox.onRefreshComplete();
					}
				}
			});

			listView = listInbox.getRefreshableView();
			listView.setBackgroundResource(android.R.color.transparent);
			listView.setSelector(android.R.color.transparent);
			listView.setOnItemClickListener(onItemClickListener);

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			footerView = inflater.inflate(R.layout.listview_loading, null,
					false);
			footerView.setVisibility(View.GONE);
			// Added as not selectable and hidden until a full page arrives, so it appears only
			// when more rows may follow.
			listView.addFooterView(footerView, null, false);

			// The adapter holds this same list, so ProgressTask adds to array and then calls
			// notifyDataSetChanged.
			array = new ArrayList<NotifyAppsJson>();
			arrayAdapter = new NotifyAppAdapter(this,
					R.layout.account_mail_box_view, array);

			listView.setAdapter(arrayAdapter);
			listView.setOnScrollListener(this);

			lblNickName.setText(customerNickname);
		} catch (Exception ex) {
			// Any exception during setup is logged, and the remaining setup steps after it are
			// skipped.
			Log.e("Account_Trans_History.initComponents", ex.toString());
		}
	}

	private void makeToast(String mess) {
		Toast.makeText(this, mess, Toast.LENGTH_LONG).show();
	}

	private class ProgressTask extends AsyncTask<String, Void, Boolean> {

		private ProgressDialog dialog;

		public ProgressTask(ProgressDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is shown only for the very first page-0 load, not for scroll loads or
			// refreshes.
			if (firstLoading && pageIndex == 0) {
				this.dialog.setMessage(getString(R.string.msgloading));
				this.dialog.show();
			}
			isLoading = true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			if (success) {
				// This is the refresh case: page 0 was fetched again after a pull.
				if (pageIndex == 0 && !firstLoading) {

					// Walking backwards while inserting at index 0 keeps the server's order: tmp
					// [A,B,C] merged into [C,D] skips C, inserts B to give [B,C,D], then A to give
					// [A,B,C,D].
					for (int i = tmpNotifyAppsArray.size() - 1; i >= 0; i--) {
						NotifyAppsJson mNotifyApp = tmpNotifyAppsArray.get(i);
						boolean isExists = false;
						// Only the first rowsAmount entries of array, as they stand after earlier
						// inserts, are searched for a matching id.
						for (int j = 0; j < rowsAmount
								&& j < array.size(); j++) {
							if (array.get(j).getNotifyAppId() == mNotifyApp
									.getNotifyAppId()) {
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
						// Every entry of array is searched, so a 10-item page merged into n items
						// costs up to 10n comparisons.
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

				// A full page (e.g. 10 of 10) shows the footer and allows the next scroll load; a
				// short page (e.g. 7) hides the footer and stops further loads.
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
			// isLoading is cleared on both success and failure, so the next scroll or pull can
			// start a new task.
			isLoading = false;

			if (dialog.isShowing()) {
				dialog.dismiss();
			}

			// The pull indicator is closed after every task, including scroll loads that never
			// opened it.
			listInbox.onRefreshComplete();
		}

		@Override
		protected void onProgressUpdate(final Void... values) {

		}

		@Override
		protected Boolean doInBackground(final String... arg) {
			try {
				JsonRequest mJsonRequest = Utils
						.CopyFromConfigToJsonRequest(ThongBaoFragment.this);
				// pageIndex and rowsAmount are read here on the background thread, with the values
				// they hold when the task runs.
				tmpNotifyAppsArray = NotifyAppsJsonImp.GetByCustomerPaging(
						ThongBaoFragment.this,
						"http://app.example", mJsonRequest,
						pageIndex, rowsAmount);

			} catch (final Exception ex) {
				Log.e("Loading SMS Message Error", "error", ex);
				// On failure tmpNotifyAppsArray keeps the previous page, but onPostExecute does
				// not read it when success is false.
				return false;
			}
			return true;
		}

	}
}
