package jp.co.galvetia.appc.sdk.android;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the appC SDK's marquee: one scrolling line of text. */
public class MarkeeView {

	private final TextView mView;

	public MarkeeView(Context context) {
		mView = new TextView(context);
		mView.setText("appC");
		mView.setSingleLine(true);
		mView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		mView.setMarqueeRepeatLimit(-1);
		mView.setSelected(true);
	}

	public void setTextColor(String color) {
		mView.setTextColor(Color.parseColor(color));
	}

	public View getView() {
		return mView;
	}
}
