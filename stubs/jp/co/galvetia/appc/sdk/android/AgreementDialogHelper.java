package jp.co.galvetia.appc.sdk.android;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the appC SDK's terms-agreement dialog: a plain dialog with an agree button. */
public class AgreementDialogHelper {

	public AgreementDialogHelper(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("appC").setMessage("利用規約").setPositiveButton("同意する", null).show();
	}
}
