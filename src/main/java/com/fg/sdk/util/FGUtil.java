/*
 * Turns SDK objects into single intent-extra strings. An object becomes a flat JSON object of its
 * public fields, inherited ones included, and an enum constant becomes its name as a quoted JSON
 * string.
 */
package com.fg.sdk.util;

import com.fg.sdk.invite.FGGetFBFriendsMode;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FGUtil {
	/** The object's public fields as a JSON string, for one intent extra. */
	public static String toExtraJson(Object object) {
		Map<String, Object> fields = new HashMap<String, Object>();
		for (Field field : object.getClass().getFields()) {
			try {
				// String.valueOf turns a null field into the text null.
				fields.put(field.getName(), String.valueOf(field.get(object)));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return new JSONObject(fields).toString();
	}

	public static String toExtraJsonWithEnumToString(FGGetFBFriendsMode mode) {
		return JSONObject.quote(mode.name());
	}
}
