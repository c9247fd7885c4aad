/*
 * Parses the config lazily, on the first call to getCoverInfo or getStateMap, and load can be
 * called again to read it anew (EventThread does this off the main thread). The parse walks the
 * XML with a stack of the objects whose elements are still open, so each new element is attached
 * by reflection to the object of the element enclosing it. All methods share the instance's lock,
 * so a reader waits while a reload runs and then sees both new results together.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.sytadex.go.launcherex.theme.cover.util.LogUtil;
import com.sytadex.go.launcherex.theme.db.ItemState;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

/**
 * The theme's cover and its items' states, read from res/xml/config.xml. Under the root, an
 * element fills the field of its name (a new item of a SparseArray, by its id, or of a List, or
 * the object itself) and its attributes the fields of theirs; a list of names is comma-separated.
 * The state elements make the state table.
 */
public class DataProvider {
	private static DataProvider sInstance;
	private final Context mContext;
	private CoverInfo mCoverInfo;
	private SparseArray<ItemState> mStateMap;

	private DataProvider(Context context) {
		mContext = context;
	}

	public static synchronized DataProvider getInstance(Context context) {
		// A different context, compared by reference, replaces the instance and drops whatever it
		// had read.
		if (sInstance == null || sInstance.mContext != context) {
			sInstance = new DataProvider(context);
		}
		return sInstance;
	}

	public synchronized CoverInfo getCoverInfo() {
		if (mCoverInfo == null) {
			load();
		}
		return mCoverInfo;
	}

	public synchronized SparseArray getStateMap() {
		if (mStateMap == null) {
			load();
		}
		return mStateMap;
	}

	/** Reads the config again. */
	public synchronized void load() {
		CoverInfo info = new CoverInfo();
		SparseArray<ItemState> states = new SparseArray<ItemState>();
		XmlResourceParser parser = mContext.getResources().getXml(R.xml.config);
		try {
			ArrayDeque<Object> open = new ArrayDeque<Object>();
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.END_TAG) {
					open.pop();
				} else if (event == XmlPullParser.START_TAG) {
					Object item;
					// The root element stands for the CoverInfo itself, so its attributes fill
					// CoverInfo's own fields.
					if (open.isEmpty()) {
						item = info;
					} else if ("state".equals(parser.getName())) {
						ItemState state = new ItemState();
						fill(state, parser);
						states.put(state.id, state);
						item = state;
					} else {
						item = add(open.peek(), parser);
					}
					// Every start tag pushes exactly one object, so the pop on each end tag keeps
					// the stack in step with the nesting.
					open.push(item);
				}
			}
		} catch (Exception e) {
			// Any failure ends the read, for example an element or attribute that names no public
			// field or a number that does not parse. Whatever was filled by then is still
			// published below.
			LogUtil.error("DataProvider", e);
		} finally {
			parser.close();
		}
		// Both results are swapped in only here, after the whole walk.
		mCoverInfo = info;
		mStateMap = states;
	}

	private static Object add(Object parent, XmlResourceParser parser) throws Exception {
		// getField finds only public fields, including inherited ones, so element names must match
		// them exactly.
		Field field = parent.getClass().getField(parser.getName());
		Class<?> type = field.getType();
		boolean many = type == SparseArray.class || List.class.isAssignableFrom(type);
		if (many) {
			// For a collection the item's class is its type argument, for example MainLayerData
			// for mainLayerItems.
			type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
		}
		// The class needs a public no-argument constructor, which the public static data classes
		// have.
		Object item = type.getConstructor().newInstance();
		fill(item, parser);
		// A single field is replaced by the new object. A SparseArray entry is keyed by the item's
		// public int id field, so a repeated id replaces the earlier item.
		if (!many) {
			field.set(parent, item);
		} else if (field.getType() == SparseArray.class) {
			((SparseArray) field.get(parent)).put(type.getField("id").getInt(item), item);
		} else {
			// A list that is still null gets a new ArrayList, and items are appended in document
			// order.
			if (field.get(parent) == null) {
				field.set(parent, new java.util.ArrayList());
			}
			((List) field.get(parent)).add(item);
		}
		return item;
	}

	private static void fill(Object item, XmlResourceParser parser) throws Exception {
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			Field field = item.getClass().getField(parser.getAttributeName(i));
			String value = parser.getAttributeValue(i);
			Class<?> type = field.getType();
			if (type == int.class) {
				field.setInt(item, Integer.parseInt(value));
			} else if (type == long.class) {
				field.setLong(item, Long.parseLong(value));
			} else if (type == float.class) {
				field.setFloat(item, Float.parseFloat(value));
			} else if (type == boolean.class) {
				// Boolean.parseBoolean gives true only for "true" in any case; any other text
				// gives false.
				field.setBoolean(item, Boolean.parseBoolean(value));
			} else if (type == String.class) {
				field.set(item, value);
			} else {
				// Any other field type is taken to be a list of strings, so "a,b" becomes [a, b]
				// as a fixed-size list that replaces the field's default.
				field.set(item, Arrays.asList(value.split(",")));
			}
		}
	}
}
