/*
 * Robolectric tests for the moment2 activity, which is driven as the engine drives it, through
 * showDialog(title, message). A title of "command" carries a command name in the message, while
 * other titles name a share target and carry its text. Private static methods are called by
 * reflection. After each call the main looper is idled, so posted work has finished before
 * anything is asserted. Started activities are read one at a time from the activity's shadow.
 */
package net.selsalio.WinterForbiddenEgg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class moment2Test {

	private moment2 activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(moment2.class).setup().get();
	}

	/**
	 * Finds a declared static method by exact name and parameter types and opens it to reflection,
	 * since it may be private, then invokes it with a null receiver. A wrong name or wrong types
	 * throws NoSuchMethodException and fails the test. Idling afterwards runs whatever the call
	 * posted to the main thread before the result is returned.
	 */
	private Object callStatic(String name, Class<?>[] types, Object... args) throws Exception {
		Method method = moment2.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		Object result = method.invoke(null, args);
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/**
	 * Idling after showDialog means views changed or dialogs shown by posted handling are in place
	 * before the caller asserts.
	 */
	private void command(String title, String message) {
		activity.showDialog(title, message);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the oldest unread started intent and removes it, or null once none is left.
	 */
	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsBannerAndHiddenIconRow() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 of the content root is the view set in the engine activity's onCreate. Child 1
		// is the layout added after it, and the banner must be that layout's first child.
		assertTrue(((ViewGroup) content.getChildAt(1)).getChildAt(0) instanceof AdView);
		assertEquals(View.GONE, activity.m_IconAdMain.getVisibility());
		// The icon row starts hidden, and its first child must hold four cells, one per Asterisk
		// inflation.
		assertEquals(4, ((ViewGroup) activity.m_IconAdMain.getChildAt(0)).getChildCount());
	}

	@Test
	public void openURLViewsTheUrl() throws Exception {
		callStatic("openURL", new Class<?>[] {String.class}, "http://localhost/egg");
		Intent started = nextStarted();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://localhost/egg"), started.getData());
	}

	@Test
	public void iconAdCommandShowsAndHidesTheLoadingRow() {
		// The cell is fetched before the commands so both checks use the same view. iconAd@1 shows
		// the row and, through the loader stub, the cell. iconAd@0 hides the row with GONE but
		// leaves the cell INVISIBLE.
		View cell = activity.m_IconAdMain.findViewById(R.id.ad);
		command("command", "iconAd@1");
		assertEquals(View.VISIBLE, activity.m_IconAdMain.getVisibility());
		assertEquals(View.VISIBLE, cell.getVisibility());
		command("command", "iconAd@0");
		assertEquals(View.GONE, activity.m_IconAdMain.getVisibility());
		assertEquals(View.INVISIBLE, cell.getVisibility());
	}

	@Test
	public void backClickedShowsExitAdWhoseFinishKillsTheProcess() {
		command("command", "BackClicked");
		AlertDialog exitAd = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exitAd.isShowing());
		// The exit dialog's view is the finish button from the Bead stub. Clicking it runs the
		// listener moment2 set, which must both dismiss the dialog and kill the process.
		shadowOf(exitAd).getView().performClick();
		assertFalse(exitAd.isShowing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void gameFeatShowsTheWall() {
		command("command", "GameFeat");
		assertEquals("GameFeat", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void aidShowsPopupImageAndTextAdShowsPlainText() {
		command("command", "Aid");
		// The AID stub titles its dialog with the media code and puts the creative style in the
		// message, so each pair shows which controller and style the command chose.
		assertEquals("YOUR_AID_MEDIA_CODE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("POPUP_IMAGE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		command("command", "TextAd");
		assertEquals("YOUR_AID_TEXT_MEDIA_CODE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("PLAIN_TEXT", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void lineSendsTheTextWhenInstalled() {
		PackageInfo line = new PackageInfo();
		line.packageName = "jp.naver.line.android";
		// Registering a package of that name makes the installed check succeed. The message text
		// must then end up as the last path segment of the started intent's data URI.
		shadowOf(activity.getPackageManager()).installPackage(line);
		command("LINE", "hello");
		assertEquals(Uri.parse("line://msg/text/hello"), nextStarted().getData());
	}

	@Test
	public void lineAlertsWhenNotInstalled() {
		command("LINE", "hello");
		// With no such package, nothing may start, and the alert text is compared verbatim.
		assertNull(nextStarted());
		assertEquals("LINEがインストールされていません。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void twitterSharesTheScreenshot() {
		// The message joins the tweet text and an image path with &&&&&. The screenshot must still
		// be written as screenshot.png in the public pictures folder even though that path does
		// not exist here, and only the text's prefix is checked.
		command("Twitter", "hi&&&&&/x/a.png");
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "screenshot.png");
		assertTrue(file.isFile());
		Intent started = nextStarted();
		assertEquals(Intent.ACTION_SEND, started.getAction());
		assertEquals("image/png", started.getType());
		assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).startsWith("hi"));
		assertEquals(Uri.fromFile(file), started.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void twitterSharesNothingWhenTheFileCannotBeWritten() {
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// A directory created at the screenshot's path makes writing the file fail. mkdirs returns
		// true only if it created the directory, which proves the path was free beforehand.
		assertTrue(new File(pictures, "screenshot.png").mkdirs());
		command("Twitter", "hi&&&&&/x/a.png");
		assertNull(nextStarted());
	}

	@Test
	public void funrevoUUIDAndIDAreNewOnEachCall() throws Exception {
		// Both methods must return a different value on each call. UUID.fromString throws on a
		// malformed value, so the first value must also be a valid UUID string.
		for (String name : new String[] {"funrevoUUID", "funrevoID"}) {
			String first = (String) callStatic(name, new Class<?>[0]);
			assertNotEquals(first, callStatic(name, new Class<?>[0]));
			UUID.fromString(first);
		}
	}
}
