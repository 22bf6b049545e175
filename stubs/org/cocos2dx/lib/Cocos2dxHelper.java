/*
 * Stand-in for the cocos2d-x engine's Cocos2dxHelper (the engine is not rebuilt): it keeps the
 * integer values that the game stores under a key, such as the player's "gold", while the app runs.
 */
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxHelper {

	/**
	 * These values are held in memory only, whereas the engine's class stores them in
	 * SharedPreferences.
	 */
	private static final Map<String, Integer> values = new HashMap<>();

	public static int getIntegerForKey(String key, int defaultValue) {
		Integer value = values.get(key);
		return value == null ? defaultValue : value;
	}

	public static void setIntegerForKey(String key, int value) {
		values.put(key, value);
	}
}
