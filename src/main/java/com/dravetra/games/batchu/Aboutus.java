/*
 * Shows a title-less about screen: it inflates the aboutus layout, looks up its three text views,
 * and fills the one with id tvAbout1 with the text_about string rendered from HTML markup.
 */
package com.dravetra.games.batchu;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

public class Aboutus extends Activity {
	TextView tvCopyRight;
	TextView tvAbout;
	TextView tvAbout2;

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// activity setting-up
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutus);
		tvCopyRight = (TextView) findViewById(R.id.tvCopyRight);
		tvAbout = (TextView) findViewById(R.id.tvAbout);
		tvAbout2 = (TextView) findViewById(R.id.tvAbout1);
		tvAbout2.setText(Html.fromHtml(getResources().getString(R.string.text_about)));
	}

}
