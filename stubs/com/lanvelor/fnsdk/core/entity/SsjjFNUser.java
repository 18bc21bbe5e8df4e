// Stand-in for the channel's SDK, not the SDK itself: the signed-in account.
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {
	public String name;
	public String uid;
	public String ext;
}
