/*
 * Shows one notification message from the server. The caller passes the notification ID as an
 * intent extra; if the network is up, ProgressTask fetches the message in the background into
 * mNotifyApp, and on the UI thread fills the title, the time line and a WebView with its HTML
 * content. Each message shown is added to a read list in the local cache.
 */
package com.dravetra.games.batchu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.utils.StoreCache;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libapputility.objects.base.NotifyAppsJson;
import com.torberel.libapputility.objects.imp.NotifyAppsJsonImp;
import com.torberel.libutility.DeviceUtility;

public class Account_Mail_Detail extends Activity {

	private TextView lblTitle;
	private TextView lblDateTime;
	WebView wcContent;
	
	private NotifyAppsJson mNotifyApp;
	private int notifyAppId = 0;
	private String customerId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.account_mail_detail);
		Intent i = super.getIntent();
		// A missing extra gives 0.
		notifyAppId = i.getExtras().getInt("notifyAppId");
		customerId = String.valueOf(StoreCache.getCustomerID(this));
		this.initComponents();
		boolean ok = DeviceUtility.checkNetworkEnable(this, true);
		if (ok) {
			ProgressDialog progress = new ProgressDialog(this);
			// The dialog is created here and handed to the task, which shows it before the fetch
			// and dismisses it when the fetch ends.
			new ProgressTask(progress).execute();
		} else
			this.makeToast(getString(R.string.msgCheckNetworkConnect));
	
	}

	private void makeToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	public void initComponents() {
		try {
			lblTitle = (TextView) findViewById(R.id.lblTitle);
			lblDateTime = (TextView) findViewById(R.id.lblDateTime);
			wcContent = (WebView) findViewById(R.id.wvContent);
			mNotifyApp = new NotifyAppsJson();
		} catch (Exception e) {
			Log.e("Account_Mail_Detail.initComponents", e.toString());
		}
	}

	private class ProgressTask extends AsyncTask<String, Void, Boolean> {
		private ProgressDialog dialog;
		private String taskCode;

		public ProgressTask(ProgressDialog dialog) {
			this.dialog = dialog;
		}

		protected void onPreExecute() {
			this.dialog.setMessage(Account_Mail_Detail.this.getString(R.string.msgloading));
			this.dialog.show();
		}

		@Override
		protected void onPostExecute(Boolean success) {

			// xử lý dữ liệu sau khi kết thúc tiến trình
			if (success) {
				// A fetch that returns without throwing can still yield an ID of 0 or less, and
				// that case shows the same connection error as a thrown exception.
				if (mNotifyApp.getNotifyAppId() > 0) {
					lblTitle.setText(mNotifyApp.getNotifyTitle());
					lblDateTime.setText("Từ: Ban quản trị - Lúc: " + mNotifyApp.getNotifyTime());
					// A null base URL is passed, so the HTML is loaded with no base URL.
					wcContent.loadDataWithBaseURL(null, mNotifyApp.getNotifyContent(), "text/html", "UTF-8", null);
					
					// remember the notification as read, stored as "[id],[id],..."
					String notifyReaded	= StoreCache.getStoreCacheString(Account_Mail_Detail.this,"NotifyAppReaded", "");
					// The brackets keep IDs from matching inside longer ones, so "[1]" is not
					// found in "[12]"; for example, a stored "[3]" with ID 7 becomes "[3],[7]",
					// and an ID already present is not written again.
					if(!notifyReaded.contains("[" + mNotifyApp.getNotifyAppId() + "]")) {
						if(notifyReaded.length() > 0) {
							notifyReaded += ",";
						}
						
						notifyReaded += "[" + mNotifyApp.getNotifyAppId() +"]";
						StoreCache.storeCache(Account_Mail_Detail.this,"NotifyAppReaded", notifyReaded);
					}
				} else {
					makeToast(getString(R.string.connect_err));
				}
			} else {
				Account_Mail_Detail.this.makeToast(getString(R.string.connect_err));
			}
			// The dialog is dismissed after every outcome.
			if (this.dialog.isShowing())
				this.dialog.dismiss();
		}

		@Override
		protected final Boolean doInBackground(final String... args) {

			try {

				JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(Account_Mail_Detail.this);
				mNotifyApp = NotifyAppsJsonImp.Get(Account_Mail_Detail.this, "http://app.example", mJsonRequest,
						notifyAppId);
				// Any exception during the request is logged and reported as false, which
				// onPostExecute turns into a connection error toast.
				return true;

			} catch (final Exception e) {
				Log.e("Loading SMS Message Error", "error", e);
				return false;
			}
		}

		protected void onProgressUpdate(Void... values) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Log.i("log analytics","logging");
	}
	

}
