/*
 * startQueryPhone runs queryMissedCalls on a new thread, which walks the call-log cursor and
 * resolves each number's picture through loadAvatar. mHandler hands the finished list to the main
 * thread, which stores it in mPhoneBeans and then calls phoneDone. Read getAllPhoneBean only after
 * phoneDone: before the first query it returns an empty list, and each later query replaces the
 * list as a whole. Decoded pictures go into BitmapManager, which owns their recycling.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.smstool;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the unseen missed calls from the call log, newest first, with each caller's name and
 * picture, off the main thread, and then tells its callback on the main thread.
 */
public class UnreadHelper {

	private final Context mContext;
	private final QueryCallBack mCallBack;
	/**
	 * The handler is bound to the main looper, so the result arrives on the main thread whichever
	 * thread built the helper.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private List<CallInfoBean> mPhoneBeans = new ArrayList<CallInfoBean>();

	public UnreadHelper(Context context, QueryCallBack callBack) {
		mContext = context;
		mCallBack = callBack;
	}

	public void startQueryPhone() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<CallInfoBean> beans = queryMissedCalls();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// The list is only assigned on the main thread, so readers there never see
						// a half-built list.
						mPhoneBeans = beans;
						mCallBack.phoneDone();
					}
				});
			}
		}).start();
	}

	/** The missed calls of the last query, newest first. */
	public List<CallInfoBean> getAllPhoneBean() {
		return mPhoneBeans;
	}

	private List<CallInfoBean> queryMissedCalls() {
		List<CallInfoBean> beans = new ArrayList<CallInfoBean>();
		// Only rows that are missed and still new are read, newest first. The column indexes used
		// below follow the order of this projection.
		Cursor cursor = mContext.getContentResolver().query(Calls.CONTENT_URI,
				new String[] { Calls._ID, Calls.NUMBER, Calls.DATE, Calls.TYPE, Calls.CACHED_NAME },
				Calls.TYPE + "=? AND " + Calls.NEW + "=1", new String[] { String.valueOf(Calls.MISSED_TYPE) },
				Calls.DATE + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String number = cursor.getString(1);
				String name = cursor.getString(4);
				// The name falls back to the number when the call log has no cached name, so an
				// unknown caller shows as its number.
				CallInfoBean bean = new CallInfoBean(cursor.getString(0), number,
						DateUtils.getRelativeTimeSpanString(cursor.getLong(2)).toString(), cursor.getInt(3),
						name != null ? name : number, loadAvatar(number));
				bean.setmCallDateLong(cursor.getLong(2));
				beans.add(bean);
			}
			cursor.close();
		}
		return beans;
	}

	/** The picture of the contact with this number, or null; BitmapManager recycles it. */
	private Bitmap loadAvatar(String number) {
		// A null or empty number has no contact to look up, so it gets no picture.
		if (number == null || number.length() == 0) {
			return null;
		}
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = resolver.query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
				new String[] { PhoneLookup._ID }, null, null, null);
		Bitmap avatar = null;
		if (cursor != null) {
			// Only the photo of the first matching contact is tried.
			if (cursor.moveToFirst()) {
				avatar = BitmapFactory.decodeStream(Contacts.openContactPhotoInputStream(resolver,
						ContentUris.withAppendedId(Contacts.CONTENT_URI, cursor.getLong(0))));
			}
			cursor.close();
		}
		if (avatar != null) {
			BitmapManager.getInstance(mContext).add(avatar);
		}
		return avatar;
	}

	/** The helper's callback. It is called on the main thread. */
	public interface QueryCallBack {

		public void smsDone();

		/** A query started by startQueryPhone has finished. */
		public void phoneDone();
	}
}
