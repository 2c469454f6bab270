/*
 * A class with no members, so its instances hold no data and do nothing.
 */
package com.fg.sdk.share;

public class FGShareFacebookContent {
}
