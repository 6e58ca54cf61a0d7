package com.bravara.utils;

import org.json.JSONObject;

public class StringUtils {

	/** 取JSON对象中的值，没有该值时返回"" */
	public static String avoidJsonNotContainArg(JSONObject object, String name) {
		return object.optString(name, "");
	}
}
