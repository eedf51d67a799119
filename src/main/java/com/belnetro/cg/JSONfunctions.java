package com.belnetro.cg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Fetches a JSON object from the story server.
 */
public class JSONfunctions {

	/**
	 * An HTTP GET of url, its body parsed as a JSONObject. A failed request or parse is logged and
	 * gives an empty object, so the caller's getJSONArray throws JSONException and skips that stage.
	 */
	public static JSONObject getJSONfromURL(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						connection.getInputStream(), "UTF-8"));
				StringBuilder body = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					body.append(line).append('\n');
				}
				return new JSONObject(body.toString());
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			Log.e("log_tag", "Error fetching " + url + ": " + e.toString());
			return new JSONObject();
		}
	}
}
