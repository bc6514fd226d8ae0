/*
 * Static helpers for server strings: getType reads one JSON key as text, getID parses an integer
 * id, and getConf base64-decodes a string and splices a TaskId field into it, each returning "0",
 * 0 or null on failure.
 */
package cn.lordara.jtang.ui.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringError {

	public static String getType(String strJson, String strKey) {
		try {
			JSONObject jsonobject = new JSONObject(strJson);
			return jsonobject.get(strKey).toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached when the text is not valid JSON or the key is absent, since get throws
		// JSONException in both cases.
		return "0";
	}
	public static int getID(String id) {
		try {
			return Integer.parseInt(id);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0;
		}
	}
	public static String getConf(String adsInfo, int id) {
		try {
			String base64 = AppUtils.getFromBASE64(adsInfo);
			return base64.replace("}", ",\"TaskId\":" + id + "}");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
