/*
 * Robolectric tests for the AppCTest activity. Each test starts from an activity already taken
 * through setup, then reads the AdLayout container's children by position or the intents recorded
 * by the activity's shadow. They pin the container's child order to the dialog button, the float
 * contents button and the red marquee. Changing that order or adding a view breaks them.
 */
package jp.co.galvetia.appc.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppCTestTest {

	private AppCTest activity;
	private ViewGroup container;

	@Before
	public void setUp() {
		// setup() runs create, start, post-create and resume, so the agreement dialog and the
		// back-button ad area exist before any test body runs.
		activity = Robolectric.buildActivity(AppCTest.class).setup().get();
		container = activity.findViewById(net.selsalio.WinterForbiddenEgg.R.id.AdLayout);
	}

	@Test
	public void startShowsAgreementButtonsAndRedMarquee() {
		// getLatestAlertDialog is the last dialog built, which must still be open after setup with
		// no user input.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Exactly three children are required, so any extra view added to AdLayout fails this
		// test.
		assertEquals(3, container.getChildCount());
		assertEquals("ダイアログ起動", ((Button) container.getChildAt(0)).getText().toString());
		assertEquals("Float Contents スタート！", ((Button) container.getChildAt(1)).getText().toString());
		assertEquals(Color.RED, ((TextView) container.getChildAt(2)).getCurrentTextColor());
	}

	@Test
	public void dialogButtonStartsFloatContentsOnEveryTap() {
		// getNextStartedActivity removes each intent it returns, so the second pass proves the
		// second tap started its own FloatContents screen and did not reuse the first.
		for (int i = 0; i < 2; i++) {
			container.getChildAt(0).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(FloatContents.class.getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void floatContentsButtonStartsPrList() {
		container.getChildAt(1).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		// Only the type extra is checked, and the WebViewActivity stub shows it as its page.
		assertEquals("pr_list", started.getStringExtra("type"));
	}

	@Test
	public void resumePreparesBackButtonAdAreaAndFinishShowsIt() {
		ViewGroup contentRoot = activity.findViewById(android.R.id.content);
		// The back-button ad area is taken as the last child of the content root, because
		// callBackBtnAdAreaInit appends it after the activity's own views.
		View area = contentRoot.getChildAt(contentRoot.getChildCount() - 1);
		assertEquals(View.GONE, area.getVisibility());
		// Robolectric's finish normally marks the activity as finishing, so the false result below
		// requires AppCTest to handle finish itself, showing the ad area instead of closing.
		activity.finish();
		assertEquals(View.VISIBLE, area.getVisibility());
		assertFalse(activity.isFinishing());
	}
}
