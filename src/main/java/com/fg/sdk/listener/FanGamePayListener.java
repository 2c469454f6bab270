/*
 * An interface with no methods; FGControler's setter stores the most recent instance it is given.
 */
package com.fg.sdk.listener;

public interface FanGamePayListener {
}
