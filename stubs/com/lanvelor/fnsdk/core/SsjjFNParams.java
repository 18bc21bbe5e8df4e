// Stand-in for the channel's SDK, not the SDK itself: named values passed to and answered by
// invoke.
package com.lanvelor.fnsdk.core;

import java.util.HashMap;

public class SsjjFNParams {
	final HashMap<String, Object> map = new HashMap<String, Object>();

	public void add(String key, String value) {
		map.put(key, value);
	}

	public void putObj(String key, Object value) {
		map.put(key, value);
	}

	public String get(String key) {
		return (String) map.get(key);
	}
}
