/*
 * Static entry points a game calls to reach login, payment, server-check, account and Facebook
 * screens, plus hooks for the activity lifecycle, the back key and role records. Most methods
 * follow one pattern: register the caller's listener and context on the FGControler singleton,
 * wrap the launch of a named plugin activity in an FGSDKCheckListener, and give it to a new
 * FGPluginCheck whose show() is called. The activity starts only when that check calls onSDKCheck,
 * and registering first means the listener is already in place before the launched screen can
 * report back. Startup, role, event and lifecycle calls skip the check and go straight to
 * FGControler or startActivity.
 */
package com.fg.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.fg.sdk.activity.FgCheckVersionActivity;
import com.fg.sdk.invite.FGFacebookAppInviteContent;
import com.fg.sdk.invite.FGFacebookInviteFrisContent;
import com.fg.sdk.invite.FGGetFBFriendsMode;
import com.fg.sdk.listener.FacebookAppInviteListener;
import com.fg.sdk.listener.FacebookGetAppRequestsFromBeanListener;
import com.fg.sdk.listener.FacebookGetPromotionDetailsCodeListener;
import com.fg.sdk.listener.FanGameBindListener;
import com.fg.sdk.listener.FanGameCheckServerControlByGameListener;
import com.fg.sdk.listener.FanGameCheckServerListener;
import com.fg.sdk.listener.FanGameFacebookGetInvitableFriListener;
import com.fg.sdk.listener.FanGameFacebookInviteFriendsListener;
import com.fg.sdk.listener.FanGameFacebookShareListener;
import com.fg.sdk.listener.FanGameLoginListener;
import com.fg.sdk.listener.FanGameMemberListener;
import com.fg.sdk.listener.FanGameObjectListener;
import com.fg.sdk.listener.FanGamePayListener;
import com.fg.sdk.listener.FanGameServerListListener;
import com.fg.sdk.listener.FanGameStartListener;
import com.fg.sdk.plugin.FGPluginActivityHelper;
import com.fg.sdk.plugin.FGPluginCheck;
import com.fg.sdk.plugin.FGSDKCheckListener;
import com.fg.sdk.share.FGShareFacebookContent;
import com.fg.sdk.util.FGCSUitl;
import com.fg.sdk.util.FGControler;
import com.fg.sdk.util.FGDebug;
import com.fg.sdk.util.FGUtil;
import com.fg.sdk.util.ResLoader;

import java.util.HashMap;
import java.util.Map;

public class FGSDK {

	/** The constant SESSION_ID_ACTION . */
	public static final String SESSION_ID_ACTION = "com.fg.session.action";
	
	private static final String TAG = "GDSDK";


	/**
	 * 粉丝小屋开始——外网走此接口
	 *
	 * @param context the context
	 * @param listener the FanGame start listener
	 */
	public static void fanGameStart(final Context context, final FanGameStartListener listener) {
		// 设置启动listener
		FGControler.getInstance().setFanGameStartListener(listener);
		// Unlike most entry points, this one skips FGPluginCheck and starts FgCheckVersionActivity
		// at once. The listener, context and language are all written before startActivity, so
		// they are in place when that screen is created.
		FGControler.getInstance().setCurrentContext(context);
		// 开始时候料传递一个语言参数过去
		FGLib.getInstance().getConfigSP(context).setLanguage(ResLoader.getString(context, "fg_language"));
		Intent intent = new Intent(context, FgCheckVersionActivity.class);
		context.startActivity(intent);

	}

