/*
 * Hosts a Cocos2d-x game activity, loading the native game library and linking native code to
 * Android views and ads. Static post methods send Message objects with a what code to the shared
 * OFHandler, which onCreate creates on the main thread. Extra data travels in arg1/arg2 or in the
 * static fields m_open_url and m_byte_packet_netvs_count. onCreate sets up a banner, a hidden
 * bottom row of four icon ads, two preloaded ad controllers and an exit ad. showDialog overrides
 * the base class and dispatches on title and message text to toggle icon ads, show ads, or share
 * text and images through LINE or Twitter.
 */
package net.selsalio.WinterForbiddenEgg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.UUID;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.beyond.bead.Bead;
import jp.live_aid.aid.AdController;
import jp.maru.mrd.IconLoader;

import org.cocos2dx.lib.Cocos2dxActivity;

public class moment2 extends Cocos2dxActivity {
	public CustomEventBannerListener mListener = null;

	protected AdView adView;
	private Bead mBead;
	/**
	 * Wall-clock time is captured once when the activity object is constructed and is not
	 * refreshed.
	 */
	long currentTimeMillis = System.currentTimeMillis();

	private LinearLayout m_Asterisk;
	private IconLoader<Integer> iconAd;
	RelativeLayout m_IconAdMain;


	private final String exitAdID = "YOUR_BEAD_EXIT_AD_ID";

	AdController mAidAdController;
	AdController mAidAdController2;

	private static final String _MEDIA_CODE = "YOUR_ASTERISK_MEDIA_CODE";
	private static final String _MEDIA_CODE_RECT = "YOUR_AID_MEDIA_CODE";
	private static final String _MEDIA_CODE_RECT_TEXT_ONLY = "YOUR_AID_TEXT_MEDIA_CODE";

	/**
	 * These are bound through JNI to the game library that the static initializer loads.
	 */
	private native void init(Object activity);

	private native void packet(byte[] byte_packet);

	private native void netvs();

	private native void matchingFinish(Object phone);

	private native void disconnect(int phone);

	private native void funrevo_login_info(byte[] key, byte[] id);

	private native void test_array(int[] num, int[] num2);

	/**
	 * This is static so the static post methods can reach it. It stays null until onCreate assigns
	 * it, so any post before that throws NullPointerException.
	 */
	private static Handler OFHandler;



	/**
	 * This is the same object as this, set first in onCreate. Inner Runnables and the icon loop
	 * use it as their Context.
	 */
	moment2 m_this;

	static {
		// Loads libgame.so once at class initialization, before any instance exists, so the native
		// methods resolve.
		System.loadLibrary("game");
	}

	private static void fackYou()
	{
        // Every post method follows this pattern: build a Message, set what to pick the switch
        // case, and post it so the work runs on the handler's thread instead of the caller's.
        Message msg = new Message();
        msg.what = fackYouHandler;		// 欲しい情報をMessageオブジェクトに保存
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}
	private static void showLeaderboard()
	{
        Message msg = new Message();
        msg.what = showLeaderboardHandler;		// 欲しい情報をMessageオブジェクトに保存
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}
	private static void showDashboard()
	{
        Message msg = new Message();
        msg.what = showDashboardHandler;		// 欲しい情報をMessageオブジェクトに保存
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}
	private static void showNetvs()
	{
        Message msg = new Message();
        msg.what = showNetvsHandler;		// 欲しい情報をMessageオブジェクトに保存
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}
	private static void netvsResult(int grade_me,int grade_you)
	{
        Message msg = new Message();
        msg.what = netvsResultHandler;		// 欲しい情報をMessageオブジェクトに保存
        // Both grades ride in arg1 and arg2, so no shared field is needed.
        msg.arg1 = grade_me;
        msg.arg2 = grade_you;
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}

