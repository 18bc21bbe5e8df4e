// Stand-in for the channel's SDK, not the SDK itself: the helper the other stand-in classes share.
// It prints one line for each call that reaches the SDK, and reads the comma-separated fnsdk.*
// system properties at call time.
package com.lanvelor.fnsdk.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StandIn {
	/** Prints the call and its arguments on one line, e.g. "SsjjFNSDK logRoleLevel 10 s1". */
	public static void print(String call, Object... args) {
		StringBuilder line = new StringBuilder(call);
		for (Object arg : args)
			line.append(' ').append(arg);
		System.out.println(line);
	}

	/** The comma-separated values of the property; an empty list when it is unset. */
	public static List<String> list(String property) {
		List<String> values = new ArrayList<String>();
		String s = System.getProperty(property);
		if (s != null && s.length() > 0)
			values.addAll(Arrays.asList(s.split(",")));
		return values;
	}
}
