/*
 * Hosts the activity outside Unity. play sets it up from the launch intent, hands it to
 * AndroidSide, then replays a calls file line by line through call, printing each result or
 * exception. call resolves each line's name by reflection up the activity's class chain and
 * finally in AndroidSide, converting arguments by parameter type.
 */
package com.torrano.unity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start, run only by name (-Dtest=UnityHost): starts the launcher activity as the Unity player
 * does, calls by name the methods of the calls file -Dunity.calls (a name and its arguments a line,
 * tab-separated) and prints what each returns. Names the activity lacks are AndroidSide's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnityHost {
	@Test
	public void play() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torrano.unity");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		AndroidSide.setUp(controller.get());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("unity.calls")))) {
			if (line.trim().isEmpty())
				continue;
			// The -1 limit keeps trailing empty arguments, so a name followed by a single tab
			// passes one empty string.
			String[] call = line.split("\t", -1);
			try {
				// idle runs any work the call posted before the result is printed.
				Object result = call(controller.get(), call);
				AndroidSide.idle();
				if (result != null)
					System.out.println(call[0] + " returned " + result);
				AndroidSide.started();
			} catch (Exception e) {
				// Reflection wraps the method's own exception, so its cause is printed. A bad int
				// argument or a missing name has no cause and prints as itself.
				System.out.println(call[0] + " threw " + (e.getCause() != null ? e.getCause() : e));
			}
		}
		controller.pause().stop().destroy();
	}

	/** Finds the method by name and argument count, and turns each argument into its parameter's type. */
	static Object call(Object target, String[] call) throws Exception {
		// The search walks from the runtime class up through its superclasses. Once past Object, c
		// becomes null and the search turns to AndroidSide, which ends it.
		for (Class<?> c = target.getClass(); ; c = c.getSuperclass()) {
			if (c == null)
				c = AndroidSide.class;
			for (Method m : c.getDeclaredMethods()) {
				Class<?>[] types = m.getParameterTypes();
				// Matching uses only the name and argument count. An overload is chosen by its
				// number of arguments, and among overloads with the same count the first one
				// listed wins.
				if (!m.getName().equals(call[0]) || types.length != call.length - 1)
					continue;
				Object[] args = new Object[types.length];
				for (int i = 0; i < types.length; i++)
					args[i] = types[i] == int.class ? (Object) Integer.parseInt(call[i + 1]) : call[i + 1];
				// setAccessible lets private and protected methods be called too.
				m.setAccessible(true);
				return m.invoke(target, args);
			}
			if (c == AndroidSide.class)
				throw new NoSuchMethodException(call[0]);
		}
	}
}
