/*
 * Check callback that opens FgRetrieveGuestAccountPanelActivity with the map given at
 * construction. It keeps a reference to that map, so entries added before onSDKCheck runs are
 * included.
 */
package com.fg.sdk;

import android.content.Context;

import com.fg.sdk.plugin.FGPluginActivityHelper;
import com.fg.sdk.plugin.FGSDKCheckListener;

import java.util.HashMap;

class RetrieveGuestAccountCheck implements FGSDKCheckListener {
    private final Context context;
    private final HashMap map;

    RetrieveGuestAccountCheck(Context context, HashMap map) {
        this.context = context;
        this.map = map;
    }

    @Override
    public void onSDKCheck() {
        FGPluginActivityHelper.startActivity(this.context, "com.fg.platform.activity.FgRetrieveGuestAccountPanelActivity", this.map);
    }
}