	/**
	 * 粉丝小屋登陆
	 *
	 * @param context the context
	 * @param listener the fan game login listener
	 */
	public static void fanGameLogin(final Context context, final FanGameLoginListener listener) {
		// 设置登陆listener
		FGControler.getInstance().setFanGameLoginListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		// The launch sits inside the callback, so nothing opens unless FGPluginCheck invokes
		// onSDKCheck. An empty map is passed as the panel's parameters.
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgPanelActivity",
						new HashMap());
			}
		});
		fanGameCheck.show();
	}

	/**
	 * 后端校验礼包码——走此接口
	 * @param context the context
	 * @param paramsMap
	 */
	public static void fanGameCheckServer(final Context context, final HashMap<String, String> paramsMap, final FanGameCheckServerControlByGameListener listener) {
		// This overload sits beside the FanGameCheckServerListener version below, and the
		// listener's static type picks which activity opens. A bare null listener makes the call
		// ambiguous, so it does not compile.
		FGDebug.debugs(context, "fanGameCheckServer", new Object[][]{{"paramsMap", paramsMap}});
		FGControler.getInstance().setFanGameCheckServerControByGameListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				// paramsMap is captured by reference and read only when the callback runs. Changes
				// the caller makes to the map before then are seen by the launched activity.
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgCheckServerControlByGameActivity",
						paramsMap);
			}
		});
		fanGameCheck.show();

	}

	/**
	 * 粉丝小屋---------绑定功能接口
	 * @param context
	 * @param listener
	 */
	public static void fanGameBind(final Context context,final FanGameBindListener listener){
		FGControler.getInstance().setFanGameBindListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		// The only parameter is "type" set to "1". RetrieveGuestAccountCheck passes this same map
		// on to FgRetrieveGuestAccountPanelActivity.
		final HashMap paramsMap = new HashMap();
		paramsMap.put("type", "1");
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new RetrieveGuestAccountCheck(context, paramsMap));
		fanGameCheck.show();
	}
	
	/**
	 * 粉丝小屋---------会员中心接口
	 * @param context
	 * @param memberlistener 会员中心回调
	 * @param bindListener 用户点击绑定账号后，返回是否绑定成功
	 */
	public static void fanGameMemberCenter(final Context context,final FanGameMemberListener memberlistener,
                                           final FanGameBindListener bindListener){
		FGDebug.debugs(context, "fanGameMemberCenter", new Object[][]{{"paramsMap", ""}});
		FGControler.getInstance().setFanGameMemberListener(memberlistener);
		// The bind listener goes through the same setter that fanGameBind uses, so the
		// member-center panel and the bind call share that registration.
		FGControler.getInstance().setFanGameBindListener(bindListener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {

				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgRetrieveAccountPanelActivity",
						new HashMap());
			}
		});
		fanGameCheck.show();
	}

	/**
	 * Same flow as the overload above, but it registers through setFanGameCheckServerListener and
	 * opens FgCheckServerActivity instead of FgCheckServerControlByGameActivity.
	 */
	public static void fanGameCheckServer(final Context context, final HashMap<String, String> paramsMap, final FanGameCheckServerListener listener) {
		FGDebug.debugs(context, "fanGameCheckServer", new Object[][]{{"paramsMap", paramsMap}});
		FGControler.getInstance().setFanGameCheckServerListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgCheckServerActivity",
						paramsMap);
			}
		});
		fanGameCheck.show();
	}

	/**
	 * 获取服务器列表——走此接口
	 * @param context the context
	 * @param paramsMap 参数
	 */
	private static void fanGameServerList(final Context context, final HashMap<String, String> paramsMap , final FanGameServerListListener listener) {
		FGDebug.debugs(context, "fanGameServerList", new Object[][]{{"paramsMap", paramsMap}});
		// The server-list listener is registered before the check, so it is set before
		// FgServerListActivity can start.
		FGControler.getInstance().setFanGameServerListListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgServerListActivity",
						paramsMap);
			}
		});
		fanGameCheck.show();
	}

	/**
	 * 内部充值——走此接口
	 * @param context the context
	 * @param paramsMap 参数
	 * @param listener 支付回调
	 */
	public static void fanGamePay(final Context context, final HashMap<String, String> paramsMap, final FanGamePayListener listener) {
		FGDebug.debugs(context, "fanGamePay", new Object[][]{{"paramsMap", paramsMap}});
		// fanGamePay, fanGamePayAli, fanGamePayWechat and fanGameSinglePay all register through
		// setFanGamePayListener and differ only in the activity they launch. Ali and WeChat also
		// reuse the "fanGamePay" debug label, so their logs read like this method's.
		FGControler.getInstance().setFanGamePayListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgPayActivity", paramsMap);
			}
		});
		fanGameCheck.show();
	}
	/**
	 * 支付宝充值---------走此接口
	 * @param context the context
	 * @param paramsMap 参数
	 * @param listener 支付回调
	 */
	public static void fanGamePayAli(final Context context,final HashMap<String, String> paramsMap, final FanGamePayListener listener) {
		FGDebug.debugs(context, "fanGamePay", new Object[][]{{"paramsMap", paramsMap}});
		FGControler.getInstance().setFanGamePayListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgAliPayActivity", paramsMap);
			}
		});
		fanGameCheck.show();

	}
	/**
	 * 微信充值---------走此接口
	 * @param context the context
	 * @param paramsMap 参数
	 * @param listener 支付回调
	 */
	public static void fanGamePayWechat(final Context context,final HashMap<String, String> paramsMap, final FanGamePayListener listener) {
		FGDebug.debugs(context, "fanGamePay", new Object[][]{{"paramsMap", paramsMap}});
		FGControler.getInstance().setFanGamePayListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context,
						"com.fg.platform.activity.FgWeChatPayActivity", paramsMap);
			}
		});
		fanGameCheck.show();
	}
	
	/**
	 * 用户在游戏内创建新角色时，调用此接口，记录角色信息
	 *
	 * @param context the context
	 * @param roleId 必填	角色ID
	 * @param roleName 必填	角色名
	 */
	public static void fanGameNewRoleName(final Activity context,String roleId,String roleName){
		// Both role methods end in FGControler.fanGameSaveRoleInfo. This one fixes the server id
		// and passes 7, while fanGameSaveRoleName takes the server id from the caller and passes
		// 8.
		FGControler.getInstance().fanGameSaveRoleInfo(context, roleId, roleName, "1", 7);//默认角色所在服是1，即第一个服
	}
	/**
	 * 用户在游戏内创建新角色时，调用此接口，记录角色信息
	 *
	 * @param context the context
	 * @param roleId 必填	角色ID
	 * @param roleName 必填	角色名
	 * @param serverId 必填	服务器id（填上服务器id，否则获取不到角色列表）
	 */
	public static void fanGameSaveRoleName(final Activity context,String roleId,String roleName,String serverId){
		// The serverId given here is passed unchanged; the Javadoc notes that the role list cannot
		// be fetched without it.
		FGControler.getInstance().fanGameSaveRoleInfo(context, roleId, roleName, serverId, 8);//游戏在角色登录游戏的时候调用
	}

	/**
	 * 内部充值(异：走谷歌支付)——走此接口
	 * @param context the context
	 * @param paramsMap 参数
	 * @param listener 支付回调
	 */
	public static void fanGameSinglePay(final Context context, final HashMap<String, String> paramsMap, final FanGamePayListener listener) {
		FGDebug.debugs(context, "fanGameSinglePay", new Object[][]{{"paramsMap", paramsMap}});
		// The pay listener is registered through the same setter as the other pay methods; only
		// the activity, FgSingleGooglePlayActivity, differs.
		FGControler.getInstance().setFanGamePayListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgSingleGooglePlayActivity",
						paramsMap);
			}
		});
		fanGameCheck.show();
	}

	/**
	 * 按类名启动插件界面——走此接口
	 * @param context the context
	 * @param className 要启动的Activity类名
	 * @param paramsMap 参数
	 */
	private static void fanGameObject(final Context context, final String className, final HashMap<String, String> paramsMap, final FanGameObjectListener listener) {
		// The caller chooses the screen by its fully qualified class name. The name is only logged
		// here and handed to FGPluginActivityHelper, not checked.
		FGDebug.debugs(context, "fanGameObject", new Object[]{"className", className}, new Object[]{"paramsMap", paramsMap});
		FGControler.getInstance().setFanGameObjectListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context, className, paramsMap);
			}
		});
		fanGameCheck.show();
	}

	/**
	 * 粉丝小屋登出
	 *
	 * @param context the context
	 */
	public static void fanGameLogout(final Context context) {
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				// Logout opens no screen. The callback calls FGControler.Logout directly, and no
				// listener is registered for it.
				FGControler.getInstance().Logout(context);
			}
		});
		fanGameCheck.show();
	}

	/**
	 * 粉丝小屋子独立登录
	 */
	public static void fanGameSynLogin(final Context context) {
		// The map starts empty and is logged that way. isControlByGame is put only inside the
		// callback, so the "synLogin end" log shows it and the "synLogin start" log does not.
		final HashMap paramsMap = new HashMap();
		FGDebug.debugs(context, "synLogin start", new Object[][]{{"paramsMap", paramsMap}});
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				paramsMap.put("isControlByGame", "true");
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgSynActivity",
						paramsMap);
				FGDebug.debugs(context, "synLogin end", new Object[][]{{"paramsMap", paramsMap}});
			}
		});
		fanGameCheck.show();
		// After show() returns, this blocks the calling thread for 500 ms. If the sleep is
		// interrupted, the stack trace is printed and the method returns normally.
		try {
			Thread.sleep(500);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 粉丝小屋Facebook获取可邀请好友列表
	 *
	 * @param context the context
	 */
	@Deprecated
	private static void gamederamerFacebookInvitableFriendList(final Context context, final FanGameFacebookGetInvitableFriListener listener) {
		// Opens FgFacebookGetInvitableFriActivity with no parameters, while facebookGetFriList
		// opens the same activity with the mode as extras.
		FGControler.getInstance().setFanGameFacebookGetInvitableFriListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgFacebookGetInvitableFriActivity");
			}
		});
		fanGameCheck.show();
	}

	/**
	 * 粉丝小屋Facebook获取可邀请好友列表
	 *
	 * @param context the context
	 * @param listener the fan game facebook get friends listener
	 */
	private static void facebookGetFriList(final Context context, final FGGetFBFriendsMode mode, final FanGameFacebookGetInvitableFriListener listener) {
		FGDebug.debugs(context, "gamedemaerFBGetFriList", new Object[][]{{"GetFBFriendsMode", mode}});
		FGControler.getInstance().setFanGameFacebookGetInvitableFriListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				// The mode is converted by FGUtil.toExtraJsonWithEnumToString when the callback
				// runs, not when facebookGetFriList is called.
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgFacebookGetInvitableFriActivity",
						FGUtil.toExtraJsonWithEnumToString(mode));
			}
		});
		fanGameCheck.show();
	}

	private static void facebookGetPromotionDetailsCode(final Context context, final FacebookGetPromotionDetailsCodeListener listener) {
		// The listener must be registered before the fetch, because DeferredAppLinkHandler reads
		// it back from FGControler when the data arrives. The Facebook SDK is initialized first if
		// it is not already, and no context is set on FGControler here.
		FGControler.getInstance().setFacebookGetPromotionDetailsCodeListener(listener);

		if (!FacebookSdk.isInitialized()) {
			FacebookSdk.sdkInitialize(context);
		}
		AppLinkData.fetchDeferredAppLinkData(context,
				new DeferredAppLinkHandler());
	}

	/**
	 * 粉丝小屋Facebook通过邀请好友列表邀请好友
	 *
	 * @param context the context
	 */
	private static void gamederamerFacebookInviteWithFriends(final Context context, final FGFacebookInviteFrisContent content, final FanGameFacebookInviteFriendsListener listener) {
		FGDebug.debugs(context, "gamederamerFacebookInviteWithFriends", new Object[][]{{"GDFacebookInviteFrisContent", content}});
		FGControler.getInstance().setFanGameFacebookInviteFriendsListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				// The content is serialized with FGUtil.toExtraJson only inside the callback, so
				// any change to the content object before the check passes is included.
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgFacebookInviteFriendsActivity",
						FGUtil.toExtraJson(content));
			}
		});
		fanGameCheck.show();
	}

	/**
	 * 粉丝小屋Facebook分享
	 *
	 * @param context the context
	 */
	private static void fanGameFacebookShare(final Context context, final FGShareFacebookContent content, final FanGameFacebookShareListener listener) {
		FGDebug.debugs(context, "fanGameFacebookShare", new Object[][]{{"GDShareFacebookContent", content}});
		FGControler.getInstance().setFanGameFacebookShareListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		// Here the launch is done by a named FGSDKCheckListener that keeps the context and share
		// content in final fields until onSDKCheck runs.
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FacebookShareCheck(context, content));
		fanGameCheck.show();
	}


	/**
	 * facebook 统计frdAppRequests功能
	 * @param context
	 */
	private static void faceBookGetAppRequests(final Context context, final FacebookGetAppRequestsFromBeanListener listener){
		FGControler.getInstance().setFacebookGetAppRequestsFromBeanListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		// FacebookGetAppRequestsCheck keeps only the context and launches with no parameters.
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FacebookGetAppRequestsCheck(context));
		fanGameCheck.show();
	}


	/**
	 * facebook app邀请功能
	 * @param context
	 */
	private static void faceBookAppInvite(final Context context, final FGFacebookAppInviteContent content, final FacebookAppInviteListener listener){
		FGDebug.debugs(context, "fanGameFBAppInvite", new Object[][]{{"FacebookAppInviteContent", content}});
		FGControler.getInstance().setFacebookAppInviteListener(listener);
		FGControler.getInstance().setCurrentContext(context);
		// FacebookAppInviteCheck holds the invite content and serializes it only when the check
		// calls back.
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FacebookAppInviteCheck(context, content));
		fanGameCheck.show();
	}


	/**
	 * 粉丝小屋发送事件
	 *
	 * @param activity the activity
	 * @param event    事件名
	 * @param mapEvent mapEvent 事件参数
	 */
	private static void fanGameEvent(final Activity activity, final String event, final Map<String, Object> mapEvent) {
		// The activity, event name and event map are packed under fixed keys and sent to handlerAD
		// with code 6. The lifecycle hooks below call the same method with codes 1 to 5 and no
		// map.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("activity", activity);
		paramsMap.put("event", event);
		paramsMap.put("mapEvent", mapEvent);
		FGControler.getInstance().handlerAD(activity, 6, paramsMap);
	}

	/**
	 * 粉丝小屋CS后台管理类
	 *
	 * @param context the context
	 * @return the FG cs uitl
	 */
	private static FGCSUitl fanGameCs(final Context context) {
		FGControler.getInstance().setCurrentContext(context);
		// A new FGCSUitl is built on each call, after the context is set on FGControler.
		return new FGCSUitl(context);
	}

	/**
	 * Checks if is purchase(走此接口)
	 *
	 * @param context the context
	 */
	public static void fanGameCheckPurchase(final Context context) {
		FGControler.getInstance().setCurrentContext(context);
		// No listener is registered; only the context is set before the check opens
		// FgCheckPurchaseActivity.
		FGPluginCheck fanGameCheck = new FGPluginCheck(context, new FGSDKCheckListener() {
			@Override
			public void onSDKCheck() {
				FGPluginActivityHelper.startActivity(context, "com.fg.platform.activity.FgCheckPurchaseActivity");
			}
		});
		fanGameCheck.show();
	}

	/**
	 * Invoked when the child activity is started. <br>
	 * 粉丝小屋onStart，必须在onCreate之后调用(后续无需调用即子游戏不需要写此代码)
	 *
	 * @param activity the activity
	 */
	public static void onStart(Activity activity) {
		// Each lifecycle hook passes its own code to handlerAD with a null map: onStart 1,
		// onResume 2, onPause 3, onStop 4 and onDestroy 5.
		FGControler.getInstance().handlerAD(activity, 1, null);
	}

	/**
	 * 当子活动继续时调用 <br>
	 * 粉丝小屋onResume，必须在onCreate之后调用(后续无需调用即子游戏不需要写此代码)
	 *
	 * @param activity the activity
	 */
	public static void onResume(Activity activity) {
		FGControler.getInstance().handlerAD(activity, 2, null);
	}

	/**
	 * 当小活动暂停时调用。 <br>
	 * 粉丝小屋onPause，必须在onCreate之后调用(后续无需调用即子游戏不需要写此代码)
	 *
	 * @param activity the activity
	 */
	public static void onPause(Activity activity) {
		FGControler.getInstance().handlerAD(activity, 3, null);
	}

	/**
	 * 当子活动不再可见时调用。 <br>
	 * 粉丝小屋onStop，必须在onCreate之后调用(后续无需调用即子游戏不需要写此代码)
	 *
	 * @param activity the activity
	 */
	public static void onStop(Activity activity) {
		FGControler.getInstance().handlerAD(activity, 4, null);
	}

	/**
	 * 子游戏的物理返回按键<br>
	 * 在Activity中重写onBackPressed()方法调用--返回true表示SKD已经做处理不需要游戏再处理，返回false游戏可以做处理
	 * @return boolean
	 */
	public static boolean onBackPressed(){
		// Returns FGControler's answer unchanged. Unlike the other hooks, it takes no activity and
		// does not go through handlerAD.
		return FGControler.getInstance().onBackPressed();
	}

	/**
	 * 当子活动销毁时调用<br>
	 * 粉丝小屋onDestroy，必须在onCreate之后调用(后续无需调用即子游戏不需要写此代码)
	 *
	 * @param activity the activity
	 */
	public static void onDestroy(Activity activity) {
		// Code 5 is the last of the five lifecycle codes, and like the others it passes no
		// parameter map.
		FGControler.getInstance().handlerAD(activity, 5, null);
	}

}
//-----粉丝小屋使用---end---
