/*
 * Converts objects to and from JSON with one shared Gson instance.
 */
package com.garsatro.helper.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON through Gson. Null in gives null out.
 */
public class G {

	private static final Gson mGson = new Gson();

	public static String toJson(Object obj) {
		return obj == null ? null : mGson.toJson(obj);
	}

	public static <T> T toObject(String json, Class<T> clazz) {
		return mGson.fromJson(json, clazz);
	}

	public static <T> List<T> toList(String json, Class<T> clazz) {
		// Builds the runtime type List<clazz> so Gson makes elements of clazz rather than generic
		// maps.
		return mGson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
	}
}
