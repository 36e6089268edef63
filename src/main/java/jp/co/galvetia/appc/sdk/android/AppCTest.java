/*
 * Builds a test screen that adds two buttons and a MarkeeView to the AdLayout container of the
 * main layout. One button opens FloatContents, and the other opens WebViewActivity with a type
 * extra of pr_list. On resume and on finish, it hands the activity's content root to the AppClient
 * singleton.
 */
package jp.co.galvetia.appc.sdk.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import net.selsalio.WinterForbiddenEgg.R;

public class AppCTest extends FragmentActivity {

	LinearLayout linearLayout;
	private Button button_option;
	private Button button_option2;
	private Intent it = null;
	private Context mContext = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new AgreementDialogHelper(this);

		mContext = this;
		setContentView(R.layout.main);
		// container view of the main layout
		LinearLayout ll = findViewById(R.id.AdLayout);

		mContext = this;
		// The FloatContents intent is built once here and reused by every tap of the dialog
		// button.
		it = new Intent(this, FloatContents.class);


		button_option2 = new Button(this);
		button_option2.setText("ダイアログ起動");
		button_option2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mContext.startActivity(it);
			}

		});

		button_option = new Button(this);
		button_option.setText("Float Contents スタート！");
		button_option.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A fresh intent is built on each tap; this local shadows the shared FloatContents
				// intent field.
				Intent it = new Intent(mContext, WebViewActivity.class);
				it.putExtra("type", "pr_list");
				mContext.startActivity(it);
			}

		});

        ll.addView(button_option2);
        ll.addView(button_option);

		MarkeeView mv = new MarkeeView(this);
		// Eight-digit ARGB form with alpha ff, so the text is opaque red.
		mv.setTextColor("#ffff0000");
		ll.addView(mv.getView());

	}


    @Override
    public void onResume() {
        super.onResume();

        AppClient ac = AppClient.getInstance(this);
        ViewGroup contentRoot = findViewById(android.R.id.content);
        ac.callBackBtnAdAreaInit(contentRoot);
    }

    @Override
    public void finish() {
        AppClient ac = AppClient.getInstance(this);
        ViewGroup contentRoot = findViewById(android.R.id.content);
        ac.callBackBtnAdArea(contentRoot);
    }

}
