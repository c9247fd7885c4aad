/*
 * Stand-in for the weather service's server, which can't be had. It answers, on 127.0.0.1, what
 * the com.go.weather client (stubs/src) and BrowseCityTask ask: the city guide, city search, the
 * nearest city and a city's weather, computed from cities.txt beside this file.
 * Standalone: java stubs/server/com/go/weather/server/WeatherServer.java PORT [DATA_FILE]
 * (from the project's root; port 0 takes a free one). In-process: start(port) and stop().
 *
 * Answers are JSON; an empty answer is 204, a bad parameter 400, an unknown path 404.
 * - /weather/guide/continent, /country?continentid=, /state?countryid=: [{"id":1,"name":..}]
 * - /weather/guide/cities?stateid=[&alphabet=L]: [{"id":"110101","name":..}], L the English
 *   name's first letter
 * - /weather/search?key=[&page=N]: {"matched":CITY,"cities":[CITY..],"page":N,"pages":M}, the
 *   city named exactly the key as "matched" (page 1 only), the other cities whose city, state or
 *   country name holds the key, PAGE_SIZE a page
 * - /weather/location?lat=&lng=: the nearest CITY within NEAR_KM
 * - /weather/now?cityid=: {"id","name","current","high","low","type","pop","forecast":[DAY..]}
 *   with DAY {"type","high","low","pop"}, today first, FORECAST_DAYS days
 * CITY is {"id","name","stateid","state","countryid","country"}. Every request may add lang=; a
 * "zh" one gives the Chinese names. Temperatures are in °F, chance of rain in %, weather types
 * 2 sunny, 3 rain, 4 cloudy, 5 snow, 6 overcast, 7 thunderstorm, 8 clear (night).
 */
