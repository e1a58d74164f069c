/*
 * Binds notification entries to list rows built from account_mail_box_view, reusing a recycled row
 * when the list passes one in. Each row shows the summary, or the content when the summary is
 * empty, and a title followed by the time in grey. The title stays bold until the entry's id
 * appears in the read list stored in StoreCache under NotifyAppReaded. Row backgrounds alternate
 * between prize_color and white.
 */
package com.dravetra.games.batchu.account;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.games.batchu.R;
import com.dravetra.games.batchu.utils.StoreCache;
import com.torberel.libapputility.objects.base.NotifyAppsJson;

import java.util.ArrayList;

public class NotifyAppAdapter extends ArrayAdapter<NotifyAppsJson> {
    Context context;
    int resource;
    ArrayList<NotifyAppsJson> array;
    
    public NotifyAppAdapter(Context context, int textViewResourceId,
            ArrayList<NotifyAppsJson> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.resource = textViewResourceId;
        this.array = objects;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = new NotifyAppCustomview(getContext());
        }
        
        NotifyAppsJson m_NotifyApp = array.get(position);
        if (m_NotifyApp != null) {
            TextView lblLead = ((NotifyAppCustomview)view).lblLead;
            TextView lblTitle = ((NotifyAppCustomview)view).lblTitle;
            
            // The summary wins when it is non-null and non-empty; either text is parsed as HTML
            // before display.
            lblLead.setText(Html.fromHtml( ((m_NotifyApp.getNotifySummary() != null && m_NotifyApp.getNotifySummary().length() >	0)?  m_NotifyApp.getNotifySummary() : m_NotifyApp.getNotifyContent()   ) ));
            
            String timeColor = "#000000";
            String title = m_NotifyApp.getNotifyTitle(), time = m_NotifyApp.getNotifyTime();
            
            //TEST DA TUNG DOC
            String arrStr = StoreCache.getStoreCacheString(context, "NotifyAppReaded", "");
            // Each read id is stored wrapped in brackets, as in "[12][40]"; looking for id 4
            // searches for "[4]", which is not found there, whereas a bare "4" would match inside
            // 40.
            if(arrStr.contains("["+m_NotifyApp.getNotifyAppId()+"]")){
            	//Da doc: tieu de khong in dam
            	lblTitle.setText(Html.fromHtml( "<font color='"+ timeColor +"'>"+title+"</font> <i><font color='#707070'>("+ time +")</font></i>" ));
            }else{
            	lblTitle.setText(Html.fromHtml( "<b><font color='"+ timeColor +"'>"+title+"</font></b> <i><font color='#707070'>("+ time +")</font></i>" ));
            }
        }
        
        
        
        // The background is set on every call so a recycled row does not keep the colour of its
        // earlier position; even positions, counting from 0, get prize_color.
        if(position%2 == 0){
        	((NotifyAppCustomview)view).layoutRow.setBackgroundColor(context.getResources().getColor(R.color.prize_color));
        }else{
            ((NotifyAppCustomview)view).layoutRow.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        
        return view;
    }
    
    /**
     * Row view that inflates its layout into itself and keeps its labels in public fields, so
     * getView can fill them without further lookups.
     */
    class NotifyAppCustomview extends LinearLayout {
        public ImageView imgIcon;
        public TextView lblLead;
        public TextView lblTitle;
        
        public LinearLayout layoutRow;
        
		public NotifyAppCustomview(Context context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.account_mail_box_view, this, true);
            
            layoutRow = (LinearLayout) findViewById(R.id.layoutRow);
            lblTitle = (TextView) findViewById(R.id.lblTitle);
            lblLead = (TextView) findViewById(R.id.lblLead);
        }
    }
    
}
