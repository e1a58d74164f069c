/*
 * Result screen shown after an answer, filled from the launching intent's extras: the answer text,
 * the gold change, a bonus flag, the level and a description. It greets the player and lays out
 * the answer letters over 18 cells, nine on each of two lines, then plays a sound. initLayout must
 * run before displayAnswer, which writes into the cell array.
 */
package com.dravetra.games.batchu;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dravetra.games.batchu.utils.StoreCache;
import com.google.analytics.tracking.android.EasyTracker;
import com.torberel.libutility.StringUtility;

import java.util.Locale;

public class ResultActivity extends StaticActivity {
	private TextView tvAnswer[];
	/**
	 * Total answer cells; MAX_CHAR / 2 = 9 is the width of each line, and the cells are found by
	 * the ids cell_answer_1 to cell_answer_18.
	 */
	private int MAX_CHAR = 18;
	private TextView tvLevel;
	private TextView tvDes;
	private TextView tvUserName,tvAddGold,tvPassLevel,tvAddSub;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		
		initLayout();
		String result = getIntent().getStringExtra("Answer");
		displayAnswer(result);
		
		int addScore = getIntent().getIntExtra("add_gold",0);
		if (StringUtility.isBlank(StoreCache.getNickName(this))){
			// With no nickname, the session id is shown when it is positive, otherwise the word
			// "Bạn". Example: a session id of 42 shows "42!".
			tvUserName.setText(((StoreCache.getSessionID(this) <=0 ? "Bạn" : "" + StoreCache.getSessionID(this)) + "!"));
		}else{
			tvUserName.setText(StoreCache.getNickName(this) + "!");
		}
		
		// Any exception in this block is swallowed, so the lines after the failing one leave their
		// views as laid out.
		try{
			int bonus = getIntent().getIntExtra("bonus", 0);
			if (bonus > 0){
				// Substitutes the level extra for the literal "50" in the layout's text.
				tvPassLevel.setText(tvPassLevel.getText().toString().replace("50", getIntent().getStringExtra("level")));
				tvPassLevel.setVisibility(View.VISIBLE);
			}else{
				tvPassLevel.setVisibility(View.GONE);
			}
			
			// The sign and the amount use separate views. Example: -20 shows "-" and "20".
			if (addScore >=0){
				tvAddSub.setText("+");
				tvAddGold.setText("" + addScore); 
			}else{
				tvAddSub.setText("-");
				tvAddGold.setText("" + (addScore * (-1)));
			}
		}catch(Exception ex){}
		
		tvDes.setText(getIntent().getStringExtra("des"));
		tvLevel.setText(getIntent().getStringExtra("level"));
		startAudio(R.raw.congratulations);
	}
	
	private void initLayout(){
		tvAnswer = new TextView[MAX_CHAR];	
		for(int i=0;i<MAX_CHAR;i++){
			tvAnswer[i] = (TextView)findViewById(getResources().getIdentifier(
                    "cell_answer_" + (i + 1), "id", getPackageName()));
		}
		tvUserName = (TextView) findViewById(R.id.activity_result_tv_name);
		tvLevel = (TextView)findViewById(R.id.activity_result_tv_level);
		tvDes = (TextView)findViewById(R.id.activity_result_tv_des);	
		tvAddGold = (TextView)findViewById(R.id.activity_result_tv_add_gold);
		tvPassLevel = (TextView)findViewById(R.id.activity_result_pass_level);
		tvAddSub =  (TextView)findViewById(R.id.tv_result_add_sub);
	}
	
	/**
	 * Splits the upper-cased answer on single spaces and skips blank pieces. A word goes on line
	 * one if it fits in the cells left there, followed by an INVISIBLE spacer cell. Otherwise the
	 * rest of line one is set GONE and the word goes on line two, cut off at cell 18. Example: "HA
	 * NOI" fills cells 0-1, then spacer 2, then cells 3-5, then spacer 6; the final step sets
	 * cells 6-17 GONE. A 10-letter first word fills cells 9-17 and loses its last letter.
	 */
	private void displayAnswer(String answer) {
		if ((null != answer) && (answer.length() > 0)) {
 
			String[] arr = answer.toUpperCase(Locale.ENGLISH).trim().split(" ");
			int index = 0;
			for (int i = 0; i < arr.length; i++) {
				if (!StringUtility.isBlank(arr[i])) {
					if (index < MAX_CHAR / 2 && MAX_CHAR / 2 - index  >= arr[i].length()) { 
						// word fits on the first line
						final char[] s = arr[i].trim().toCharArray();
						for (int j = 0; j < s.length; j++) {
							tvAnswer[index++].setText(s[j] + "");
						}							
						if (index < MAX_CHAR / 2) {
							tvAnswer[index++].setVisibility(View.INVISIBLE);
						}
					} else {
						// Steps back over a trailing spacer so that it is also hidden, as GONE,
						// along with the rest of line one.
						if (index >0 && index < MAX_CHAR / 2 && tvAnswer[index -1].getVisibility() == View.INVISIBLE)
							index--;
						
						while (index < MAX_CHAR / 2) {
							tvAnswer[index++].setVisibility(View.GONE);
						}
						
						final char[] s = arr[i].trim().toCharArray();
						for (int j = 0; j < s.length && index < MAX_CHAR; j++) {
							tvAnswer[index++].setText(s[j] + "");
						}
						//space
						if (index < MAX_CHAR) {
							tvAnswer[index++].setVisibility(View.INVISIBLE);
						}
					}
				}

				// After the last piece, a trailing spacer is dropped and every unused cell is
				// removed from the layout with GONE.
				if (i == arr.length - 1) {
					if (index >0 && tvAnswer[index -1].getVisibility() == View.INVISIBLE) {
						index--;						
					}
					
					while (index < MAX_CHAR) {
						tvAnswer[index++].setVisibility(View.GONE);
					}
				}
			}
		}
	}
	@Override
	public void onStart() {
		    super.onStart();
		    Log.i("log analytics","logging");
		    // Analytics start here is paired with activityStop in onStop.
		    EasyTracker.getInstance().activityStart(this);
	}
	  
	  @Override
	  protected void onStop() {
	    super.onStop();
	    EasyTracker.getInstance().activityStop(this);
}
	public void onClickBtnChoiTiep(View v){
		this.finish();
	}
}
