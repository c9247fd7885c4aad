/*
 * Stand-in for the weather client library's HTTP request (com.go.weather, which can't be had): a
 * GET of a URL with query parameters, sent with HttpURLConnection.
 */
package com.go.weather.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

public class HttpRequest {
	private static final int TIMEOUT_MS = 15000;

	private final String mUrl;
	private final StringBuilder mQuery = new StringBuilder();
	private boolean mUseCaches = true;

	public HttpRequest(String url) {
		mUrl = url;
	}

	public void addParam(String name, String value) {
		try {
			mQuery.append(mQuery.length() == 0 ? '?' : '&').append(URLEncoder.encode(name, "UTF-8"))
					.append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The language of the answer, e.g. "en_US", sent as the parameter "lang". */
	public void setLocale(Context context, String locale) {
		addParam("lang", locale);
	}

	/** False asks every cache on the way for a fresh answer. */
	public void setUseCaches(boolean useCaches) {
		mUseCaches = useCaches;
	}

	/**
	 * Sends the request on the calling thread (not the main one) and sets the result: OK with the
	 * answer's text, EMPTY for an answer without content (204), SERVER_ERROR for another HTTP code,
	 * TIMEOUT, or NETWORK_ERROR when the server can't be reached.
	 */
	public void send(HttpResult result) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(mUrl + mQuery).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setUseCaches(mUseCaches);
			if (!mUseCaches) {
				connection.setRequestProperty("Cache-Control", "no-cache");
			}
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				String content = read(connection.getInputStream());
				result.setContent(content.length() == 0 ? null : content);
				result.setStatus(content.length() == 0 ? HttpResult.EMPTY : HttpResult.OK);
			} else {
				result.setStatus(code == HttpURLConnection.HTTP_NO_CONTENT ? HttpResult.EMPTY : HttpResult.SERVER_ERROR);
			}
		} catch (SocketTimeoutException e) {
			result.setStatus(HttpResult.TIMEOUT);
		} catch (IOException e) {
			result.setStatus(HttpResult.NETWORK_ERROR);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toString("UTF-8");
	}
}
