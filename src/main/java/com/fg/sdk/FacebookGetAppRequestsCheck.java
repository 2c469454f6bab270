/*
 * Check callback that holds only a context. When onSDKCheck runs, it opens
 * FgFacebookGetAppRequestsActivity with no parameters.
 */
package com.fg.sdk;

import android.content.Context;

import com.fg.sdk.plugin.FGPluginActivityHelper;
import com.fg.sdk.plugin.FGSDKCheckListener;

class FacebookGetAppRequestsCheck implements FGSDKCheckListener {
    private final Context context;

    FacebookGetAppRequestsCheck(Context context){
        this.context = context;
    }

    @Override
    public void onSDKCheck() {
        FGPluginActivityHelper.startActivity(this.context,"com.fg.platform.activity.FgFacebookGetAppRequestsActivity");
    }
}
