/*
 * Home screen of the game: it builds a five-item satellite menu and shows promoted app entries
 * read from the local database. Each menu action runs only after an AnimationEnd delay finishes.
 * advList is shared state: bindAdvMenu fills it, and the grid adapter, the grid click handler and
 * the single-image click all read it. In onCreate the layout must be set and the views looked up
 * before bindAdvMenu runs, because bindAdvMenu sets their adapter and visibility.
 */
package com.dravetra.games.batchu;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravetra.games.batchu.config.Contants;
import com.dravetra.games.batchu.objects.BatChuAdvsView;
import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.games.batchu.sqlite.DAOBatChuAdvsView;
import com.dravetra.games.batchu.sqlite.DAOSession;
import com.dravetra.games.batchu.utils.StoreCache;
import com.dravetra.games.batchu.utils.Utils;
import com.dravetra.games.batchu.view.ext.SatelliteMenu;
import com.dravetra.games.batchu.view.ext.SatelliteMenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.icsoft.bitmaplib.BitMapConvert;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends StaticActivity implements View.OnClickListener{
	/**
	 * Starts as an empty list, so the adapter and the click handlers never see null before
	 * bindAdvMenu replaces it.
	 */
	private List<BatChuAdvsView>advList = new ArrayList<BatChuAdvsView>();
	private SatelliteMenu menu;
	private ImageView appImg1;
	private GridView advGrid;
	@Override
    protected void onPause()
    {
                super.onPause();
                // Closes the satellite menu when its rotated flag is set, so the menu does not
                // stay expanded after the screen is left.
                if (menu.rotated) menu.close();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		this.initDataBase();		
		menu = (SatelliteMenu) findViewById(R.id.menu);
		appImg1 = (ImageView)findViewById(R.id.activity_home_btn_app1);
		advGrid = (GridView)findViewById(R.id.AdvGrid);
		advGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 // Maps the clicked cell to its entry's id; setIntenForGridView then looks the
				 // entry up again by that id.
				 setIntenForGridView(advList.get(position).getAdvsId());
			}
		});
		// Runs after advGrid and appImg1 are assigned, because it changes their adapter and
		// visibility.
		this.bindAdvMenu();
		// updateAdv is called only when a connection is reported; the views bound just above are
		// not bound again here.
		if (Utils.haveNetworkConnection(this)){	
			this.updateAdv();					
		}
		List<SatelliteMenuItem> items = new ArrayList<SatelliteMenuItem>();
        // These ids are the values passed to eventOccured, so each id must match a case label in
        // the switch below.
        items.add(new SatelliteMenuItem(5, R.drawable.icon_email));
        items.add(new SatelliteMenuItem(4, R.drawable.icon_danh_gia));
        items.add(new SatelliteMenuItem(3, R.drawable.icon_chia_se));
        items.add(new SatelliteMenuItem(2, R.drawable.icon_gioi_thieu));
        items.add(new SatelliteMenuItem(1, R.drawable.icon_loa));
        
        menu.addItems(items);
        menu.setOnItemClickedListener(new SatelliteMenu.SateliteClickedListener() {
        	public void eventOccured(int id) {
        				 Log.i("sat", "Clicked on " + id);
        				 switch (id) {
						case 5:
							 // Each action runs in onPostExecute, which is on the UI thread, after
							 // the roughly 720 ms background sleep in AnimationEnd.
							 new AnimationEnd(){
       							protected void onPostExecute(Void result) {
       								String email = getString(R.string.support_email);
       								Intent intentEmail = new Intent(Intent.ACTION_SEND);     								
       								intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[] { email });     
       								intentEmail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.GopY_Subject));
       								intentEmail.putExtra(Intent.EXTRA_TEXT, "");
       								// The message/rfc822 type limits the chooser to apps that
       								// handle email messages.
       								intentEmail.setType("message/rfc822");     								     								
       								startActivity(Intent.createChooser(intentEmail, getResources().getString(R.string.chosen_txt)));
       							  }
       						}.execute();							 
							break;
						case 4:
							  new AnimationEnd(){
								protected void onPostExecute(Void result) {
									try {
										Intent viewMarketIntent = new Intent(Intent.ACTION_VIEW);
										  													  
									     // If no activity handles the market scheme, startActivity
									     // throws and the catch block below opens the https
									     // address instead.
									     viewMarketIntent.setData(Uri.parse("market://details?id=com.dravetra.games.batchu"));
									     startActivity(viewMarketIntent);
									}catch (Exception e) {
										// No market app: open the store page in the browser
										Intent viewMarketIntent = new Intent(Intent.ACTION_VIEW);													  
									     viewMarketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dravetra.games.batchu"));
									     startActivity(viewMarketIntent);
									}									
									 
								  }
							  }.execute();
			    									   							 
							break;
						case 3:
							new AnimationEnd(){
   								protected void onPostExecute(Void result) {
   									shareIt();
   								}
   							}.execute();
							break;
						case 2:
							 new AnimationEnd(){
									protected void onPostExecute(Void result) {									
									 	Intent i = new Intent(HomeActivity.this,Aboutus.class);
										startActivity(i);
									  }
								 }.execute();							 
							break;
						case 1:
							new AnimationEnd(){
								protected void onPostExecute(Void result) {
									// Flips the stored volume setting, which counts as on when
									// unset. Example: on a first press the read gives true, so
									// false is stored and the volume_off toast appears.
									boolean volume_enable = StoreCache.getStoreCacheBoolean(getApplicationContext(), Contants.SETTING_VOLUME,true);
									if (volume_enable){
										 StoreCache.storeCache(getApplicationContext()
													, Contants.SETTING_VOLUME
													, false);	
										 Toast.makeText(activity, activity.getResources().getString(R.string.volume_off),Toast.LENGTH_SHORT).show();								 
									}
									else{
										 StoreCache.storeCache(getApplicationContext(), Contants.SETTING_VOLUME, true);	
										 Toast.makeText(activity, activity.getResources().getString(R.string.volume_on),Toast.LENGTH_SHORT).show();								 
									}
								  }
							 }.execute();
							break;
						default:
							break;
						}        				
        	}
        });     
	}
	/**
	 * Builds a plain-text share intent and asks the package manager which activities accept it. It
	 * launches only the first one whose class name contains "facebook"; if none match, nothing is
	 * started.
	 */
	private void shareIt() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND); 
		sharingIntent.setType("text/plain"); 									
		String shareBody = "Game Bắt chữ hot nhất  https://play.google.com/store/apps/details?id=com.dravetra.games.batchu"; 
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		
		 // See if official Facebook app is found
	    List<ResolveInfo> matches = getPackageManager().queryIntentActivities(sharingIntent, 0);
	    for (ResolveInfo info : matches) {
	        if (info.activityInfo.name.contains("facebook")) {
	            ActivityInfo activity = info.activityInfo;
	            ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
	            // Makes the explicit target open as a launcher-style entry in its own task.
	            sharingIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
	                                   Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	            sharingIntent.setComponent(name);
	            startActivity(sharingIntent);
	            break;
	        }
	    }
	}


	/**
	 * Public method with a View parameter, so it can be bound as a layout onClick handler; it
	 * opens PlayActivity.
	 */
	public void onClickBtnPlay(View v){		
		Intent intent = new Intent(this, PlayActivity.class);		 
		startActivity(intent);
	}
	
	/**
	 * Loads entries only when a session exists with more than 15 answered questions. Example: 16
	 * answers and 3 entries show the grid and hide the single image; 16 answers and 1 entry show
	 * the single image and hide the grid; 15 answers changes neither view.
	 */
	private void bindAdvMenu(){
		this.openDataBase();
		Sessions mSession = new DAOSession().get();
		if (mSession !=null && mSession.getTotalQuestionAnswered()>15){
			advList =new DAOBatChuAdvsView().getAll();
			// A null result becomes an empty list, so the size checks below and the adapter's
			// getCount stay valid.
			if(advList==null) advList = new ArrayList<BatChuAdvsView>();
			if(advList.size()>1){		
				advGrid.setAdapter(new MenuItem());
				appImg1.setVisibility(View.GONE);
			}
			else if(advList.size()==1){
				appImg1.setImageBitmap(BitMapConvert.StringToBitMap(advList.get(0).getPhotoBase64()));
				 appImg1.setOnClickListener(this);
				 advGrid.setVisibility(View.GONE);
			}
		}
		// The database is closed whichever branch ran, including when no entries were loaded.
		this.closeDateBase();
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch(v.getId())
		{
			case R.id.activity_home_btn_app1:
				intent = new Intent(android.content.Intent.ACTION_VIEW);			
				// Reads the first entry, which holds only when the single-image listener was set,
				// meaning advList had exactly one entry.
				intent.setData(Uri.parse(this.advList.get(0).getAdvsLink()));
				startActivity(intent);	                     	                        	
			break;
		}
	}
	
		@Override
		public void onStart() {
			    super.onStart();
			    Log.i("log analytics","logging");
			    EasyTracker.getInstance().activityStart(this);
		}
		  
		  @Override
		  protected void onStop() {
		    super.onStop();
		    EasyTracker.getInstance().activityStop(this);
	}
		/**
		 * Scans the whole list with no early exit, so every entry whose id matches starts its own
		 * view intent.
		 */
		private void setIntenForGridView(int id){
			Intent intent;
			for(int i = 0;i<advList.size();i++){
				if (id == this.advList.get(i).getAdvsId()){
					intent = new Intent(android.content.Intent.ACTION_VIEW);			
		            intent.setData(Uri.parse(this.advList.get(i).getAdvsLink()));
		            startActivity(intent);	  
				}
			}
		}
		// Waits for the satellite menu animation to finish before acting
		public class AnimationEnd extends AsyncTask<Void, Void, Void> {
	    	@Override
	    	protected Void doInBackground(Void... params) {
	    		try {
					// The sleep runs on the background thread, so the UI stays responsive; if
					// interrupted it still returns and onPostExecute still runs.
					Thread.sleep(720);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	    		return null;
	    	}
	    }
		
		/**
		 * Inflates a new row on each call and ignores convertView, which the ViewHolder lint
		 * suppression covers. It decodes the base64 photo of the entry at that position each time.
		 */
		@SuppressLint("ViewHolder") public class MenuItem extends BaseAdapter{
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row=getLayoutInflater().inflate(R.layout.menu_item,
                        parent, false);
				ImageView img = (ImageView) row.findViewById(R.id.activity_home_btn_app);
				Bitmap b = BitMapConvert.StringToBitMap(advList.get(position).getPhotoBase64());
				img.setImageBitmap(b);
				return row;
			}

			@Override
			public int getCount() {
				// Reads the list size live, so the count follows the list that bindAdvMenu
				// assigned.
				return advList.size();
			}

			@Override
			public Object getItem(int position) {
				// Item and id are both just the position; the click handler reads advList directly
				// instead.
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}
			
		}
}
