/*
 * Blocking HTTP GET helpers that return a response body as text, as parsed JSON or as raw bytes.
 * fetchJson builds on fetchText. Each helper sets the same User-Agent header and reports failure
 * by printing the stack trace and returning null instead of throwing, so callers must check for
 * null.
 */
package app.scene;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import l2.i_2;

public class HttpUtils {
	/**
	 * Returns null when the status is anything but 200, or when opening, connecting or reading
	 * throws.
	 */
	public static String fetchText (String urlString) {
		String response = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection connection = (HttpURLConnection)url.openConnection();
			connection.addRequestProperty("User-Agent", "Mozilla/5.0");
			connection.connect();

			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;

			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

			StringBuilder builder = new StringBuilder();
			String line;
			// readLine drops line terminators, so lines are joined with nothing between them: a
			// body "a\nb" comes back as "ab".
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}

			reader.close();
			response = builder.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * The URL and response go to i_2.a.log before the null check, so failed fetches are logged
	 * too. Returns null on a failed fetch or when parsing throws.
	 */
	public static JsonValue fetchJson (String urlString) {
		String response = fetchText(urlString);
		i_2.a.log("", urlString);
		i_2.a.log("", response);
		if (response == null) return null;
		try {
			JsonReader parser = new JsonReader();
			return parser.parse(response);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Reads the body in 1024-byte chunks into a ByteArrayOutputStream until read returns -1. An
	 * error status makes getInputStream throw, and that exception, like any other here, leads to a
	 * null result.
	 */
	public static byte[] fetchBytes (String urlString) {
		byte[] bytes = null;
		int bytesread;

		try {
			int BUFFER_SIZE = 1024;
			URL url = new URL(urlString);
			HttpURLConnection connection = (HttpURLConnection)url.openConnection();
			connection.addRequestProperty("User-Agent", "Mozilla/5.0");
			connection.connect();

			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();

			byte[] buf = new byte[BUFFER_SIZE];
			while ((bytesread = in.read(buf, 0, BUFFER_SIZE)) != -1) {
				bo.write(buf, 0, bytesread);
			}
			bo.flush();

			bytes = bo.toByteArray();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}
}
