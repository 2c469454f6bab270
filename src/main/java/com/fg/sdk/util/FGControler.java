/*
 * Process-wide SDK state in a singleton built at class load: the current Activity, whether the
 * start check passed, the last SDK dialog, and one slot per game listener. The check activity sets
 * started. FGPluginCheck reads that flag and stores its dialog here for onBackPressed. handlerAD
 * moves the current context with the game's lifecycle codes, and fanGameSaveRoleInfo and Logout
 * write and clear the role in fg_config through FGLib.
 */
package com.fg.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.fg.sdk.FGLib;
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

import java.util.Map;

/**
 * Holds the game's listeners and current context for the platform screens, and whether the SDK
 * has started.
 */
public class FGControler {
	private static final FGControler instance = new FGControler();

	/**
	 * Set by handlerAD on codes 1 and 2, or by setCurrentContext. It is null until then, and again
	 * after the current activity reports code 5.
	 */
	private Context currentContext;
	/**
	 * Defaults to false, so FGPluginCheck shows its not-started dialog until the check activity
	 * stores true.
	 */
	private boolean started;
	/**
	 * Only the latest dialog is kept; storing another drops the old reference without dismissing
	 * it.
	 */
	private Dialog dialog;
	private FanGameStartListener fanGameStartListener;
	private FanGameLoginListener fanGameLoginListener;
	private FanGameCheckServerControlByGameListener fanGameCheckServerControByGameListener;
	private FanGameCheckServerListener fanGameCheckServerListener;
	private FanGameBindListener fanGameBindListener;
	private FanGameMemberListener fanGameMemberListener;
	private FanGameServerListListener fanGameServerListListener;
	private FanGamePayListener fanGamePayListener;
	private FanGameObjectListener fanGameObjectListener;
	private FanGameFacebookGetInvitableFriListener fanGameFacebookGetInvitableFriListener;
	private FanGameFacebookInviteFriendsListener fanGameFacebookInviteFriendsListener;
	private FanGameFacebookShareListener fanGameFacebookShareListener;
	private FacebookGetPromotionDetailsCodeListener facebookGetPromotionDetailsCodeListener;
	private FacebookGetAppRequestsFromBeanListener facebookGetAppRequestsFromBeanListener;
	private FacebookAppInviteListener facebookAppInviteListener;

	public static FGControler getInstance() {
		return instance;
	}

	public Context getCurrentContext() {
		return currentContext;
	}

	public void setCurrentContext(Context currentContext) {
		this.currentContext = currentContext;
	}

	public boolean isStarted() {
		return started;
	}

	public void setStarted(boolean started) {
		this.started = started;
	}

	/** The SDK's own dialog, closed by onBackPressed. */
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	public FanGameStartListener getFanGameStartListener() {
		return fanGameStartListener;
	}

	/**
	 * Replaces any earlier listener, so only the last one registered hears the start result.
	 */
	public void setFanGameStartListener(FanGameStartListener listener) {
		fanGameStartListener = listener;
	}

	/**
	 * Stored for Logout; passing null makes later logouts silent toward the game.
	 */
	public void setFanGameLoginListener(FanGameLoginListener listener) {
		fanGameLoginListener = listener;
	}

	public void setFanGameCheckServerControByGameListener(FanGameCheckServerControlByGameListener listener) {
		fanGameCheckServerControByGameListener = listener;
	}

	public void setFanGameCheckServerListener(FanGameCheckServerListener listener) {
		fanGameCheckServerListener = listener;
	}

	public void setFanGameBindListener(FanGameBindListener listener) {
		fanGameBindListener = listener;
	}

	public void setFanGameMemberListener(FanGameMemberListener listener) {
		fanGameMemberListener = listener;
	}

	public void setFanGameServerListListener(FanGameServerListListener listener) {
		fanGameServerListListener = listener;
	}

	public void setFanGamePayListener(FanGamePayListener listener) {
		fanGamePayListener = listener;
	}

	public void setFanGameObjectListener(FanGameObjectListener listener) {
		fanGameObjectListener = listener;
	}

	public void setFanGameFacebookGetInvitableFriListener(FanGameFacebookGetInvitableFriListener listener) {
		fanGameFacebookGetInvitableFriListener = listener;
	}

	public void setFanGameFacebookInviteFriendsListener(FanGameFacebookInviteFriendsListener listener) {
		fanGameFacebookInviteFriendsListener = listener;
	}

	public void setFanGameFacebookShareListener(FanGameFacebookShareListener listener) {
		fanGameFacebookShareListener = listener;
	}

	public FacebookGetPromotionDetailsCodeListener getFacebookGetPromotionDetailsCodeListener() {
		return facebookGetPromotionDetailsCodeListener;
	}

	public void setFacebookGetPromotionDetailsCodeListener(FacebookGetPromotionDetailsCodeListener listener) {
		facebookGetPromotionDetailsCodeListener = listener;
	}

	public void setFacebookGetAppRequestsFromBeanListener(FacebookGetAppRequestsFromBeanListener listener) {
		facebookGetAppRequestsFromBeanListener = listener;
	}

	public void setFacebookAppInviteListener(FacebookAppInviteListener listener) {
		facebookAppInviteListener = listener;
	}

	/** Records the role for the platform: type 7 for a new role, 8 for a role login. */
	public void fanGameSaveRoleInfo(Activity activity, String roleId, String roleName, String serverId, int type) {
		FGDebug.debugs(activity, "fanGameSaveRoleInfo", new Object[][]{{"roleId", roleId}, {"serverId", serverId}, {"type", type}});
		// Each FGConfigSP opens the same fg_config preferences, and apply() makes the values
		// readable in memory at once.
		FGLib.getInstance().getConfigSP(activity).setRole(roleId, roleName, serverId, type);
	}

	public void Logout(Context context) {
		// The role is cleared first, so onLogout already sees no role in fg_config; language and
		// version are kept.
		FGLib.getInstance().getConfigSP(context).clearRole();
		// With no listener the role is still cleared; only the callback is skipped.
		if (fanGameLoginListener != null) {
			fanGameLoginListener.onLogout();
		}
	}

	/** Codes 1-5: the game's onStart, onResume, onPause, onStop, onDestroy; 6: an event. */
	public void handlerAD(Activity activity, int code, Map<String, Object> params) {
		// Every code is logged, including 3, 4 and 6, which change no state here.
		FGDebug.debugs(activity, "handlerAD", new Object[][]{{"code", code}, {"params", params}});
		// The last activity to start or resume becomes current. Example: code 1 for activity A,
		// then code 2 for activity B, leaves B current.
		if (code == 1 || code == 2) {
			currentContext = activity;
		} else if (code == 5 && currentContext == activity) {
			currentContext = null;
		}
	}

	/**
	 * True means the back press was used to close the SDK's dialog. False means no dialog was
	 * stored or it is already closed.
	 */
	public boolean onBackPressed() {
		if (dialog != null && dialog.isShowing()) {
			// The reference stays after dismissal, so a second press sees isShowing false and
			// returns false.
			dialog.dismiss();
			return true;
		}
		return false;
	}
}
