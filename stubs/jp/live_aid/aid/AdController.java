package jp.live_aid.aid;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the AID ad controller: a plain dialog of its media code in its current style. */
public class AdController {

	public enum CreativeStyle {
		PLAIN_TEXT, POPUP_IMAGE
	}

	public enum DialogType {
		ON_DEMAND
	}

	private final String mMediaCode;
	private final Activity mActivity;
	private CreativeStyle mCreativeStyle;

	public AdController(String mediaCode, Activity activity) {
		mMediaCode = mediaCode;
		mActivity = activity;
	}

	public void setCreativeStyle(CreativeStyle style) {
		mCreativeStyle = style;
	}

	public void startPreloading() {
		// Nothing to fetch: the stand-in has no network.
	}

	public void showDialog(DialogType type) {
		new AlertDialog.Builder(mActivity).setTitle(mMediaCode).setMessage(String.valueOf(mCreativeStyle)).show();
	}
}
