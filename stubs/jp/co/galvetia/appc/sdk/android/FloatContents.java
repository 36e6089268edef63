package jp.co.galvetia.appc.sdk.android;

import android.app.Activity;

/** Stand-in for the appC SDK's float contents screen: a plain activity. */
public class FloatContents extends Activity {
}