package com.go.weather.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class WeatherServer implements HttpHandler {
	static final String DATA = "stubs/server/com/go/weather/server/cities.txt";
	static final int PAGE_SIZE = 5;
	static final double NEAR_KM = 300;
	static final int FORECAST_DAYS = 5;

	private static HttpServer sServer;

	/** One record of the data file. */
	static class Place {
		String mKind;
		String mId;
		String mParent;
		String mName;
		String mZhName;
		double mLat;
		double mLng;
		double mUtcOffset;
		// January high, low, July high, low, January rain, July rain
		double[] mReadings = new double[6];
	}

	/** Temperatures and chance of rain of one day. */
	static class Day {
		double mHigh;
		double mLow;
		int mPop;
		int mType;
	}

	private final List<Place> mPlaces = new ArrayList<Place>();

	WeatherServer(String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|");
			Place p = new Place();
			p.mKind = f[0];
			p.mId = f[1];
			if (p.mKind.equals("continent")) {
				p.mName = f[2];
			} else {
				p.mParent = f[2];
				p.mName = f[3];
				p.mZhName = f[4].equals("-") ? null : f[4];
			}
			if (p.mKind.equals("city")) {
				p.mLat = Double.parseDouble(f[5]);
				p.mLng = Double.parseDouble(f[6]);
				p.mUtcOffset = Double.parseDouble(f[7]);
				for (int i = 0; i < 6; i++) {
					p.mReadings[i] = Double.parseDouble(f[8 + i]);
				}
			}
			mPlaces.add(p);
		}
	}

	/** Starts the server on 127.0.0.1 with the data file under the project's root; returns its port. */
	public static int start(int port) throws IOException {
		return start(port, DATA);
	}

	public static synchronized int start(int port, String dataFile) throws IOException {
		stop();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new WeatherServer(dataFile));
		server.start();
		sServer = server;
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (sServer != null) {
			sServer.stop(0);
			sServer = null;
		}
	}

	public static void main(String[] args) throws IOException {
		int port = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DATA);
		System.out.println("Weather server on http://127.0.0.1:" + port);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		int code = 200;
		String body = null;
		try {
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
			boolean zh = q.containsKey("lang") && q.get("lang").startsWith("zh");
			switch (exchange.getRequestURI().getPath()) {
			case "/weather/guide/continent":
				body = guide(children("continent", null), zh, false);
				break;
			case "/weather/guide/country":
				body = guide(children("country", need(q, "continentid")), zh, false);
				break;
			case "/weather/guide/state":
				body = guide(children("state", need(q, "countryid")), zh, false);
				break;
			case "/weather/guide/cities":
				List<Place> cities = children("city", need(q, "stateid"));
				String letter = q.get("alphabet");
				if (letter != null) {
					for (int i = cities.size() - 1; i >= 0; i--) {
						if (!cities.get(i).mName.toUpperCase(Locale.ROOT).startsWith(letter.toUpperCase(Locale.ROOT))) {
							cities.remove(i);
						}
					}
				}
				body = guide(cities, zh, true);
				break;
			case "/weather/search":
				body = search(need(q, "key"), q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1, zh);
				break;
			case "/weather/location":
				body = nearest(Double.parseDouble(need(q, "lat")), Double.parseDouble(need(q, "lng")), zh);
				break;
			case "/weather/now":
				Place city = find("city", need(q, "cityid"));
				body = city == null ? null : weather(city, System.currentTimeMillis(), zh);
				break;
			default:
				code = 404;
			}
		} catch (IllegalArgumentException e) {
			code = 400;
		}
		if (code == 200 && body == null) {
			code = 204;
		}
		byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String need(Map<String, String> q, String name) {
		String value = q.get(name);
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException(name);
		}
		return value;
	}

	private List<Place> children(String kind, String parent) {
		List<Place> list = new ArrayList<Place>();
		for (Place p : mPlaces) {
			if (p.mKind.equals(kind) && (parent == null || parent.equals(p.mParent))) {
				list.add(p);
			}
		}
		return list;
	}

	private Place find(String kind, String id) {
		for (Place p : mPlaces) {
			if (p.mKind.equals(kind) && p.mId.equals(id)) {
				return p;
			}
		}
		return null;
	}

	private static String name(Place p, boolean zh) {
		return zh && p.mZhName != null ? p.mZhName : p.mName;
	}

	/** A guide level: ids as numbers, except the cities' ids, which are text. Null when empty. */
	private static String guide(List<Place> places, boolean zh, boolean textIds) {
		if (places.isEmpty()) {
			return null;
		}
		StringBuilder out = new StringBuilder("[");
		for (Place p : places) {
			out.append(out.length() > 1 ? "," : "").append("{\"id\":")
					.append(textIds ? quote(p.mId) : p.mId).append(",\"name\":")
					.append(quote(name(p, zh))).append('}');
		}
		return out.append(']').toString();
	}

	private String city(Place city, boolean zh) {
		Place state = find("state", city.mParent);
		Place country = find("country", state.mParent);
		return "{\"id\":" + quote(city.mId) + ",\"name\":" + quote(name(city, zh)) + ",\"stateid\":"
				+ quote(state.mId) + ",\"state\":" + quote(name(state, zh)) + ",\"countryid\":"
				+ quote(country.mId) + ",\"country\":" + quote(name(country, zh)) + "}";
	}

	private static boolean holds(Place p, String key) {
		return p.mName.toLowerCase(Locale.ROOT).contains(key) || (p.mZhName != null && p.mZhName.contains(key));
	}

	private static boolean named(Place p, String key) {
		return p.mName.equalsIgnoreCase(key) || key.equals(p.mZhName);
	}

	private String search(String key, int page, boolean zh) {
		String lower = key.trim().toLowerCase(Locale.ROOT);
		Place matched = null;
		List<Place> cities = new ArrayList<Place>();
		for (Place city : children("city", null)) {
			Place state = find("state", city.mParent);
			Place country = find("country", state.mParent);
			if (matched == null && named(city, key.trim())) {
				matched = city;
			} else if (holds(city, lower) || holds(state, lower) || holds(country, lower)) {
				cities.add(city);
			}
		}
		if (matched == null && cities.isEmpty()) {
			return null;
		}
		int pages = Math.max(1, (cities.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		if (page < 1 || page > pages) {
			return null;
		}
		StringBuilder out = new StringBuilder("{");
		if (matched != null && page == 1) {
			out.append("\"matched\":").append(city(matched, zh)).append(',');
		}
		out.append("\"cities\":[");
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(cities.size(), page * PAGE_SIZE); i++) {
			out.append(i > (page - 1) * PAGE_SIZE ? "," : "").append(city(cities.get(i), zh));
		}
		return out.append("],\"page\":").append(page).append(",\"pages\":").append(pages).append('}').toString();
	}

	/** The nearest city by great-circle distance, or null when none is within NEAR_KM. */
	private String nearest(double lat, double lng, boolean zh) {
		Place best = null;
		double bestKm = NEAR_KM;
		for (Place city : children("city", null)) {
			double dLat = Math.toRadians(city.mLat - lat);
			double dLng = Math.toRadians(city.mLng - lng);
			double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
					* Math.cos(Math.toRadians(city.mLat)) * Math.pow(Math.sin(dLng / 2), 2);
			double km = 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(a)));
			if (km <= bestKm) {
				best = city;
				bestKm = km;
			}
		}
		return best == null ? null : city(best, zh);
	}

	/**
	 * A day's readings: the January and July normals joined by a cosine over the year (coldest
	 * mid-January), moved by up to 5 °F and 25 points of rain by a draw seeded with the city and
	 * the day, so that each day keeps its weather.
	 */
	static Day day(Place city, long epochDay) {
		double[] r = city.mReadings;
		int dayOfYear = LocalDate.ofEpochDay(epochDay).getDayOfYear();
		double s = (1 - Math.cos(2 * Math.PI * (dayOfYear - 15) / 365.25)) / 2;
		Random random = new Random((city.mId.hashCode() * 100003L + epochDay) * 0x9E3779B97F4A7C15L);
		double shift = (random.nextDouble() * 2 - 1) * 5;
		Day day = new Day();
		day.mHigh = round(r[0] + (r[2] - r[0]) * s + shift);
		day.mLow = round(Math.min(r[1] + (r[3] - r[1]) * s + shift, day.mHigh - 2));
		double pop = r[4] + (r[5] - r[4]) * s + (random.nextDouble() * 2 - 1) * 25;
		day.mPop = (int) Math.round(Math.max(0, Math.min(100, pop)));
		if (day.mPop >= 60) {
			day.mType = day.mHigh <= 34 ? 5 : day.mHigh >= 80 ? 7 : 3;
		} else if (day.mPop >= 45) {
			day.mType = 6;
		} else if (day.mPop >= 25) {
			day.mType = 4;
		} else {
			day.mType = 2;
		}
		return day;
	}

	/**
	 * The weather at the given moment, in the city's own time: the temperature rises from the
	 * day's low at 5:00 to its high at 15:00 and falls back by the next 5:00; a sunny type is
	 * clear from 19:00 to 6:00.
	 */
	String weather(Place city, long millis, boolean zh) {
		long local = millis + Math.round(city.mUtcOffset * 3600000);
		long epochDay = Math.floorDiv(local, 86400000L);
		double hour = Math.floorMod(local, 86400000L) / 3600000.0;
		Day today = day(city, epochDay);
		double current;
		if (hour >= 5 && hour <= 15) {
			current = today.mLow + (today.mHigh - today.mLow) * (1 - Math.cos(Math.PI * (hour - 5) / 10)) / 2;
		} else {
			Day from = hour < 5 ? day(city, epochDay - 1) : today;
			Day to = hour < 5 ? today : day(city, epochDay + 1);
			double part = ((hour + 24 - 15) % 24) / 14;
			current = from.mHigh - (from.mHigh - to.mLow) * (1 - Math.cos(Math.PI * part)) / 2;
		}
		int type = today.mType == 2 && (hour < 6 || hour >= 19) ? 8 : today.mType;
		StringBuilder out = new StringBuilder("{\"id\":").append(quote(city.mId)).append(",\"name\":")
				.append(quote(name(city, zh))).append(",\"current\":").append(round(current))
				.append(",\"high\":").append(today.mHigh).append(",\"low\":").append(today.mLow)
				.append(",\"type\":").append(type).append(",\"pop\":").append(today.mPop)
				.append(",\"forecast\":[");
		for (int i = 0; i < FORECAST_DAYS; i++) {
			Day day = day(city, epochDay + i);
			out.append(i > 0 ? "," : "").append("{\"type\":").append(day.mType).append(",\"high\":")
					.append(day.mHigh).append(",\"low\":").append(day.mLow).append(",\"pop\":")
					.append(day.mPop).append('}');
		}
		return out.append("]}").toString();
	}

	private static double round(double value) {
		return Math.round(value * 10) / 10.0;
	}

	private static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				out.append('\\');
			}
			out.append(c);
		}
		return out.append('"').toString();
	}
}
