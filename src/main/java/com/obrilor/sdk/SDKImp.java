/*
 * Adapts the game's SDKHelper interface to the Baidu game SDK and reports every result back to
 * native code through SDKHelper's static sdkCallNative_ methods. initSDK configures and starts the
 * SDK asynchronously and registers the account-switch and session listeners. A login requested
 * before initialization succeeds is remembered in mInitNeedLogin and started from the init
 * callback instead. Role data given to sdkCustomAction is kept in mGameUserInfo so that a later
 * sdkPurchase can build the order's extra info from it.
 */
package com.obrilor.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.obrilor.gameutil.SDKHelper;
import com.obrilor.gameutil.SDKNotifyCode;
import com.obrilor.gameutil.SDKUserInfo;

import java.util.HashMap;
import java.util.UUID;

public class SDKImp implements SDKHelper.ObrilorSDKImp
{
	private Activity		mContext = null;
	private SDKHelper		mSDKHelper = null;
	/**
	 * Set only by a successful init callback; sdkDoLogin checks it to decide between logging in
	 * now and deferring the login.
	 */
	private boolean			mInit = false;
	
	/**
	 * Set when sdkDoLogin runs before init succeeds; the init callback then calls sdkDoLogin(0)
	 * itself.
	 */
	private boolean 		mInitNeedLogin = false;
	/**
	 * Replaced as a whole on each sdkCustomAction call with type 1, and empty until the first such
	 * call.
	 */
	private HashMap<String, String> mGameUserInfo = new HashMap<String, String>();
	
	/**
	 * Created in initSDK; sdkOnResume and sdkOnStop call into it, so initSDK has to run before
	 * either of them.
	 */
	private ActivityAdPage	mActivityAdPage;
	
	//接口调用
	public SDKImp(Activity ctx, SDKHelper helper)
	{
		this.mContext = ctx;
		this.mSDKHelper = helper;
		mInit = false;
	}
	//////////////////////////////////////////////////////////////////////////
	//SDK相关接口
	public void initSDK()   //SDK初始化接口,SDK初始化异步调用
	{
		Log.e("initSDK","initsdk BEGIN");
		
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		mBDGameSDKSetting.setAppID(Constant.AppId); // 设置分配的APPID
		mBDGameSDKSetting.setAppKey(Constant.AppKey); // 设置在平台申请的appKey
		
        mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		
		mBDGameSDKSetting
        .setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);

		/**
		 * 初始化接口。在用户进行登录操作前，应先执行此操作。 初始化失败时通知游戏。
		 */
		BDGameSDK.init(mContext, mBDGameSDKSetting, new IResponse<Void>() {

		 @Override
		 public void onResponse(int resultCode, String resultDesc,
		 Void extraData) {
		 	// Only result code 0 counts as success; the mInit guard turns a repeated success
		 	// callback into a no-op, so a deferred login starts at most once from here.
		 	switch (resultCode) {
			case 0:
				if(!mInit)
				{
					mInit = true;
					if(mInitNeedLogin)
					{
						sdkDoLogin(0);
					}
				}
				break;
			default:
				// Every failure reaches native code with -1, whatever the SDK's own code was; a
				// successful init sends no init notification here.
				SDKHelper.sdkCallNative_onInitSdk("DuoKu SDK",SDKNotifyCode.SDK_NOTIFY_INIT, -1);
			}
		}		 
		});
		
		// The close listener is empty, so closing the ad page triggers nothing in the game.
		mActivityAdPage = new ActivityAdPage(mContext, new ActivityAdPage.Listener() {

            @Override
            public void onClose() {
            	
            }
        });

		// Both listeners are registered right after init is requested, without waiting for the
		// init callback.
		setSuspendWindowChangeAccountListener();

