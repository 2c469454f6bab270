/*
 * An enum with no constants, so null is the only value any variable of it can hold.
 */
package com.fg.sdk.invite;

public enum FGGetFBFriendsMode {
}
