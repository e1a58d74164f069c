/*
 * Shows a paged reputation leaderboard, filtered by an optional month and week and ordered by a
 * choice in three spinners. Each spinner change resets pageIndex to 1, recomputes dateFrom and
 * dateTo through fillDateSearch and starts a ProgressTask. Pulling from the list's end raises
 * pageIndex and starts another. ProgressTask fetches the page off the UI thread into
 * tmpCustomerssArray, then on the UI thread replaces or extends the adapter's backing list and
 * shows the player's own position from the first row of page one. The isLoading flag, set in
 * onPreExecute and cleared in onPostExecute, stops a pull from starting a second load while one is
 * running.
 */
package com.dravetra.games.batchu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dravetra.games.batchu.account.TopReputationAdapter;
import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.SessionImp;
import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.games.batchu.utils.StoreCache;
import com.google.analytics.tracking.android.EasyTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.DeviceUtility;
import com.torberel.libutility.StringUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Account_TopReputation extends Activity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{
	String customerId = "";
	
	private ListView listView;

	/**
	 * Backing list shared with arrayAdapter; changes to it appear on screen only after
	 * notifyDataSetChanged.
	 */
	private ArrayList<Sessions> array;
	private PullToRefreshListView pullToRefreshListView;
	private Spinner spWeeks, spMonths,spOrderBy;
	private TextView lblDateFrom, lblDateTo,lblMyIndex;
	private TopReputationAdapter arrayAdapter;
	private ArrayList<String> monthsArray = new ArrayList<String>();
	private ArrayList<String> weeksArray = new ArrayList<String>();
	private ArrayList<String> orderArray = new ArrayList<String>();
	
	/**
	 * pageIndex is the 1-based page sent to the server: page 1 replaces the list, higher pages
	 * append to it.
	 */
	int pageIndex = 1, rowsAmount = 20; 
	boolean isLoading = false;
	/**
	 * Spinner positions: 0 is the first item (no month, or the whole month); otherwise the month
	 * number 1–12 or the week number 1–5 within that month.
	 */
	int selectedMonth = 0, selectedWeek = 0;
	/**
	 * Both dates are dd-MM-yyyy strings; both are empty when no month is chosen, and are sent that
	 * way.
	 */
	String dateFrom = "", dateTo = "";
	
	/**
	 * Set when the month listener resets the week spinner, so the week callback that follows skips
	 * its own load, since the month listener already starts one.
	 */
	boolean callFromMonthsSpinner = false;
	
	/**
	 * Position in the order spinner, 0 or 1, passed to the server as the sort.
	 */
	int sortby = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.account_topreputation);
		initComponents();
		if (!DeviceUtility.checkNetworkEnable(this, true))
		{
			makeToast(getString(R.string.msgCheckNetworkConnect));
		}

	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
		}
	};

	private void makeToast(String msg)
	{
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	private void initComponents()
	{
		try
		{
			pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			// Pull from the end loads the next page; while a load runs it only ends the refresh
			// animation so the indicator does not stay on screen.
			pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
			{
				@Override
				public void onRefresh(PullToRefreshBase<ListView> refreshView)
				{
					if (!isLoading)
					{
						// Raised before the task starts; onPostExecute lowers it again when the
						// page is empty or the request fails.
						pageIndex++;
						ProgressDialog progress = new ProgressDialog(Account_TopReputation.this);
						new ProgressTask(progress).execute();
					}
					else
					{
						pullToRefreshListView.onRefreshComplete();
					}

				}
			});

			listView = pullToRefreshListView.getRefreshableView();
			listView.setBackgroundResource(android.R.color.transparent);
			listView.setSelector(android.R.color.transparent);
			array = new ArrayList<Sessions>();

			arrayAdapter = new TopReputationAdapter(Account_TopReputation.this, R.layout.account_topreputation_customview, array);
			listView.setOnItemClickListener(onItemClickListener);
			listView.setAdapter(arrayAdapter);
			listView.setOnScrollListener(this);
			
			lblDateFrom = (TextView)findViewById(R.id.lblDateFrom);
			lblDateTo = (TextView)findViewById(R.id.lblDateTo);
			lblMyIndex = (TextView)findViewById(R.id.lblMyIndex);
			
			// Date labels stay hidden until a month is chosen and fillDateSearch fills a range.
			lblDateFrom.setVisibility(View.GONE);
			lblDateTo.setVisibility(View.GONE);
			
			
			
			spMonths = (Spinner)findViewById(R.id.spMonths);
			spWeeks = (Spinner)findViewById(R.id.spWeeks);
			spOrderBy = (Spinner)findViewById (R.id.spTop);
			
			// Each item's index equals its month number, so index 0 means no month filter.
			monthsArray.add("Top Tháng");
			monthsArray.add("Tháng 1");
			monthsArray.add("Tháng 2");
			monthsArray.add("Tháng 3");
			monthsArray.add("Tháng 4");
			monthsArray.add("Tháng 5");
			monthsArray.add("Tháng 6");
			monthsArray.add("Tháng 7");
			monthsArray.add("Tháng 8");
			monthsArray.add("Tháng 9");
			monthsArray.add("Tháng 10");
			monthsArray.add("Tháng 11");
			monthsArray.add("Tháng 12");
			addItemsOnSpinner(spMonths, monthsArray);
			
			
			// Each item's index equals its week number within the chosen month; index 0 means the
			// whole month.
			weeksArray.add("Top Tuần");
			weeksArray.add("Tuần 1");
			weeksArray.add("Tuần 2");
			weeksArray.add("Tuần 3");
			weeksArray.add("Tuần 4");
			weeksArray.add("Tuần 5");
			addItemsOnSpinner(spWeeks, weeksArray);
			
			orderArray.add("Cao thủ");
			orderArray.add("Đại gia");
			addItemsOnSpinner(spOrderBy, orderArray);
			
			spOrderBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			{
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
				{
					sortby = parent.getSelectedItemPosition();
					pageIndex = 1;
					ProgressDialog progress = new ProgressDialog(Account_TopReputation.this);
					new ProgressTask(progress).execute();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			spWeeks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			{
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
				{
					selectedWeek = parent.getSelectedItemPosition();
					// The flag is consumed by exactly one callback, then normal handling resumes.
					if(callFromMonthsSpinner)
					{
						callFromMonthsSpinner = false;
					}
					else if(selectedMonth > 0)
					{
						// With a month chosen, week 0 makes fillDateSearch produce the whole month
						// and week n a single Monday-to-Sunday week.
						fillDateSearch();
						pageIndex = 1;
						ProgressDialog progress = new ProgressDialog(Account_TopReputation.this);
						new ProgressTask(progress).execute();
					}
					else if(selectedWeek > 0)
					{
						// A week without a month has no range to compute, so no load starts.
						makeToast(getString(R.string.SelectMonth_Requi));
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			spMonths.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			{
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
				{
					selectedMonth = parent.getSelectedItemPosition();
					// Only a non-zero week needs resetting; setSelection(0) on an already-zero
					// spinner would fire no callback to consume the flag.
					if(selectedWeek > 0)
					{
						callFromMonthsSpinner = true;
						spWeeks.setSelection(0);
					}
					// Cleared so fillDateSearch below computes the whole month rather than a stale
					// week.
					selectedWeek = 0;
					if(selectedMonth == 0)
					{
						dateFrom = "";
						dateTo = "";
						lblDateFrom.setText(dateFrom);
						lblDateTo.setText(dateTo);
						lblDateFrom.setVisibility(View.GONE);
						lblDateTo.setVisibility(View.GONE);
					}
					else
					{
						fillDateSearch();
					}
					pageIndex = 1;
					ProgressDialog progress = new ProgressDialog(Account_TopReputation.this);
					new ProgressTask(progress).execute();

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
		}
		catch (Exception ex)
		{
			Log.e("Account_TopReputation.initComponents", ex.toString());
		}

	}
	private void addItemsOnSpinner(Spinner spinner, ArrayList<String> list) 
	{

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
	}
	/**
	 * Turns selectedMonth and selectedWeek into dateFrom/dateTo and shows them; does nothing when
	 * selectedMonth is 0, and on a parse error leaves the dates as far as they got.
	 */
	private void fillDateSearch()
	{
		try
		{
			if(selectedMonth != 0)
			{
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
				Date fromDate = new Date();
				Date toDate = new Date();
				Calendar mCalendar = Calendar.getInstance();
				mCalendar.setTime(fromDate);
				// Month 3 gives "01-03"; the year is appended next.
				dateFrom = "01-" + (selectedMonth < 10 ? "0" + selectedMonth : "" + selectedMonth);
				// A month later than the current one refers to last year
				if(selectedMonth > (mCalendar.get(Calendar.MONTH) + 1))
					dateFrom += "-" + (mCalendar.get(Calendar.YEAR) - 1);
				else
					dateFrom += "-" + mCalendar.get(Calendar.YEAR);
				// mCalendar now sits on the 1st of the chosen month, the start point for every
				// branch below.
				fromDate = sdf.parse(dateFrom);
				mCalendar.setTime(fromDate);

				if(selectedWeek != 0)
				{
					// Week 1 steps back from the 1st to the previous Monday. If the 1st is a
					// Wednesday, j=2 finds the Monday two days earlier, and the week runs to the
					// following Sunday, the 5th.
					if(selectedWeek == 1)
					{
						boolean check = false;
						for (int j = 1; j <= 7; j++)
						{
							
							mCalendar.add(Calendar.DAY_OF_MONTH, -1);
							if (mCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
							{
									
								// j == 7 means the 1st itself is a Monday, so the Monday found is
								// a whole week early and is skipped.
								if(j < 7)
								{
									fromDate = mCalendar.getTime();
									mCalendar.add(Calendar.DAY_OF_MONTH, 6);
									toDate = mCalendar.getTime();
									dateFrom = sdf.format(fromDate);
									dateTo = sdf.format(toDate);
									check = true;
									break;
								}
							}
							
							
						}
						// Reached when the 1st is a Monday: the week is the 1st to the 7th.
						if(!check)
						{
							mCalendar.setTime(fromDate);
							mCalendar.add(Calendar.DAY_OF_MONTH, 6);
							toDate = mCalendar.getTime();
							dateFrom = sdf.format(fromDate);
							dateTo = sdf.format(toDate);
						}
					}
					else
					{
						
	
						// Each outer pass moves to the next Monday strictly after the current day.
						// With the 1st on a Wednesday and week 2, pass 1 reaches Monday the 6th,
						// pass 2 records it and moves to the 13th, pass 3 steps back to Sunday the
						// 12th. Week 5 can end past the month's end.
						for (int i = 1; i <= (selectedWeek + 1); i++)
						{
							if(i == selectedWeek)
							{
								dateFrom = sdf.format(mCalendar.getTime());
								
							}
							if(i == selectedWeek+ 1)
							{
								mCalendar.add(Calendar.DAY_OF_MONTH, -1);
								dateTo = sdf.format(mCalendar.getTime());											
								break;
							}
							for (int j = 1; j <= 7; j++)
							{
								
								mCalendar.add(Calendar.DAY_OF_MONTH, 1);
								if (mCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
									break;
							}
						}
					}
				}
				else
				{
					// Whole month: 01-02 plus one month is 01-03, minus one day is the last day of
					// February, 28 or 29.
					mCalendar.add(Calendar.MONTH, 1);
					mCalendar.add(Calendar.DAY_OF_MONTH, -1);
					dateTo = sdf.format(mCalendar.getTime());
				}
				lblDateFrom.setText("Từ ngày: " + dateFrom);
				lblDateTo.setText("Đến ngày: " + dateTo);
				lblDateFrom.setVisibility(View.VISIBLE);
				lblDateTo.setVisibility(View.VISIBLE);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Holds the player's own ranking row from the last first-page load; it keeps its old values
	 * when a later load returns nothing.
	 */
	Sessions m_Sessions = new Sessions();
	ArrayList<Sessions> tmpCustomerssArray = new ArrayList<Sessions>();
	private class ProgressTask extends AsyncTask<String, Void, Boolean>
	{
		private ProgressDialog dialog;
		private String taskCode;

		public ProgressTask(ProgressDialog dialog)
		{
			this.dialog = dialog;
		}

		protected void onPreExecute()
		{
			// The dialog appears only for page 1; later pages rely on the pull-to-refresh
			// indicator.
			if(pageIndex == 1)
			{
				this.dialog.setMessage (getString(R.string.msgloading));
				this.dialog.show();
			}
			isLoading = true;
		}

		protected void onPostExecute(final Boolean success)
		{
			if (success)
			{
				// An empty first page clears the list and shows position 0; an empty later page
				// lowers pageIndex so the next pull asks for the same page again.
				if (tmpCustomerssArray.size() <= 0)
				{
					if (pageIndex == 1)
					{

						array.clear();
						m_Sessions.setTotalQuestionAnswered(0);
						m_Sessions.setTotalScore(0);
						String html = "<b>Vị trí của bạn: <font color='blue'>" + m_Sessions.getTotalQuestionAnswered() + "</font></b>";
						html += (m_Sessions.getSessionId() > 0 ? "<b> / " + m_Sessions.getTotalScore() + " Người chơi</b>" : "");
						lblMyIndex.setText(Html.fromHtml(html)); 
						lblMyIndex.setVisibility(View.VISIBLE);
					}
					else
						pageIndex -= 1;
				}
				else
				{
					// Page 1 replaces the list, and its first row becomes the player's position
					// instead of a list entry.
					if (pageIndex == 1)
						array.clear();
					
					for (int i = 0; i < tmpCustomerssArray.size(); i++)
					{
						// On the first page the first entry is the current player's own ranking
						if(i == 0 && pageIndex == 1)
						{
							m_Sessions = tmpCustomerssArray.get(i);
							String html = "<b>Vị trí của bạn: <font color='blue'>" + m_Sessions.getTotalQuestionAnswered() + "</font></b>";
							html += (m_Sessions.getSessionId() > 0 ? "<b> / " + m_Sessions.getTotalScore() + " Người chơi</b>" : "");
							lblMyIndex.setText(Html.fromHtml(html)); 
							lblMyIndex.setVisibility(View.VISIBLE);
						}
						else
							array.add(tmpCustomerssArray.get(i));	
					}
				}
				arrayAdapter.notifyDataSetChanged();
			}
			else
			{
				makeToast (getString(R.string.connect_err));
				// the failed page is asked for again on the next pull or scroll
				pageIndex -= 1;
			}
			isLoading = false;
			// Dialogs for later pages were never shown, so only a showing one is dismissed.
			if (dialog.isShowing())
			{
				dialog.dismiss();
			}
			pullToRefreshListView.onRefreshComplete();
		}

		protected Boolean doInBackground(final String... args)
		{
			try
			{
				// Reset so a failed request leaves no rows from the previous page.
				tmpCustomerssArray = new ArrayList<Sessions>();

				JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(getApplicationContext());
				// The app key is the MD5 hash of customer id, identifier, request time and
				// platform id joined in that order.
				String mStr = mJsonRequest.getCustomerId() + mJsonRequest.getIdentifier() + mJsonRequest.getRequestTime() + mJsonRequest.getAppPlatformId();
				String appKey = StringUtility.MD5Hash(mStr);
				mJsonRequest.setAppKey(appKey);
				// Sends the current date range, page, sort and stored session id; the result
				// replaces tmpCustomerssArray for onPostExecute to read.
				tmpCustomerssArray = SessionImp.getSessionRankingPaging(getApplicationContext(), "http://games.example", mJsonRequest, dateFrom, dateTo, (pageIndex), sortby, StoreCache.getSessionID(Account_TopReputation.this));
			}
			catch (final Exception e)
			{
				Log.e("Loading SMS Message Error", "error", e);
				// False makes onPostExecute show the connection error and roll back pageIndex.
				return false;
			}
			return true;
		}

		protected void onProgressUpdate(Void... values)
		{

		}
	}
	@Override
	 public void onStart() 
	 {
		 super.onStart ();
		 Log.i("log analytics", "logging"); 
		 // Paired with activityStop in onStop so the analytics tracker sees this screen's visible
		 // span.
		 EasyTracker.getInstance().activityStart(this);
	 }
	@Override
	protected void onStop()
	{
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
