/*
 * Receives the Facebook deferred app-link result. When both the data and its promotion code are
 * non-null, it logs the code and passes it to the promotion-code listener that FGControler holds.
 */
package com.fg.sdk;

import android.util.Log;

import com.facebook.applinks.AppLinkData;
import com.fg.sdk.util.FGControler;

class DeferredAppLinkHandler implements AppLinkData.CompletionHandler {
    DeferredAppLinkHandler() {
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData data) {
        if (data != null) {
            String promotionCode = data.getPromotionCode();
            if (promotionCode != null) {
                Log.i("GDSDK", "onDeferredAppLinkDataFetched: " + promotionCode);
                FGControler.getInstance().getFacebookGetPromotionDetailsCodeListener().onResult(promotionCode);
            }
        }

    }
}
