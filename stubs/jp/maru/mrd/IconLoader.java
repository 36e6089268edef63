package jp.maru.mrd;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Asterisk icon-ad loader: its cells show their placeholder icons while it loads. */
public class IconLoader<T> {

	private final List<View> mCells = new ArrayList<View>();
	private boolean mLoading;

	public IconLoader(String mediaCode, Context context) {
	}

	public void setRefreshInterval(int seconds) {
		// Nothing refreshes: the stand-in has no network.
	}

	public void addIconCell(View cell) {
		mCells.add(cell);
		cell.setVisibility(mLoading ? View.VISIBLE : View.INVISIBLE);
	}

	public void startLoading() {
		setLoading(true);
	}

	public void stopLoading() {
		setLoading(false);
	}

	private void setLoading(boolean loading) {
		mLoading = loading;
		for (View cell : mCells) {
			cell.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
