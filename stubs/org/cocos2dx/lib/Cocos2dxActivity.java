package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the cocos2d-x engine's activity: a plain black view stands where the engine's GL
 * view would be, and showDialog is the engine's message box.
 */
public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout glView = new FrameLayout(this);
		glView.setBackgroundColor(Color.BLACK);
		setContentView(glView);
	}

	/**
	 * Shows the box at once, while cocos2d-x posts it through a handler.
	 */
	public void showDialog(String pTitle, String pMessage) {
		new AlertDialog.Builder(this).setTitle(pTitle).setMessage(pMessage).show();
	}
}
