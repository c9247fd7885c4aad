/*
 * Captures a photo with the system camera and adds it to the media library. onCreate names the
 * output file after the current time and gives the camera a file under DCIM/Camera on external
 * storage. If no camera activity resolves, it finishes instead. onActivityResult inserts the saved
 * file into MediaStore, broadcasts a media scan for it and finishes. launchSelect, which ItemView
 * calls for mModel 12, starts this activity by its custom action in a new task.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SelectActivity extends Activity implements View.OnClickListener
{		
	private LinearLayout layout;
	/**
	 * Set in onCreate only when a camera activity resolves; onActivityResult rebuilds the path
	 * from it.
	 */
	private String photoFileName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new LinearLayout(this);
		setContentView(layout);

		Intent imageCaptureIntent = new Intent();
		imageCaptureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		if(getPackageManager().resolveActivity(imageCaptureIntent, 0) != null)
		{	
			// The name is the yyyy_MM_dd_HH_mm_ss timestamp plus .jpg, so it is unique only to the
			// second.
			photoFileName = new StringBuilder(String.valueOf(getTimestamp())).append(".").append("jpg") 
			.toString();
	     
			// EXTRA_OUTPUT makes the camera write the full image to this file instead of returning
			// a thumbnail.
			imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/", photoFileName)));
			startActivityForResult(imageCaptureIntent, 1);
		}
		else
		{
			finish();
		}
	}

	public String getTimestamp()
	{
		// Formats the current time in the default locale and time zone.
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		String fileName = sFormat.format(new Date());
	
		return fileName;
	}
	
	public static void launchSelect(Context context) {
		if (context != null) {
			Intent intent = new Intent();
			intent.setAction("com.evrotia.goscreenlock.bigtheme.colorbox.selectactivity");		
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture leaves no photo to add.
		if (resultCode != RESULT_OK) {
			finish();
			return;
		}
		// Built the same way as the path in onCreate, so both must keep the same folder.
		String captureName = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + photoFileName;
	
		try
		{
			// Runs for a completed capture. A FileNotFoundException
			// is printed and a NullPointerException is ignored.
			MediaStore.Images.Media.insertImage(this.getContentResolver(), captureName, photoFileName, ""); 
	
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(NullPointerException e)
		{
	
		}

		// Asks the media scanner to index the captured file itself, in addition to what
		// insertImage adds.
		Intent intent =  new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + photoFileName)));
		this.sendBroadcast(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

	}
}
