/*
 * A class with no members; GameActivity passes a fresh instance to initSdk.
 */
package com.zalrilin.qile.callback;

public class SdkInitParams {
}
