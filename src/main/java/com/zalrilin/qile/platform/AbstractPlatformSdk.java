/*
 * Base implementation of PlatformSdk. It keeps the login session (openId, token, timestamp) and
 * the current role, server and purchase details, and leaves most lifecycle and payment hooks empty
 * for subclasses to override. login stores the credentials and queues LoginGlRunnable on the
 * game's GL thread, and logout clears them and queues LogoutGlRunnable. onEnterServer and
 * onEnterRecharge parse a JSON argument whose fields sit under a nested game object, copy them
 * into the public fields, and then start background tasks or post codes to PlatformHandler. Nearly
 * every path dereferences GameActivity.instance, so that activity must exist first.
 */
package com.zalrilin.qile.platform;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dataeye.tracking.sdk.trackingAPI.DCTrackingAgent;
import com.tencent.bugly.crashreport.CrashReport;
import com.zalrilin.qile.JniHelper;
import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.callback.SdkInitParams;
import com.zalrilin.qile.core.AccountTracker;
import com.zalrilin.qile.core.SdkKeys;
import com.zalrilin.qile.util.DialogUtil;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.ResourceUtil;
import com.zalrilin.qile.util.StringUtil;
import com.zalrilin.qile.util.ThreadPool;
import com.zalrilin.qile.util.TimeUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractPlatformSdk implements PlatformSdk {
    /**
     * Assigned only by resetSession in this class.
     */
    public boolean initialized;
    /**
     * Credentials start as empty strings, and logout and resetSession set them back to empty.
     * onEnterServer treats an empty openId as not logged in.
     */
    public String openId = "";
    public String token = "";
    public String timestamp = "";
    public String channel;
    public String gameOpenId;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String roleVip;
    public String serverId;
    public String serverName;
    public String armyGroupName;
    public String ownGem;
    public String storeId;
    public String storeName;
    public String storePrice;
    public String chargeGem;
    public String additionalGem;
    public String platformExtra;
    /**
     * Set true on entering a server. resetSession and clearInGame clear it, but logout does not.
     */
    public boolean inGame;
    public String sdkVersion;
    /**
     * Receives code 3 after a role level change, 4 when a recharge may proceed, and 5 from
     * refreshUi. Like any no-argument Handler, it binds to the Looper of the thread constructing
     * this object.
     */
    public Handler handler = new PlatformHandler(this);

    public void onTrigger(int i) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onStringResult(int caseNum, String returnStr) {
        // caseNum is ignored. String.valueOf turns a null returnStr into the text "null" rather
        // than leaving the field null.
        roleName = String.valueOf(returnStr);
    }

    @Override
    public void onEvent(int i, String str, int j) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onWindowAttributes(WindowManager.LayoutParams layout) {

    }

    @Override
    public void initSdk(SdkInitParams initParams) {
        // Each third-party service starts only when both of its keys are non-empty. onResume and
        // onPause apply the same DataEye test, and login applies the same Bugly test.
        if (!StringUtil.isEmpty(SdkKeys.dataeyeSign) && !StringUtil.isEmpty(SdkKeys.dataeyeAppKey)) {
            LogUtil.log("AbsPlatformSDK", "执行dataeye初始化app_dataeye_key = " + SdkKeys.dataeyeAppKey + " ,app_dataeye_Sign = " + SdkKeys.dataeyeSign);
            DCTrackingAgent.initWithAppIdAndChannelId(GameActivity.instance, SdkKeys.dataeyeAppKey, SdkKeys.dataeyeSign);
        }

        if (!StringUtil.isEmpty(SdkKeys.buglyAppId) && !StringUtil.isEmpty(SdkKeys.buglyChannel)) {
            LogUtil.log("AbsPlatformSDK", "执行bugly初始化");
            CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(GameActivity.instance);
            userStrategy.setAppChannel(SdkKeys.buglyChannel);
            CrashReport.initCrashReport(GameActivity.instance.getApplicationContext(), SdkKeys.buglyAppId, false, userStrategy);
        }
    }

    @Override
    public void onEnterRecharge(String jsonArg) {
        // parseGameParams returns null for an empty object or unparsable text, and json.toString()
        // sits outside the try. Callers must therefore pass an object that holds the game entry.
        JSONObject json = parseGameParams(jsonArg);
        LogUtil.log("AbsPlatformSDK", "进入充值界面游戏json : " + json.toString());
        try {
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                LogUtil.log("AbsPlatformSDK", "进入充值界面游戏参数 : " + key + " = " + json.getString(key));
            }
            // getString throws JSONException at the first missing key, so fields assigned before
            // it keep their new values and the rest stay unchanged. For example, a missing store
            // price updates channel through storeName but keeps the old price and gem counts.
            channel = json.getString(JniHelper.PARAMS_KEY_CHANNEL);
            gameOpenId = json.getString(JniHelper.PARAMS_KEY_OPEN_ID);
            roleId = json.getString(JniHelper.PARAMS_KEY_ROLE_ID);
            roleName = json.getString(JniHelper.PARAMS_KEY_ROLE_NAME);
            roleLevel = json.getString(JniHelper.PARAMS_KEY_ROLE_LEVEL);
            roleVip = json.getString(JniHelper.PARAMS_KEY_ROLE_VIP);
            serverId = json.getString(JniHelper.PARAMS_KEY_SERVER_ID);
            armyGroupName = json.getString(JniHelper.PARAMS_KEY_ARMY_GROUP_NAME);
            ownGem = json.getString(JniHelper.PARAMS_KEY_OWN_GEM);
            storeId = json.getString(JniHelper.PARAMS_KEY_STORE_ID);
            storeName = json.getString(JniHelper.PARAMS_KEY_STORE_NAME);
            storePrice = json.getString(JniHelper.PARAMS_KEY_STORE_PRICE);
            chargeGem = json.getString(JniHelper.PARAMS_KEY_CHARGE_GEM);
            additionalGem = json.getString(JniHelper.PARAMS_KEY_ADDITIONAL_GEM);
            // A mismatch between the game's open id and the SDK session forces a logout unless a
            // subclass returns false from needsLoginCheck. For example, openId "" after a reset
            // against gameOpenId "abc" logs out, while matching ids post code 4.
            if (!gameOpenId.equals(openId) && needsLoginCheck()) {
                logout();
            } else {
                handler.sendEmptyMessage(4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.log("AbsPlatformSDK", "进入充值界面获取参数异常");
        }
    }

    @Override
    public void onExtraInfo(String s, String s1, String s2, String s3, String s4) {

    }

    public void login(String openId, String token, String timestamp) {
        if (GameActivity.instance.progressDialog != null)
            GameActivity.instance.dismissDialog();
        this.openId = openId;
        this.token = token;
        this.timestamp = timestamp;
        LogUtil.log("AbsPlatformSDK", "SDK登录参数openId = " + openId + " ,token = ***" + " ,timesTamp = " + this.timestamp);
        // runOnGLThread queues the runnable rather than running it here, so it executes later on
        // the game's GL thread, after the credentials above are assigned.
        GameActivity.instance.runOnGLThread(new LoginGlRunnable(this));
        // Account tracking and the Bugly user id are set only for a non-empty openId. An empty
        // login still queues the GL runnable but records nothing here.
        if (!StringUtil.isEmpty(this.openId)) {
            AccountTracker.getInstance(GameActivity.instance).setOpenId(this.openId);
            if (!StringUtil.isEmpty(SdkKeys.buglyAppId) && !StringUtil.isEmpty(SdkKeys.buglyChannel)) {
                CrashReport.setUserId(this.openId);
            }
        }
    }

    @Override
    public void resetSession(boolean physicalInit) {
        // Only the session credentials and the inGame flag are reset; role, server and purchase
        // fields keep their values.
        initialized = physicalInit;
        openId = "";
        token = "";
        timestamp = "";
        inGame = false;
    }

    @Override
    public void onUserCallback(boolean logout, String params) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public JSONObject parseGameParams(String params) {
        JSONObject json = null;
        try {
            JSONObject paramsJson = new JSONObject(params);
            if (paramsJson.length() > 0) {
                // Returns the object stored under the game key. An empty object "{}" skips the
                // lookup, and a parse error or a missing key is caught; each of these cases
                // returns null.
                json = paramsJson.getJSONObject(JniHelper.PARAMS_KEY_GAME);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void checkSession() {
        // The base isAutoLogin always returns false, so every call here logs out unless a subclass
        // overrides isAutoLogin.
        if (!isAutoLogin()) {
            logout();
        }
    }

    @Override
    public void onRoleLevelChanged(int level) {
        // Level 0 is stored as "1" and any other value as its decimal text: 0 gives "1", 5 gives
        // "5" and -1 gives "-1".
        roleLevel = String.valueOf(level).equals("0") ? "1" : String.valueOf(level);
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onPayEvent(int amount, String tranId) {

    }

    @Override
    public void onSaveState(Bundle outState) {
    }

    @Override
    public void onFocusChanged(boolean result) {

    }

    @Override
    public void onLaunch() {
    }

    @Override
    public void setRunningVersion(int runningVersion) {
        JniHelper.static_runningVersion = runningVersion;
    }

    @Override
    public void onEnterServer(String jsonArg) {
        // With no open id, logout runs and an error dialog is shown instead of entering the
        // server.
        if (StringUtil.isEmpty(openId)) {
            logout();
            DialogUtil.show(GameActivity.instance, ResourceUtil.getString(GameActivity.instance, "login_error"));
        } else {
            // inGame is set before parsing, so it stays true even if a required key is missing and
            // the catch below runs.
            inGame = true;
            JSONObject json = parseGameParams(jsonArg);
            LogUtil.log("AbsPlatformSDK", "进入服务器游戏json : " + json.toString());
            try {
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    LogUtil.log("AbsPlatformSDK", "进入服务器获取游戏参数 : " + key + " = " + json.getString(key));
                }
                channel = json.getString(JniHelper.PARAMS_KEY_CHANNEL);
                roleId = json.getString(JniHelper.PARAMS_KEY_ROLE_ID);
                roleName = json.getString(JniHelper.PARAMS_KEY_ROLE_NAME);
                // Applies the same rule as onRoleLevelChanged: a level of "0" is stored as "1".
                roleLevel = json.getString(JniHelper.PARAMS_KEY_ROLE_LEVEL).equals("0") ? "1" : json.getString(JniHelper.PARAMS_KEY_ROLE_LEVEL);
                roleVip = json.getString(JniHelper.PARAMS_KEY_ROLE_VIP);
                serverId = json.getString(JniHelper.PARAMS_KEY_SERVER_ID);
                serverName = json.getString(JniHelper.PARAMS_KEY_SERVER_NAME);
                armyGroupName = json.getString(JniHelper.PARAMS_KEY_ARMY_GROUP_NAME);
                ownGem = json.getString(JniHelper.PARAMS_KEY_OWN_GEM);
                // Reached only after every required field above has parsed. A missing key skips
                // both the version fetch and ServerEnterTask.
                fetchVersion();
                ThreadPool.getExecutor().execute(new ServerEnterTask(this));
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.log("AbsPlatformSDK", "进入服务器获取参数异常");
            }
        }
    }

    private void fetchVersion() {
        // sdkVersion is set to the current timestamp as text before VersionFetchTask is submitted
        // to the shared executor.
        sdkVersion = "" + TimeUtil.getTimestamp();
        ThreadPool.getExecutor().execute(new VersionFetchTask(this));
    }

    @Override
    public void onResume() {
        if (!StringUtil.isEmpty(SdkKeys.dataeyeSign) && !StringUtil.isEmpty(SdkKeys.dataeyeAppKey)) {
            DCTrackingAgent.resume(GameActivity.instance);
        }
    }

    @Override
    public void setDownloadResourcePath(String path) {
        JniHelper.static_downloadResourcePath = path;
    }

    @Override
    public void onPause() {
        if (!StringUtil.isEmpty(SdkKeys.dataeyeSign) && !StringUtil.isEmpty(SdkKeys.dataeyeAppKey)) {
            DCTrackingAgent.pause(GameActivity.instance);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onGameInitFinished() {
        LogUtil.log("AbsPlatformSDK", "game初始化结束");
    }

    @Override
    public boolean needsLoginCheck() {
        // Returning true makes onEnterRecharge log out on an open id mismatch; a subclass
        // returning false lets the recharge continue anyway.
        return true;
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    public boolean isAutoLogin() {
        return false;
    }

    @Override
    public void clearInGame() {
        inGame = false;
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void logout() {
        if (GameActivity.instance.progressDialog != null)
            GameActivity.instance.dismissDialog();
        // Clears only the credentials, leaving inGame and the role fields, then queues
        // LogoutGlRunnable on the GL thread.
        openId = "";
        token = "";
        timestamp = "";
        GameActivity.instance.runOnGLThread(new LogoutGlRunnable(this));
    }

    @Override
    public void onShowPayment() {
    }

    @Override
    public boolean isPayEnabled() {
        return false;
    }

    @Override
    public void onBuy() {

    }

    @Override
    public void onPaymentList() {

    }

    public void refreshUi() {
        // Posts code 5 to PlatformHandler, so handling happens on that handler's Looper thread
        // rather than the caller's.
        handler.sendEmptyMessage(5);
    }
}
