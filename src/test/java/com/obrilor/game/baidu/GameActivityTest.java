/*
 * Launches GameActivity under Robolectric, drives the bridge returned by SDKHelper.getSDKImp, and
 * checks both the SDK class's log and the last line sent to GameNative. The SDK class keeps its
 * answers and its login in static fields that outlive each test. Because of that, each test sets
 * an answer by reflection before the call it should affect. start only launches the activity, and
 * startLoggedIn adds one login.
 */
package com.obrilor.game.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.obrilor.gameutil.GameNative;
import com.obrilor.gameutil.SDKHelper;
import com.obrilor.sdk.ResPlatformUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

// Runs each SDK call from the launcher activity and reads what the stand-ins logged.
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	private ActivityController<GameActivity> mController;
	private SDKHelper.ObrilorSDKImp mImp;
	
	/**
	 * Resets the answers to init 0, login 0 and pay -1; destroy clears any uid left over from the
	 * previous test.
	 */
	@Before
	public void setUp() throws Exception
	{
		answer("initCode", 0);
		answer("loginCode", 0);
		answer("payCode", -1);
		BDGameSDK.destroy();
	}
	
	// Only tests set the SDK stand-in's answers, and fire its listeners as the SDK would.
	private static Field sdk(String name) throws Exception
	{
		Field field = BDGameSDK.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
	
	private static void answer(String name, int code) throws Exception
	{
		sdk(name).setInt(null, code);
	}
	
	/**
	 * Calls the listener the activity registered, with code 0 and no data; if no listener was ever
	 * registered, the field is null and this throws a NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	private static void fire(String listener) throws Exception
	{
		((IResponse<Void>) sdk(listener).get(null)).onResponse(0, "", null);
	}
	
	private static List<String> told(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
	
	private static String gameLast()
	{
		List<String> messages = told(GameNative.TAG);
		// Gives null when nothing has reached the game yet, so a test can assert that no
		// notification was sent.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}
	
	private static String loginSuccess()
	{
		// Read only after the login, because every successful login creates a fresh uid and token.
		return "onLoginSuccess " + BDGameSDK.getLoginUid() + " " + BDGameSDK.getLoginAccessToken();
	}
	
	private void start()
	{
		// setup runs create, start and resume, so initSDK and the resume hook have both run before
		// the bridge is read.
		mController = Robolectric.buildActivity(GameActivity.class).setup();
		mImp = SDKHelper.getSDKImp();
	}
	
	private void startLoggedIn()
	{
		start();
		mImp.sdkDoLogin(0);
	}
	
	@Test
	public void startSetsUpTheSdk()
	{
		start();
		List<String> sdk = told(BDGameSDK.TAG);
		assertTrue(sdk.contains("init 0 YOUR_APP_KEY RELEASE PORTRAIT"));
		assertTrue(sdk.contains("ActivityAdPage onResume"));
		assertNull(gameLast());
	}
	
	/**
	 * While init is failing, login is held back. The next successful init performs it, and a
	 * further init does not log in again, so the uid stays the same.
	 */
	@Test
	public void initFailureKeepsLoginPendingUntilInitSucceeds() throws Exception
	{
		answer("initCode", -5);
		start();
		// The failure reaches the game as code 1 with result -1, not the -5 that the SDK answered.
		assertEquals("onInitSdk DuoKu SDK 1 -1", gameLast());
		mImp.sdkDoLogin(0);
		assertNull(BDGameSDK.getLoginUid());
		
		answer("initCode", 0);
		mImp.initSDK();
		String uid = BDGameSDK.getLoginUid();
		assertEquals(loginSuccess(), gameLast());
		mImp.initSDK();
		assertEquals(uid, BDGameSDK.getLoginUid());
	}
	
	@Test
	public void loginHandsTheUserToTheGame()
	{
		startLoggedIn();
		assertEquals(loginSuccess(), gameLast());
		assertEquals(BDGameSDK.getLoginUid(), SDKHelper.getUserInfo().getUserID());
		assertEquals(BDGameSDK.getLoginAccessToken(), SDKHelper.getUserInfo().getUserToken());
	}
	
	@Test
	public void loginFailureTellsTheGameTheCode() throws Exception
	{
		answer("loginCode", -20);
		startLoggedIn();
		assertEquals("onLoginFailed DuoKu SDK 3 -20", gameLast());
	}
	
	@Test
	public void logoutEndsTheSession()
	{
		startLoggedIn();
		mImp.sdkLoginOut();
		assertNull(BDGameSDK.getLoginUid());
		assertEquals("onLoginout logout ok 2 0", gameLast());
	}
	
	@Test
	public void changeAccountLogsOutAndInAgain()
	{
		startLoggedIn();
		mImp.sdkChangeAccount();
		assertTrue(told(BDGameSDK.TAG).contains("logout"));
		// The SDK log shows the logout, and the game's last notification is the new login with its
		// fresh uid.
		assertEquals(loginSuccess(), gameLast());
	}
	
	private static void click(int button)
	{
		// Idling the main looper after the click lets the dialog's handler, and anything it posts,
		// finish before the asserts run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void quitAsksFirst()
	{
		startLoggedIn();
		mImp.sdkQuitApp();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(loginSuccess(), gameLast());
		
		mImp.sdkQuitApp();
		click(DialogInterface.BUTTON_POSITIVE);
		// Accepting ends the SDK session and sends onQuitApp with no arguments.
		assertNull(BDGameSDK.getLoginUid());
		assertEquals("onQuitApp", gameLast());
	}
	
	@Test
	public void lifecycleReachesTheSdk()
	{
		startLoggedIn();
		mController.pause().stop();
		assertTrue(told(BDGameSDK.TAG).contains("ActivityAdPage onStop"));
		mController.destroy();
		assertNull(BDGameSDK.getLoginUid());
	}
	
	@Test
	public void purchaseBuildsTheOrderFromTheRoleInfo() throws Exception
	{
		start();
		HashMap<String, String> role = new HashMap<String, String>(Map.of("SDK_GAME_SERVERID", "s1", "SDK_GAME_ROLEID", "r9"));
		mImp.sdkCustomAction(1, role);
		mImp.sdkCustomAction(1, role);
		HashMap<String, String> order = new HashMap<String, String>(Map.of("SDK_PURCHASE_PRODUCTNAME", "Gems",
				"SDK_PURCHASE_PRICE", "6", "SDK_PURCHASE_PRODUCTID", "com.obrilor.gem60"));
		
		mImp.sdkPurchase(order);
		List<String> sdk = told(BDGameSDK.TAG);
		// Trace of the order: price 6 becomes 600 cents with ratio 10, and the extra info joins
		// server id s1, the product id's last dot part gem60 and role id r9 with #. The serial
		// varies between runs, so only the tail is matched.
		assertTrue(sdk.get(sdk.size() - 1).endsWith(" Gems 600 10 s1#gem60#r9 -> -1"));
		// Pay answers map to codes as follows: -1 gives 6, 0 gives 4 and -32 gives 5, and the
		// SDK's answer passes through as the result.
		assertEquals("onPurchase DuoKu SDK 6 -1", gameLast());
		answer("payCode", 0);
		mImp.sdkPurchase(order);
		assertEquals("onPurchase DuoKu SDK 4 0", gameLast());
		answer("payCode", -32);
		mImp.sdkPurchase(order);
		assertEquals("onPurchase DuoKu SDK 5 -32", gameLast());
	}
	
	@Test
	public void accountSwitchFromTheFloatingWindowLogsOut() throws Exception
	{
		startLoggedIn();
		// Calling the listener that the activity registered with the SDK must end the session just
		// as sdkLoginOut does.
		fire("sChangeAccountListener");
		assertNull(BDGameSDK.getLoginUid());
		assertEquals("onLoginout logout ok 2 0", gameLast());
	}
	
	@Test
	public void invalidSessionLogsOut() throws Exception
	{
		startLoggedIn();
		fire("sSessionInvalidListener");
		assertNull(BDGameSDK.getLoginUid());
		assertEquals("onLoginout logout ok 2 0", gameLast());
	}
	
	@Test
	public void platformResourcesResolve()
	{
		start();
		GameActivity activity = mController.get();
		// Inflating the layout by its id checks that the ResPlatformUtil ids resolve to a
		// VideoView, a labelled skip button and a drawable.
		View video = activity.getLayoutInflater().inflate(ResPlatformUtil.iVideoViewLayoutResID, null);
		assertTrue(video.findViewById(ResPlatformUtil.iVideoViewResID) instanceof VideoView);
		assertTrue(((Button) video.findViewById(ResPlatformUtil.iVideoSkipBtnResID)).getText().length() > 0);
		assertTrue(activity.getDrawable(ResPlatformUtil.iWebViewCloseResID) != null);
	}
}
