/*
 * Shows the player's account screen with nickname, id, answered-question count and score, and
 * grants bonus points for sharing to Facebook, watching an interstitial ad, or a once-a-day lucky
 * tap. Each bonus follows the same path: open the database, read the session, insert a score
 * increment, recompute the total from the question and increment tables, save the session, update
 * the score label and close the database. Share and ad bonuses are throttled by a 30-minute
 * timestamp kept in StoreCache, and the lucky bonus by a per-day stamp. After an award, score
 * increments are pushed to the server when a network is available, while answered questions are
 * pushed once from onCreate.
 */
package com.dravetra.games.batchu;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravetra.games.batchu.config.Contants;
import com.dravetra.games.batchu.sqlite.DAOOther;
import com.dravetra.games.batchu.sqlite.DAOSession;
import com.dravetra.games.batchu.utils.StoreCache;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.DeviceUtility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class TaiKhoanActivity extends StaticActivity implements View.OnClickListener {
	/**
	 * Labels filled in onCreate from the stored session; scoreTv is rewritten after every bonus.
	 */
	private TextView accountName, levelTv, scoreTv, accountID;
	/**
	 * Last share and ad times, read back from StoreCache in the same "yyyy/MM/dd HH:mm:ss" pattern
	 * used to save them; an empty string means the action was never done.
	 */
	private String dateShareStr, dateAdvStr;
	private Date dateShare, dateAdv;
	/**
	 * Created and loaded in onCreate so that a tap on the ad row can usually show it at once.
	 */
	private InterstitialAd interstitialAds = null;
	private final static String LOG_TAG = "BannerAdListener";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_taikhoan);
		// Extra points passed in by the caller, added only to the displayed score below and not
		// saved; 0 when the extra is absent.
		int score = getIntent().getIntExtra("score", 0);
		
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(getResources().getString(
				R.string.admod_interstitial_unit_id));

		AdRequest adr = new AdRequest.Builder().build();
		interstitialAds.loadAd(adr);

		LinearLayout shareLayout = (LinearLayout) findViewById(R.id.share_layout);
		LinearLayout viewAdsLayout = (LinearLayout) findViewById(R.id.viewAds_layout);
		LinearLayout luckyLayout = (LinearLayout) findViewById(R.id.lucky_layout);
		
		accountName = (TextView) findViewById(R.id.account_name);
		accountID = (TextView) findViewById(R.id.accountID);
		levelTv = (TextView) findViewById(R.id.levelTv);
		scoreTv = (TextView) findViewById(R.id.scoreTv);

		viewAdsLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		luckyLayout.setOnClickListener(this);
		
		// The session is read between open and close; session is an inherited field that every
		// bonus handler reloads the same way.
		openDataBase();
		session = new DAOSession().get();
		closeDateBase();
		
		// The null check is on the session's nickname, but the text shown comes from StoreCache.
		if (session.getNickName() != null) {
			accountName.setText(StoreCache.getNickName(this));
		}
		accountID.setText(session.getSessionId() + "");
		levelTv.setText(session.getTotalQuestionAnswered() + "");
		scoreTv.setText((session.getTotalScore() + score) + "");
		
		// Answered questions are pushed to the server only when a network is available.
		if(DeviceUtility.checkNetworkEnable(this, true)){
			syncSessionQuestions_WasAnswer_ToServer();
		}
	}
	
	public void onClickUpdateAccount(View v) {
		Intent intent = new Intent(this, AccountUpdateActivity.class);
		startActivity(intent);
	}

	/**
	 * Sends a plain-text share intent straight to the first installed activity whose class name
	 * contains "facebook", using request code 0 so its result reaches onActivityResult. It returns
	 * false and shows a toast when no such activity exists, so callers save the share time only
	 * after a real launch.
	 */
	private boolean shareIt() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");

		share.putExtra(Intent.EXTRA_TEXT, getResources().getString(
				R.string.share_title_msg));

		PackageManager pm = this.getPackageManager();
		List<ResolveInfo> activityList = pm.queryIntentActivities(share, 0);
		boolean checkFB = false;
		for (final ResolveInfo app : activityList) {
			if ((app.activityInfo.name).contains("facebook")) {
				final ActivityInfo activity = app.activityInfo;
				final ComponentName name = new ComponentName(
						activity.applicationInfo.packageName, activity.name);
				share.addCategory(Intent.CATEGORY_LAUNCHER);
				share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				share.setComponent(name);
				startActivityForResult(share, 0);
				checkFB = true;
				break;
			}
		}

		if (!checkFB) {
			Toast.makeText(this,
					getResources().getString(R.string.has_not_fb),
					Toast.LENGTH_LONG).show();
		}
		return checkFB;
	}

	@Override
	public void onClick(View v) {
		// Set only when a score increment was inserted, so the server sync at the end of onClick
		// runs only after an award.
		boolean sync = false;
		switch (v.getId()) {
		case R.id.share_layout:
			dateShareStr = StoreCache.getTimeShare(this);
			Date nowDate = new Date();
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			// An empty stored time means no earlier share, so the share starts without any wait.
			if (dateShareStr.length() > 0) {
				dateShare = DateTimeUtility.stringToDate(dateShareStr,
						"yyyy/MM/dd HH:mm:ss");
				long diff = nowDate.getTime() - dateShare.getTime();
				// Integer division drops the seconds: a gap of 30 minutes 59 seconds gives 30 and
				// is refused, while 31 minutes gives 31 and passes the check below.
				long diffMinutes = diff / (60 * 1000);
				if (diffMinutes > 30) {
					// The share time is saved only if shareIt found Facebook, so a failed attempt
					// does not start the 30-minute wait; the points themselves are added later in
					// onActivityResult.
					if (shareIt())
						StoreCache.setTimeShare(this, dateFormat.format(nowDate));
				} else {
					Toast.makeText(this,
							getResources().getString(R.string.score_30_msg),
							Toast.LENGTH_LONG).show();
				}
			} else {
				if (shareIt())
					StoreCache.setTimeShare(this, dateFormat.format(nowDate));
			}
			break;
		case R.id.viewAds_layout:
			dateAdvStr = StoreCache.getTimeAd(this);
			Date nowDate1 = new Date();
			DateFormat dateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			if (dateAdvStr.length() > 0) {
				dateAdv = DateTimeUtility.stringToDate(dateAdvStr,
						"yyyy/MM/dd HH:mm:ss");
				long diff = nowDate1.getTime() - dateAdv.getTime();
				long diffMinutes = diff / (60 * 1000);
				if (diffMinutes > 30) {
					// If the preloaded ad is ready it is shown now; otherwise a listener shows it
					// once the next load finishes, and a fresh load is requested.
					if (interstitialAds.isLoaded()) {
						interstitialAds.show();
						Toast.makeText(this, getResources()
								.getString(R.string.score_add_msg)
								.replace("DIEM", "5"), Toast.LENGTH_LONG)
								.show();
					} else {
						interstitialAds.setAdListener(new AdListener() {
							public void onAdLoaded() {
								if (interstitialAds.isLoaded()) {
									interstitialAds.show();
									Toast.makeText(
											TaiKhoanActivity.this,
											getResources()
													.getString(
															R.string.score_add_msg)
													.replace("DIEM", "5"),
											Toast.LENGTH_LONG).show();
								}
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {

								String message = "onAdFailedToLoad: "
										+ errorCode + "3";
								Log.d(LOG_TAG, message);
								Toast.makeText(TaiKhoanActivity.this,
										message, Toast.LENGTH_SHORT).show();
							}

						});
						// the ad of onCreate is shown or failed: ask for another one
						interstitialAds.loadAd(new AdRequest.Builder().build());
					}
					// The ad time and the points are recorded right away, whether the ad has
					// already been shown or is still loading.
					StoreCache.setTimeAd(this, dateFormat1.format(nowDate1));
					
					openDataBase();
					session = new DAOSession().get();
					if(session != null){
						insertSessionScoreIncrement(session.getSessionId(), Contants.ScoreIncrement_ShowAds);
						// The total is recomputed from both tables rather than incremented, so it
						// equals the sum of stored question scores and score increments.
						session.setTotalScore(new DAOOther().getTotalScoreFromSessionQuesstion() + new DAOOther().getTotalScoreFromSessionScoreIncrements());
						new DAOSession().update(session);
						scoreTv.setText(session.getTotalScore()+"");
						sync = true;
					}
					closeDateBase();
				} else {
					Toast.makeText(this,
							getResources().getString(R.string.score_30_msg),
							Toast.LENGTH_LONG).show();
				}
			} else {
				// With no earlier ad time this mirrors the branch above without the 30-minute
				// check; here only a listener is attached and no new load is requested.
				if (interstitialAds.isLoaded()) {
					interstitialAds.show();
					Toast.makeText(
							this,
							getResources()
									.getString(R.string.score_add_msg)
									.replace("DIEM", "5"), Toast.LENGTH_LONG)
							.show();
				} else {
					interstitialAds.setAdListener(new AdListener() {
						public void onAdLoaded() {
							if (interstitialAds.isLoaded()) {
								interstitialAds.show();
								Toast.makeText(
										TaiKhoanActivity.this,
										getResources()
												.getString(
														R.string.score_add_msg)
												.replace("DIEM", "5"),
										Toast.LENGTH_LONG).show();
							}
						}
						@Override
						public void onAdFailedToLoad(int errorCode) {

							String message = "onAdFailedToLoad: " + errorCode
									+ "3";
							Log.d(LOG_TAG, message);
							Toast.makeText(TaiKhoanActivity.this, message, Toast.LENGTH_SHORT)
									.show();
						}
					});
				}
				StoreCache.setTimeAd(this, dateFormat1.format(nowDate1));
				openDataBase();
				session = new DAOSession().get();
				if(session != null){
					insertSessionScoreIncrement(session.getSessionId(), Contants.ScoreIncrement_ShowAds);
					session.setTotalScore(new DAOOther().getTotalScoreFromSessionQuesstion() + new DAOOther().getTotalScoreFromSessionScoreIncrements());
					scoreTv.setText(session.getTotalScore()+"");
					new DAOSession().update(session);
					sync = true;
				}
				closeDateBase();
			}

			break;
		case R.id.lucky_layout:
			// Today's stamp in yyyyMMdd form is compared with the stored one, so the lucky bonus
			// can be taken once per calendar day in local time.
			String todayStr = StoreCache.getTodayID(this);
			
			String timeStamp = new SimpleDateFormat("yyyyMMdd")
					.format(Calendar.getInstance().getTime());
			if (!todayStr.equals(timeStamp)) {
				
				openDataBase();
				session = new DAOSession().get();
				if(session != null){
					insertSessionScoreIncrement(session.getSessionId(), Contants.ScoreIncrement_Lucky);
					session.setTotalScore(new DAOOther().getTotalScoreFromSessionQuesstion() + new DAOOther().getTotalScoreFromSessionScoreIncrements());
					scoreTv.setText(session.getTotalScore()+"");
					new DAOSession().update(session);
					
					sync = true;
					// The ad is shown only if already loaded; this branch sets no listener for a
					// later load.
					if (interstitialAds.isLoaded()) {
						interstitialAds.show();
					}
				}
				closeDateBase();
				
				Toast.makeText(
						this,
						getResources().getString(R.string.score_add_msg)
								.replace("DIEM", "20"), Toast.LENGTH_LONG)
						.show();
				// The day stamp is saved and the toast shown even when no session was found.
				StoreCache.setTodayID(this, timeStamp);
			} else {
				Toast.makeText(this,
						getResources().getString(R.string.score_added_msg),
						Toast.LENGTH_LONG).show();
			}
			break;
		}
		
		// Score increments go to the server only after an award and only with a network.
		if(sync && DeviceUtility.checkNetworkEnable(this, true)){
			syncSessionScoreIncrements();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("log analytics", "logging");
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Analytics tracking stops in onStop, as it starts in onStart.
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the Facebook share started by shareIt.
		if (requestCode == 0) {
			// RESULT_OK only shows a toast; the share points, the recomputed total and the server
			// sync happen on the RESULT_CANCELED result.
			if (resultCode == RESULT_OK) {
				Toast.makeText(this, "OK", Toast.LENGTH_SHORT).show();
			} else if (resultCode == RESULT_CANCELED) {
				
				openDataBase();
				session = new DAOSession().get();
				if(session != null){
					insertSessionScoreIncrement(session.getSessionId(), Contants.ScoreIncrement_ShareApp);
					session.setTotalScore(new DAOOther().getTotalScoreFromSessionQuesstion() + new DAOOther().getTotalScoreFromSessionScoreIncrements());
					scoreTv.setText(session.getTotalScore()+"");
					new DAOSession().update(session);
				}
				closeDateBase();
				
				Toast.makeText(
						this,
						getResources().getString(R.string.score_add_msg)
								.replace("DIEM", "5"), Toast.LENGTH_LONG)
						.show();
				
				if(DeviceUtility.checkNetworkEnable(this, true)){
					syncSessionScoreIncrements();
				}
			}
		}
	}

}
