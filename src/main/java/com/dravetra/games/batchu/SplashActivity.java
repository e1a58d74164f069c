/*
 * Splash screen. With no customer id and a network connection, it runs CreateAccount and starts a
 * session once that finishes. With an existing customer but no session, it starts a session
 * directly. When connected it also refreshes the promoted apps. A background thread prepares the
 * database, then opens HomeActivity and closes the splash.
 */
package com.dravetra.games.batchu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravetra.games.batchu.account.CreateAccount;
import com.dravetra.games.batchu.sqlite.MyDataBaseHelper;
import com.dravetra.games.batchu.utils.StoreCache;
import com.dravetra.games.batchu.utils.Utils;

public class SplashActivity extends StaticActivity{
	private int timeWait = 3000;
	private Activity activity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		activity = this;
		if (StoreCache.getCustomerID(this) <=0 && Utils.haveNetworkConnection(this)){		
			new CreateAccount(this){
				@Override
				protected void onPostExecute(Integer result) {
					super.onPostExecute(result);
					SplashActivity.this.initSession();
				};
			}.execute();
		}
		// The two conditions cannot both be true at the moment they are read, since one needs a
		// customer id of 0 or less and the other needs one above 0.
		if (StoreCache.getCustomerID(this) > 0 && StoreCache.getSessionID(this) <=0 && Utils.haveNetworkConnection(this)){
			initSession();
		}
		
		if(Utils.haveNetworkConnection(this)){
			this.updateAdv();
		}
		
		// Database creation runs off the UI thread. HomeActivity starts only after createDataBase
		// returns; if it throws, the error is printed and the splash stays open.
		new Thread(){
			public void run() {
				super.run();
				try {
					MyDataBaseHelper dataHelper = new MyDataBaseHelper(activity);
    				dataHelper.createDataBase();
    				dataHelper.close();
					Intent intent = new Intent(activity, HomeActivity.class);
					// These flags reuse an existing HomeActivity at the top of the stack, and
					// finish removes the splash so Back does not return to it.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
}