        setSessionInvalidListener();
	}
	
	/**
     * 设置切换帐号监听
     */
    private void setSuspendWindowChangeAccountListener() {
        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc,Void extraData) {
                switch (resultCode) {
                    case 0:
                        // An account switch from the floating window is handled like sdkLoginOut:
                        // the SDK is torn down first, then native code is told the user logged out
                        // with code 0.
                        BDGameSDK.destroy();
                        SDKHelper.sdkCallNative_onLoginout("logout ok", SDKNotifyCode.SDK_NOTIFY_LOGOUT, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    
    /**
     * 设置Session失效的监听器，Session失效时登出
     */
    private void setSessionInvalidListener() {
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc,Void extraData) {
                if(resultCode == 0){ //SessionInvalid 
                    sdkLoginOut();
                }
            }
        });
    }

	
	public void sdkDoLogin(int iType) //登陆接口
	{
		Log.e("initSDK","sdklogin BEGIN");
		
		// Before init succeeds the request is only flagged, and iType is not kept; the replay from
		// the init callback passes 0.
		if (mInit) {
			BDGameSDK.login(new IResponse<Void>() {
				@Override
				public void onResponse(int resultCode, String resultDesc,
						Void extraData) {

					switch (resultCode) {
					case 0:
						// 登录成功，将loginUid和loginAccessToken传给游戏
						SDKUserInfo info = SDKHelper.getUserInfo();
						// The shared SDKUserInfo from SDKHelper is updated in place with the Baidu
						// uid and access token, and then that same object goes to native code.
						info.setUserID(BDGameSDK.getLoginUid());
						info.setUserToken(BDGameSDK.getLoginAccessToken());
						SDKHelper.sdkCallNative_onLoginSuccess(info);
						break;
					default:
						// Any nonzero result is reported as SDK_NOTIFY_CLOSE_LOGIN, passing on the
						// SDK's raw result code.
						SDKHelper.sdkCallNative_onLoginFailed("DuoKu SDK",SDKNotifyCode.SDK_NOTIFY_CLOSE_LOGIN, resultCode);
						break;
					}
				}
			});
		}
		else
		{
			mInitNeedLogin = true;
		}
	}
	
	public void sdkLoginOut()  //登出接口
	{
		// Also reached from the session-invalid listener, so an expired session and an explicit
		// logout send native code the same notification.
		BDGameSDK.destroy();
		SDKHelper.sdkCallNative_onLoginout("logout ok", SDKNotifyCode.SDK_NOTIFY_LOGOUT, 0);
	}
	
	public void sdkChangeAccount()   //切换账号接口
	{
		// Logs out of Baidu first and then starts a fresh login; if init has not succeeded yet,
		// that login is deferred as in sdkDoLogin.
		BDGameSDK.logout();
		sdkDoLogin(0);
	}
	
	public void sdkQuitApp() //退出接口
	{		
		// Asks for confirmation first; cancelling only closes the dialog, while confirming
		// destroys the SDK and then tells native code to quit.
		new AlertDialog.Builder(mContext)
		 .setTitle("退出确认")
		 .setMessage("您确定退出游戏？")
		 .setNegativeButton("取消",
		   new DialogInterface.OnClickListener() {
		 
		    public void onClick(DialogInterface dialog, int which) {
		    	
		    }
		   })
		 .setPositiveButton("确定",
		   new DialogInterface.OnClickListener() {
		 
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	
		    	BDGameSDK.destroy();
				SDKHelper.sdkCallNative_onQuitApp();
		    }
		   })
		 .show();
	}
	
	public void sdkOnStart()
	{
		
	}
	
	public void sdkOnPause()
	{
		
	}
	
	public void sdkOnDestroy()
	{
		// Tears the SDK down when the activity is destroyed, using the same call as logout and
		// quit.
		BDGameSDK.destroy();
	}
	
	public void sdkOnResume()
	{
		mActivityAdPage.onResume();
	}
	
	public void sdkOnStop()
	{
		mActivityAdPage.onStop();
	}
	
	public void sdkExtraProcess(Intent data)
	{
		
	}
	
    public void sdkCustomAction(int iType, HashMap<String, String> mData)
    {
    	if(iType == 1)
    	{
    		// Only type 1 is handled, and other types are ignored; clearing first drops keys that
    		// are missing from the new map.
    		mGameUserInfo.clear();
    		// The caller's map is copied; sdkPurchase reads SDK_GAME_SERVERID and
    		// SDK_GAME_ROLEID from it.
    		mGameUserInfo.putAll(mData);
    	}
    }
	
	//////////////////////////////////////////////////////////////////////////
	//角标相关接口
    public void sdkShowOrHideSprite(boolean bShow)
    {
    	
    }
    
    public void sdkEnterPlatform()
    {
    	
    }
    
    public void sdkPurchase(HashMap<String, String> mData) //支付接口
    {
    	// Each purchase gets a random UUID as its local order number, so paying again for the same
    	// product creates a new order.
    	PayOrderInfo payOrderInfo = new PayOrderInfo();
		UUID uuid = UUID.randomUUID();
        String orderSn = uuid.toString();
        payOrderInfo.setCooperatorOrderSerial(orderSn); // 设置本地生成的订单号
        String strProductName = mData.get("SDK_PURCHASE_PRODUCTNAME");
        payOrderInfo.setProductName(strProductName); // 设置商品名称
        // The price is read as whole yuan and turned into cents, so "6" gives 600; a missing or
        // non-numeric price makes Long.parseLong throw before any order is sent.
        long iPrice = Long.parseLong(mData.get("SDK_PURCHASE_PRICE"));
        payOrderInfo.setTotalPriceCent(iPrice*100); // 设置购买价格(单位：分)
        payOrderInfo.setRatio(10); // 设置游戏币与人民币的比例,如：10，表示1元人民币兑换10个游戏币
        
        String strProductID = mData.get("SDK_PURCHASE_PRODUCTID");
        //取ProductID最后一个"."后面的部分
        int iEndIndex = strProductID.lastIndexOf("."); 
        // If the ID has no ".", lastIndexOf returns -1 and substring(0) keeps the whole ID; for
        // example "pkg.item.gold60" becomes "gold60".
        strProductID = strProductID.substring(iEndIndex+1);
        
        //扩展信息: 服务器ID#商品ID#角色ID
        String strPayDesc = mGameUserInfo.get("SDK_GAME_SERVERID") + "#"
        + strProductID + "#" + mGameUserInfo.get("SDK_GAME_ROLEID");
        // With server 3, product gold60 and role 1001 the extra info is "3#gold60#1001"; if
        // sdkCustomAction has not supplied those keys, string concatenation puts the text null in
        // their place.
        payOrderInfo.setExtInfo(strPayDesc);
        
        BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
            public void onResponse(int resultCode, String resultDesc,
                    PayOrderInfo extraData) {
                // Payment results map to native notifications: 0 is success, -32 is sent as
                // CHARGE_OVER and any other code as CHARGE_FAIL, and the raw code is always passed
                // on.
                switch (resultCode) {
                case 0:
                	SDKHelper.sdkCallNative_onPurchase("DuoKu SDK",SDKNotifyCode.SDK_NOTIFY_CHARGE_SUCCESS, resultCode);		
                    break;
                case -32:
                	SDKHelper.sdkCallNative_onPurchase("DuoKu SDK",SDKNotifyCode.SDK_NOTIFY_CHARGE_OVER, resultCode);	
                    break;
                default:
                	SDKHelper.sdkCallNative_onPurchase("DuoKu SDK",SDKNotifyCode.SDK_NOTIFY_CHARGE_FAIL, resultCode);	
                    break;
                }
            }
        });
    }
}
