/*
 * A started service that copies a URL to a file under THEME_INFO_PATH and then passes the file to
 * Utils.setupAPK. A worker thread does the network and file work. onStartCommand returns at once
 * after a toast with the file name, and the worker stops the service by its startId when it is
 * done.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the file at extra "downloadUrl" to THEME_INFO_PATH/"downloadFileName" and opens the
 * installer on it; runs while the download lasts.
 */
public class GoDownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// A null intent or a missing extra stops only this start request, and the service is not
		// restarted.
		final String url = intent == null ? null : intent.getStringExtra(Constants.DOWNLOAD_URL_KEY);
		final String name = intent == null ? null : intent.getStringExtra(Constants.DOWNLOAD_FILENAME_KEY);
		if (url == null || name == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		new Thread() {
			@Override
			public void run() {
				File file = new File(Constants.THEME_INFO_PATH, name);
				try {
					file.getParentFile().mkdirs();
					InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[8192];
					// read returns −1 at the end of the stream, which ends the copy.
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
					out.close();
					in.close();
					// The installer is reached only when the whole copy succeeded. A failure is
					// only printed.
					Utils.setupAPK(file, GoDownloadService.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after success or failure. stopSelf(startId) stops the service only if no
				// later start came in.
				stopSelf(startId);
			}
		}.start();
		Toast.makeText(this, name, Toast.LENGTH_SHORT).show();
		// NOT_STICKY: a killed download is not resumed.
		return START_NOT_STICKY;
	}
}
