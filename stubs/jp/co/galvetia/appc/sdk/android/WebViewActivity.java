package jp.co.galvetia.appc.sdk.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the appC SDK's web page screen: shows which page its type extra asks for. */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView page = new TextView(this);
		page.setText("appC " + getIntent().getStringExtra("type"));
		setContentView(page);
	}
}
