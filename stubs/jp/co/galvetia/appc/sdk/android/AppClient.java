package jp.co.galvetia.appc.sdk.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the appC SDK's client: the back-button ad area, a plain text bar. */
public class AppClient {

	private static final String BACK_BTN_AD_AREA = "appC back-button ad area";
	private static AppClient sInstance;

	public static synchronized AppClient getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new AppClient();
		}
		return sInstance;
	}

	public void callBackBtnAdAreaInit(ViewGroup root) {
		if (root.findViewWithTag(BACK_BTN_AD_AREA) == null) {
			TextView area = new TextView(root.getContext());
			area.setTag(BACK_BTN_AD_AREA);
			area.setText("appC");
			area.setBackgroundColor(Color.DKGRAY);
			area.setTextColor(Color.WHITE);
			area.setVisibility(View.GONE);
			root.addView(area);
		}
	}

	public void callBackBtnAdArea(ViewGroup root) {
		View area = root.findViewWithTag(BACK_BTN_AD_AREA);
		if (area != null) {
			area.setVisibility(View.VISIBLE);
		}
	}
}
