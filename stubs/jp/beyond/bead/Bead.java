package jp.beyond.bead;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

/** Stand-in for the Bead exit ad: a plain dialog whose finish button calls the finish listener. */
public class Bead {

	public enum ContentsOrientation {
		Auto
	}

	private final String mAdId;
	private View.OnClickListener mOnFinishClickListener;
	private AlertDialog mDialog;

	private Bead(String adId) {
		mAdId = adId;
	}

	public static Bead createExitInstance(String adId, ContentsOrientation orientation) {
		return new Bead(adId);
	}

	public void requestAd(Activity activity) {
		// Nothing to fetch: the stand-in has no network.
	}

	public void setOnFinishClickListener(View.OnClickListener listener) {
		mOnFinishClickListener = listener;
	}

	public void showAd(Activity activity) {
		Button finish = new Button(activity);
		finish.setText("終了");
		finish.setOnClickListener(mOnFinishClickListener);
		mDialog = new AlertDialog.Builder(activity).setTitle(mAdId).setView(finish).show();
	}

	public void endAd() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
}
