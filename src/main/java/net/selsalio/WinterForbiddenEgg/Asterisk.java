/*
 * Inflates the icon cell layout into the given row layout, attaching it there, and registers the
 * inflated ad view with the shared icon loader. The constructor does all the work, so callers keep
 * no reference to it.
 */
package net.selsalio.WinterForbiddenEgg;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import jp.maru.mrd.IconLoader;

/**
 * One cell of the icon-ad row: inflates the icon cell into its place and hands it to the loader.
 */
public class Asterisk {

	public Asterisk(Context context, LinearLayout cellLayout, IconLoader<Integer> iconLoader) {
		LayoutInflater.from(context).inflate(R.layout.asterisk, cellLayout, true);
		iconLoader.addIconCell(cellLayout.findViewById(R.id.ad));
	}
}
