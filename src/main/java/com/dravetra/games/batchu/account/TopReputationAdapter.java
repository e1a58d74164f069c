package com.dravetra.games.batchu.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.games.batchu.R;
import com.dravetra.games.batchu.objects.Sessions;

import java.util.ArrayList;

/**
 * Ranking list: each row shows the rank, nickname, questions answered and total score.
 */
public class TopReputationAdapter extends ArrayAdapter<Sessions>  {
    Context context;
    int resource;

    ArrayList<Sessions> array;
    public TopReputationAdapter(Context context, int textViewResourceId,
            ArrayList<Sessions> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.resource = textViewResourceId;
        this.array = objects;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View CustomerLotoPointView = convertView;
        if (CustomerLotoPointView == null) {
        	CustomerLotoPointView = new TopReputationCustomview(getContext());
        }
        
        Sessions m_CustomerLotoPoint = array.get(position);
        
        TextView lblSTT = ((TopReputationCustomview)CustomerLotoPointView).lblSTT;
        TextView lblTitle = ((TopReputationCustomview)CustomerLotoPointView).lblTitle;
        TextView lblScore = ((TopReputationCustomview)CustomerLotoPointView).lblScore;
        TextView lblLotoCounter = ((TopReputationCustomview)CustomerLotoPointView).lblLotoCounter;
        
        if (m_CustomerLotoPoint != null) {
        	// Rank is shown starting at 1, so position 0 shows "1".
        	lblSTT.setText(position + 1 + "");
        	lblTitle.setText(m_CustomerLotoPoint.getNickName());
        	lblScore.setText(m_CustomerLotoPoint.getTotalQuestionAnswered() + "");
        	lblLotoCounter.setText(m_CustomerLotoPoint.getTotalScore() + "");
        }
        
        // The first three ranks get their own badge colors with white text; the rest use a default
        // color with black text.
        if (position == 0) {
        	((TopReputationCustomview)CustomerLotoPointView).lblSTT.setBackgroundColor(context.getResources().getColor(R.color.top1color));
        	((TopReputationCustomview)CustomerLotoPointView).lblSTT.setTextColor(context.getResources().getColor(R.color.white));
            } else if (position == 1) {
	            	((TopReputationCustomview)CustomerLotoPointView).lblSTT.setBackgroundColor(context.getResources().getColor(R.color.top2color));
	            	((TopReputationCustomview)CustomerLotoPointView).lblSTT.setTextColor(context.getResources().getColor(R.color.white));
            } else if (position == 2) {
	            	((TopReputationCustomview)CustomerLotoPointView).lblSTT.setBackgroundColor(context.getResources().getColor(R.color.top3color));
	            	((TopReputationCustomview)CustomerLotoPointView).lblSTT.setTextColor(context.getResources().getColor(R.color.white));
            } else {
	            	((TopReputationCustomview)CustomerLotoPointView).lblSTT.setBackgroundColor(context.getResources().getColor(R.color.top0color));
	            	((TopReputationCustomview)CustomerLotoPointView).lblSTT.setTextColor(context.getResources().getColor(R.color.black));
            }
        
        	// Odd rows use the prize color and even rows white.
        	if(position%2>0){
        		((TopReputationCustomview)CustomerLotoPointView).layoutRow.setBackgroundColor(context.getResources().getColor(R.color.prize_color));
        	}else{
        		((TopReputationCustomview)CustomerLotoPointView).layoutRow.setBackgroundColor(context.getResources().getColor(R.color.white));
        	}

        
        return CustomerLotoPointView;
    }
    
    //Custom tem UI on list view
    class TopReputationCustomview extends LinearLayout {
        public TextView lblTitle, lblScore, lblLotoCounter,lblSTT;
        public LinearLayout layoutRow;

        public TopReputationCustomview(Context context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.account_topreputation_customview, this, true);
            
            lblTitle = (TextView) findViewById(R.id.lblTitle);
            lblScore = (TextView) findViewById(R.id.lblScore);
            lblLotoCounter = (TextView) findViewById(R.id.lblLotoCounter);
            // The rank label is the view with id imgIcon in the row layout.
            lblSTT = (TextView) findViewById(R.id.imgIcon);

            layoutRow = (LinearLayout) findViewById(R.id.layoutRow);
        }
    }
    
}
