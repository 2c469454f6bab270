package com.fg.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's config store, one SharedPreferences file kept for the platform plugin.
 */
public class FGConfigSP {
	private final SharedPreferences sp;

	FGConfigSP(Context context) {
		sp = context.getSharedPreferences("fg_config", Context.MODE_PRIVATE);
	}

	public void setLanguage(String language) {
		sp.edit().putString("language", language).apply();
	}

	public void setVersion(String version) {
		sp.edit().putString("version", version).apply();
	}

	/** type 7: a new role; type 8: a role login. */
	public void setRole(String roleId, String roleName, String serverId, int type) {
		sp.edit().putString("roleId", roleId).putString("roleName", roleName)
				.putString("serverId", serverId).putInt("roleType", type).apply();
	}

	public void clearRole() {
		sp.edit().remove("roleId").remove("roleName").remove("serverId").remove("roleType").apply();
	}
}
