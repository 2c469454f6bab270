/*
 * Callback that receives one promotion code string; FGControler stores it and returns it through a
 * getter.
 */
package com.fg.sdk.listener;

public interface FacebookGetPromotionDetailsCodeListener {
	void onResult(String promotionCode);
}
