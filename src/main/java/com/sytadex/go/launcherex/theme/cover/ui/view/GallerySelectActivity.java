/*
 * Displays the gallery_show layout and at once asks the system for any openable image through
 * ACTION_GET_CONTENT. When a picture comes back under request code 1, it resolves the picture's
 * file path through the MediaStore DATA column and decodes that file into the preview ImageView.
 * Other code reaches this activity through launchGallery, which starts it by its custom action
 * string in a new task.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;

/**
 * Shows the gallery_show layout and sends an image pick request.
 */
public class GallerySelectActivity extends Activity implements View.OnClickListener
{		
	private LinearLayout layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new LinearLayout(this);
		setContentView(R.layout.gallery_show);
		
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");

		// Request code 1 is the only code onActivityResult acts on.
		startActivityForResult(intent, 1);  // 本地相册选图
	}
	
	// 调用系统相册
	public static void launchGallery(Context context) {
		if (context != null) {
			Intent intent = new Intent();
			intent.setAction("com.evrotia.goscreenlock.bigtheme.colorbox.galleryselectactivity");		
			// FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Nothing picked, nothing to show.
		if (resultCode != RESULT_OK) {
			finish();
		}
		
		// finish() above does not return, so this check repeats RESULT_OK and also skips a null
		// data Intent.
		if ( requestCode == 1 && resultCode==RESULT_OK && null != data ){
			Uri selectedImage = data.getData();
			String[] filePathColumn = {MediaStore.Images.Media.DATA};

			// Asks only for the DATA column, which holds the file path, and reads it from the
			// first row.
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			cursor.close();
			
			  // 相册 
			ImageView img_view = (ImageView) findViewById(R.id.preview);	
			// Decodes the full-size file with default options before showing it.
			Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
			img_view.setImageBitmap(bitmap);
			 
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

	}
}