	private static void netvsLocal()
	{
        Message msg = new Message();
        msg.what = netvsLocalHandler;		// 欲しい情報をMessageオブジェクトに保存
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}
	private static void netvsEnd()
	{
        Message msg = new Message();
        msg.what = netvsEndHandler;		// 欲しい情報をMessageオブジェクトに保存
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}
	private static void openURL(String url)
	{
        Message msg = new Message();
        msg.what = openURLHandler;		// 欲しい情報をMessageオブジェクトに保存
        // The URL goes through a static field rather than the Message, so the handler opens
        // whichever URL was stored most recently when it runs.
        m_open_url = url;
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}


	private static void funrevoRegister(String id)
	{
        Message msg = new Message();
        msg.what = funrevoRegisterHandler;		// 欲しい情報をMessageオブジェクトに保存

        OFHandler.sendMessage(msg);		// Handlerにセット！
	}
	private static String funrevoUUID()
	{

		// A new random UUID string, 36 characters with hyphens, is generated on each call; nothing
		// is stored.
		return UUID.randomUUID().toString();
	}
	private static String funrevoID()
	{

		return UUID.randomUUID().toString();
	}

	
	private static void submitScore(int score,int board_id)
	{
        Message msg = new Message();
        msg.what = submitScoreHandler;		// 欲しい情報をMessageオブジェクトに保存
        msg.arg1 = score;
        msg.arg2 = board_id;
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}


	/**
	 * packetNetvs and openURL write these just before posting; each holds only the latest value.
	 */
	static byte[] m_byte_packet_netvs_count;
	static String m_open_url;


	private static void packetNetvs(byte[] byte_packet)
	{
        Message msg = new Message();
        msg.what = packetNetvsHandler;		// 欲しい情報をMessageオブジェクトに保存
        m_byte_packet_netvs_count = byte_packet;
        OFHandler.sendMessage(msg);		// Handlerにセット！
	}

	/**
	 * These are the what codes that each post method sets and handleMessage switches on; they must
	 * stay distinct for the switch to tell them apart.
	 */
	protected static final int packetNetvsHandler = 261;	// 送信メッセージ
	protected static final int fackYouHandler = 257;	// 送信メッセージ
	protected static final int showLeaderboardHandler = 258;	// 送信メッセージ
	protected static final int showDashboardHandler = 259;	// 送信メッセージ
	protected static final int submitScoreHandler = 260;	// 送信メッセージ
	protected static final int netvsResultHandler = 262;	// 送信メッセージ
	protected static final int showNetvsHandler = 265;	// 送信メッセージ
	protected static final int netvsLocalHandler = 264;	// 送信メッセージ
	protected static final int netvsEndHandler = 272;	// 送信メッセージ
	protected static final int openURLHandler = 273;	// 送信メッセージ
	protected static final int funrevoRegisterHandler = 276;	// 送信メッセージ

	protected static final int iconAdDisplayHandler = 274;	// 送信メッセージ
	protected static final int iconAdHideHandler = 275;	// 送信メッセージ

	private void initIconAd(){
			// Builds a full-width row 80dp tall, pinned to the parent's bottom; for example, at
			// density 2.0 the height is 160 px.
			m_Asterisk = new LinearLayout(this);
			RelativeLayout.LayoutParams mainLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, (int) (80 * getResources().getDisplayMetrics().density));
			mainLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			m_Asterisk.setGravity(Gravity.CENTER_HORIZONTAL);
			m_Asterisk.setLayoutParams(mainLp);

			/** インスタンスを生成する. */
			iconAd = new IconLoader<Integer>(_MEDIA_CODE, this);
			// The refresh interval is set here, but loading itself starts only when an iconAd
			// command calls startLoading.
			iconAd.setRefreshInterval(15);

			/** 広告マーカーを表示. */
			for (int i = 0; i < 4; i++) {
				LinearLayout subAdBanner = new LinearLayout(m_this);
				// Width 1 with weight 1 lets the four cells split the row equally, each taking a
				// quarter of its width.
				LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(1,
						(int) (80 * getResources().getDisplayMetrics().density), 1);
				subLp.gravity = Gravity.LEFT;
				subAdBanner.setLayoutParams(subLp);
				// Each Asterisk binds one cell to the shared loader; m_this must already be set,
				// which onCreate does before calling initIconAd.
				new Asterisk(m_this, subAdBanner, iconAd);
				m_Asterisk.addView(subAdBanner);
			}
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Portrait is requested before the base class builds its views.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		m_this = this;

