/*
 * Fills the ranking list, where each row shows the rank, nickname, answered-question count and
 * total score of one session. Rows are TopReputationCustomview instances created on demand and
 * reused when the list recycles them. The first three ranks get their own badge colours with white
 * text and later ranks share one with black text, while row backgrounds alternate so odd positions
 * get prize_color.
 */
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
        View rowView = convertView;
        if (rowView == null) {
        	rowView = new TopReputationCustomview(getContext());
        }
        
        Sessions m_Session = array.get(position);
        
        TextView lblSTT = ((TopReputationCustomview)rowView).lblSTT;
        TextView lblTitle = ((TopReputationCustomview)rowView).lblTitle;
        TextView lblScore = ((TopReputationCustomview)rowView).lblScore;
        TextView lblLotoCounter = ((TopReputationCustomview)rowView).lblLotoCounter;
        
        if (m_Session != null) {
        	// Position is 0-based and the sum is done before the string join, so position 2 shows
        	// "3".
        	lblSTT.setText(position + 1 + "");
        	lblTitle.setText(m_Session.getNickName());
        	// The label named lblScore receives the answered-question count, and lblLotoCounter
        	// receives the total score.
        	lblScore.setText(m_Session.getTotalQuestionAnswered() + "");
        	lblLotoCounter.setText(m_Session.getTotalScore() + "");
        }
        
        // Background and text colour are set in every branch so a recycled row never keeps an
        // earlier rank's badge; a view first used at position 0 and reused at position 7 falls to
        // the last branch and turns top0color with black text.
        if (position == 0) {
        	((TopReputationCustomview)rowView).lblSTT.setBackgroundColor(context.getResources().getColor(R.color.top1color));
        	((TopReputationCustomview)rowView).lblSTT.setTextColor(context.getResources().getColor(R.color.white));
            } else if (position == 1) {
	            	((TopReputationCustomview)rowView).lblSTT.setBackgroundColor(context.getResources().getColor(R.color.top2color));
	            	((TopReputationCustomview)rowView).lblSTT.setTextColor(context.getResources().getColor(R.color.white));
            } else if (position == 2) {
	            	((TopReputationCustomview)rowView).lblSTT.setBackgroundColor(context.getResources().getColor(R.color.top3color));
	            	((TopReputationCustomview)rowView).lblSTT.setTextColor(context.getResources().getColor(R.color.white));
            } else {
	            	((TopReputationCustomview)rowView).lblSTT.setBackgroundColor(context.getResources().getColor(R.color.top0color));
	            	((TopReputationCustomview)rowView).lblSTT.setTextColor(context.getResources().getColor(R.color.black));
            }
        
        	// Odd positions get prize_color here, the reverse of the notification list, where even
        	// positions do.
        	if(position%2>0){
        		((TopReputationCustomview)rowView).layoutRow.setBackgroundColor(context.getResources().getColor(R.color.prize_color));
        	}else{
        		((TopReputationCustomview)rowView).layoutRow.setBackgroundColor(context.getResources().getColor(R.color.white));
        	}

        
        return rowView;
    }
    
    //Custom tem UI on list view
    class TopReputationCustomview extends LinearLayout {
        /**
         * Labels are looked up once in the constructor; the rank label is bound to the view whose
         * id is imgIcon.
         */
        public TextView lblTitle, lblScore, lblLotoCounter,lblSTT;
        public LinearLayout layoutRow;

        /**
         * Inflates account_topreputation_customview attached to this layout, so the row view
         * itself is the root that holds every label.
         */
        public TopReputationCustomview(Context context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.account_topreputation_customview, this, true);
            
            lblTitle = (TextView) findViewById(R.id.lblTitle);
            lblScore = (TextView) findViewById(R.id.lblScore);
            lblLotoCounter = (TextView) findViewById(R.id.lblLotoCounter);
            lblSTT = (TextView) findViewById(R.id.imgIcon);

            layoutRow = (LinearLayout) findViewById(R.id.layoutRow);
        }
    }
    
}
