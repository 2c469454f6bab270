/*
 * Holds only constants and shared statics. The PARAMS_KEY_ strings are exact JSON field names, and
 * the two static values are plain mutable fields with no accessors.
 */
package com.zalrilin.qile;

/**
 * The keys of the JSON that the game sends, and the values the game reads back.
 */
public class JniHelper {
	/**
	 * Keys are used exactly as written, and case counts, so roleId and roleid are different keys.
	 */
	public static final String PARAMS_KEY_GAME = "game";
	public static final String PARAMS_KEY_CHANNEL = "channel";
	public static final String PARAMS_KEY_OPEN_ID = "openId";
	public static final String PARAMS_KEY_ROLE_ID = "roleId";
	public static final String PARAMS_KEY_ROLE_NAME = "roleName";
	public static final String PARAMS_KEY_ROLE_LEVEL = "roleLevel";
	public static final String PARAMS_KEY_ROLE_VIP = "roleVip";
	public static final String PARAMS_KEY_SERVER_ID = "serverId";
	public static final String PARAMS_KEY_SERVER_NAME = "serverName";
	public static final String PARAMS_KEY_ARMY_GROUP_NAME = "armyGroupName";
	public static final String PARAMS_KEY_OWN_GEM = "ownGem";
	public static final String PARAMS_KEY_STORE_ID = "storeId";
	public static final String PARAMS_KEY_STORE_NAME = "storeName";
	public static final String PARAMS_KEY_STORE_PRICE = "storePrice";
	public static final String PARAMS_KEY_CHARGE_GEM = "chargeGem";
	public static final String PARAMS_KEY_ADDITIONAL_GEM = "additionalGem";

	/**
	 * Starts at 0 and is one value for the whole process, with no synchronisation around reads or
	 * writes.
	 */
	public static int static_runningVersion;
	/**
	 * Null until something assigns a path.
	 */
	public static String static_downloadResourcePath;
}