		// Both controllers start preloading now, so a later Aid or TextAd command can show a
		// dialog right away.
		mAidAdController = new AdController(_MEDIA_CODE_RECT, this);
		mAidAdController.setCreativeStyle(AdController.CreativeStyle.PLAIN_TEXT);
		mAidAdController.startPreloading();
		mAidAdController2 = new AdController(_MEDIA_CODE_RECT_TEXT_ONLY, this);
		mAidAdController2.setCreativeStyle(AdController.CreativeStyle.PLAIN_TEXT);
		mAidAdController2.startPreloading();


		// Native code receives a WeakReference wrapping the activity, not the activity itself.
		init(new WeakReference<moment2>(moment2.this));

		// Created here on the main thread, so queued messages run there and may touch views.
		OFHandler = new Handler(){
            @Override
            public void handleMessage(Message msg){	// オーバーライド

                // Only the open-URL and icon-ad show/hide codes act here; every other what value
                // falls to default.
                switch(msg.what){	// 送信相手かの判別
                case openURLHandler:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                    		Uri.parse(m_open_url)));
                	break;
                case iconAdDisplayHandler:
					m_IconAdMain.setVisibility(View.VISIBLE);
                	break;
                case iconAdHideHandler:
					m_IconAdMain.setVisibility(View.GONE);
                	break;
                default:
                	break;
                }
                super.handleMessage(msg);
			}
		};

		// This full-screen vertical layout is added over the game view and holds the banner at its
		// top.
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_AD_UNIT_ID");
		layout.addView(adView);

		// The icon row wrapper is added after the banner layout, so it draws above it. It starts
		// GONE until an iconAd command shows it.
		m_IconAdMain = new RelativeLayout(this);
		initIconAd();
		m_IconAdMain.addView(m_Asterisk);
		addContentView(m_IconAdMain, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		m_IconAdMain.setVisibility(View.GONE);

		// The exit ad is requested up front and shown on a BackClicked command; its finish button
		// ends the ad, then kills this process.
		mBead = Bead.createExitInstance(exitAdID, Bead.ContentsOrientation.Auto);
		mBead.requestAd(this);
		mBead.setOnFinishClickListener( new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				mBead.endAd();
				//アプリ終了云々
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});

		// The banner request is issued last, after all views are attached.
		adView.loadAd(new AdRequest());

	};



	@Override
	public void showDialog( String pTitle, String pMessage ){
		// Commands arrive with the title command and are matched by substring in this order, so a
		// message holding several keywords takes the first matching branch.
		if(pTitle.equals("command") && pMessage.indexOf("iconAd") >= 0){
			// Expects the form iconAd@flag: iconAd@0 stops loading and hides the row, while
			// iconAd@1 or any other text after the first @ starts loading and shows it. The
			// visibility change goes through OFHandler so it runs on the main thread.
			if(pMessage.split("@")[1].equals("0")){
				if(iconAd != null){
					iconAd.stopLoading();
	                Message msg = new Message();
	                msg.what = iconAdHideHandler;		// 欲しい情報をMessageオブジェクトに保存
	                OFHandler.sendMessage(msg);		// Handlerにセット！

				}
			}else{
				if(iconAd != null){
					iconAd.startLoading();
	                Message msg = new Message();
	                msg.what = iconAdDisplayHandler;		// 欲しい情報をMessageオブジェクトに保存
	                OFHandler.sendMessage(msg);		// Handlerにセット！
				}
			}
		}else if(pTitle.equals("command") && pMessage.indexOf("BackClicked") >= 0){
			// Each ad call below runs on the UI thread through runOnUiThread.
			this.m_this.runOnUiThread(
				new Runnable(){
					@Override
					public void run(){
						if(mBead != null){
							mBead.showAd(m_this);
						}
					}
				}
			);
		}else if(pTitle.equals("command") && pMessage.indexOf("GameFeat") >= 0){
			this.m_this.runOnUiThread(
				new Runnable(){
					@Override
					public void run(){
						GameFeatAppController.show(m_this);
					}
				}
			);
		}else if(pTitle.equals("command") && pMessage.indexOf("Aid") >= 0){
			this.m_this.runOnUiThread(
				new Runnable(){
					@Override
					public void run(){
						// The style is switched from the preloaded plain text to popup image each
						// time, just before showing.
						mAidAdController.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);
						mAidAdController.showDialog(AdController.DialogType.ON_DEMAND);
				}
				}
			);

		}else if(pTitle.equals("command") && pMessage.indexOf("TextAd") >= 0){
			this.m_this.runOnUiThread(
				new Runnable(){
					@Override
					public void run(){
						mAidAdController2.showDialog(AdController.DialogType.ON_DEMAND);
				}
				}
			);

		}else if(pTitle.equals("LINE")){
			this.m_this.runOnUiThread(
				new Runnable(){
					@Override
					public void run(){
		                  // Looks up the LINE package; a NameNotFoundException leads to the alert
		                  // instead of the view intent.
		                  final String appId = "jp.naver.line.android";
		                	try {
		                	getPackageManager().getApplicationInfo(appId, PackageManager.GET_META_DATA);
		                	Intent intent = new Intent();
		                	intent.setAction(Intent.ACTION_VIEW);
		                	intent.setData(Uri.parse("line://msg/text/"+pMessage));
		                	startActivity(intent);
		                	} catch(PackageManager.NameNotFoundException e){
		                		//未インストールの場合
		                		AlertDialog.Builder ad = new AlertDialog.Builder(m_this);
		                		ad.setTitle("LINEで送る");
		                		ad.setMessage("LINEがインストールされていません。");
		                		// The listener does nothing; an AlertDialog button dismisses the
		                		// dialog on click by itself.
		                		ad.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
		                			@Override
		                			public void onClick(DialogInterface dialog, int which){
		                			}
		                		});
		                		AlertDialog alertDialog = ad.create();
		                		alertDialog.show();
		                	}

					}
			});


		}else if(pTitle.equals("Twitter")){
			//パスと文字列分ける
			int str_index = pMessage.indexOf("&&&&&");
			// The message format is text&&&&&path, and the separator has five characters, hence
			// +5. For example, hello&&&&&/sdcard/a.png gives str_index 5, path /sdcard/a.png and
			// tweet text hello.
			final String path = pMessage.substring(str_index + 5);
			final String tweetMessage = pMessage.substring(0, str_index);
			this.m_this.runOnUiThread(
				new Runnable(){
					@Override
					public void run(){
						// Decodes the image at the path and re-encodes it into the public Pictures
						// directory as screenshot.png, replacing any earlier file of that name.
						final Bitmap img = BitmapFactory.decodeFile(path);
                		File dir_external = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                		File file = new File(dir_external, "screenshot.png");
						if (!dir_external.exists()) {
							dir_external.mkdir();
						}

						// ファイル書き込み
						try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
							// Quality 100 has no effect here because PNG is lossless.
							img.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
						} catch (Exception e) {
							Log.e("Debug", e.getMessage());
							// After a write failure it only logs and returns, so no share intent
							// is sent.
							return;
						}
						Uri uri = Uri.fromFile(file);
        				// ACTION_SEND carries the PNG file URI as its stream, and the text gets a
        				// fixed tag appended.
        				Intent it = new Intent(Intent.ACTION_SEND);
        				it.putExtra(Intent.EXTRA_SUBJECT, "");
        				//本文を指定
        				it.putExtra(Intent.EXTRA_TEXT, tweetMessage + " #真冬の育ててイケメン ");
        				it.putExtra(Intent.EXTRA_STREAM, uri);
        				//MIMEType指定
        				it.setType("image/png");
        				m_this.startActivity(it);

					}
				}
			);

		}
	}


}
