/*
 * An interface with no methods; FGControler keeps the latest instance passed to its setter.
 */
package com.fg.sdk.listener;

public interface FacebookGetAppRequestsFromBeanListener {
}
