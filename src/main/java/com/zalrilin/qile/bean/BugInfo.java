/*
 * A plain holder of two public strings: a bug message and its time.
 */
package com.zalrilin.qile.bean;

public class BugInfo {
	public String bugMsg;
	public String bugTime;
}
