/*
 * Check callback that keeps a context and invite content from construction. When onSDKCheck runs,
 * it converts the content with FGUtil.toExtraJson and opens FgFacebookAppInviteActivity with the
 * result.
 */
package com.fg.sdk;

import android.content.Context;

import com.fg.sdk.invite.FGFacebookAppInviteContent;
import com.fg.sdk.plugin.FGPluginActivityHelper;
import com.fg.sdk.plugin.FGSDKCheckListener;
import com.fg.sdk.util.FGUtil;

class FacebookAppInviteCheck implements FGSDKCheckListener{
    private final Context context;
    private final FGFacebookAppInviteContent content;

    FacebookAppInviteCheck(Context context, FGFacebookAppInviteContent content){
        this.context = context;
        this.content = content;
    }

    @Override
    public void onSDKCheck() {
        FGPluginActivityHelper.startActivity(this.context,"com.fg.platform.activity.FgFacebookAppInviteActivity", FGUtil.toExtraJson(this.content));
    }
}
