/*
 * Holds server endpoint URLs in static fields. init takes the first entry of the list as the base,
 * builds every endpoint from it, then runs ServerInitTask on the shared thread pool. A null or
 * empty list shows an error dialog and leaves every field unchanged; entries after the first are
 * ignored.
 */
package com.zalrilin.qile.server;

import android.content.Context;

import com.zalrilin.qile.util.DialogUtil;
import com.zalrilin.qile.util.ResourceUtil;
import com.zalrilin.qile.util.ThreadPool;

import java.util.ArrayList;

public class ServerConfig {
    public static String logUrl;
    public static String userDevUrl;
    public static String userDeviceUrl;
    public static String roleInfoUrl;
    public static String userDataUrl;
    public static String channelVersionUrl;
    public static String pushContentUrl;
    public static String baseUrl;

    public static void init(Context context, ArrayList<String> urls) {
        if (urls == null || urls.size() < 1) {
            DialogUtil.show(context, ResourceUtil.getString(context, "check_server_error"));
            return;
        }
        baseUrl = urls.get(0);
        buildUrls();
        ThreadPool.getExecutor().execute(new ServerInitTask(context));
    }

    static void buildUrls() {
        logUrl = baseUrl + "/qile/server/downLog.php";
        // Five %s placeholders follow channel_key, imei, devid, mac and link, in that order;
        // channelVersionUrl below has two.
        userDevUrl = baseUrl + "/qile/server/userDev.php?key=YOUR_API_KEY&channel_key=%s&imei=%s&devid=%s&mac=%s&link=%s";
        userDeviceUrl = baseUrl + "/qile/server/userDeviced.php?key=YOUR_EVENT_KEY&type=1";
        roleInfoUrl = baseUrl + "/service/role_info";
        channelVersionUrl = baseUrl + "/qile/server/getChannelVersion.php?key=YOUR_API_KEY&channel_key=%s&version=%s";
        // Ends with an empty type_id value, so the id must be appended to the end of this string.
        pushContentUrl = baseUrl + "/qile/server/getPushContent.php?key=YOUR_API_KEY&type_id=";
        // Paths are appended without checking for a slash, so a base ending in a slash yields a
        // double slash, as in B//service/userData.
        userDataUrl = baseUrl + "/service/userData";
        // The intranet test server serves userData on a separate port
        if (ServerConfig.baseUrl.contains("10.21.210.29:88"))
            ServerConfig.userDataUrl = "http://10.21.210.29:8088/service/userData";
    }
}
