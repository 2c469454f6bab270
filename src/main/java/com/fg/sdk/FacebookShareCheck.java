/*
 * Check callback that keeps the share content until onSDKCheck runs. It then converts the content
 * with FGUtil.toExtraJson and opens FgFacebookShareActivity with the result.
 */
package com.fg.sdk;

import android.content.Context;

import com.fg.sdk.plugin.FGPluginActivityHelper;
import com.fg.sdk.plugin.FGSDKCheckListener;
import com.fg.sdk.share.FGShareFacebookContent;
import com.fg.sdk.util.FGUtil;

class FacebookShareCheck implements FGSDKCheckListener {
    private final Context context;
    private final FGShareFacebookContent content;

    FacebookShareCheck(Context context, FGShareFacebookContent content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public void onSDKCheck() {
        FGPluginActivityHelper.startActivity(this.context, "com.fg.platform.activity.FgFacebookShareActivity", FGUtil.toExtraJson(this.content));
    }
}
