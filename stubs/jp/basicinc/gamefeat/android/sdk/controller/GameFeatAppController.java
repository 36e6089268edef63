package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the GameFeat offer wall: a plain dialog. */
public class GameFeatAppController {

	public static void show(Context context) {
		new AlertDialog.Builder(context).setTitle("GameFeat").show();
	}
}
