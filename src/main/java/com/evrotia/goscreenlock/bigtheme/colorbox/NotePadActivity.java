/*
 * Lets the user edit one stored mood text. On creation it loads the saved mood into the edit
 * field, and once the window has focus it opens the soft keyboard. OK saves non-empty text, sends
 * a lock broadcast and closes. The activity also closes itself whenever it is paused, so unsaved
 * edits are dropped.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherSettingUtil;

public class NotePadActivity extends Activity implements View.OnClickListener {
	private EditText mEditText;
	private View mOK;
	private View mCancel;
	private TextView mTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gowei_note_pad);
		mEditText = (EditText) findViewById(R.id.gowei_edit_legend);
		mEditText.setText(WeatherSettingUtil.getMood(this));
		Editable etext = mEditText.getText();
		// Moves the cursor to the end of the loaded text, e.g. offset 5 for a 5-character mood, so
		// typing appends.
		Selection.setSelection(etext, etext.length());
		mOK = findViewById(R.id.gowei_note_ok);
		mOK.setOnClickListener(this);
		mCancel = findViewById(R.id.gowei_note_cancel);
		mCancel.setOnClickListener(this);
		mTitleView = (TextView) findViewById(R.id.gowei_note_title);
	}
	@Override
	protected void onResume() {
		super.onResume();
		findViewById(R.id.gowei_note_title_deco).setBackgroundColor(0xff888888);
		mTitleView.setBackgroundColor(0xff888888);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus and the keyboard are requested only after the window gains focus, not in onCreate.
		if (hasFocus) {  
              mEditText.requestFocus(); 
              InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.showSoftInput(mEditText, 0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen ends the activity, so reopening it reloads the stored mood.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gowei_note_ok : {
				String str = mEditText.getText().toString();
				// Empty text does nothing: the screen stays open and the stored mood is unchanged.
				if (str == null || str.equals("")) {
				} else {
					WeatherSettingUtil.setMood(this, str);
					// The broadcast goes out only after the new mood has been saved.
					Intent mIntent = new Intent("com.evrotia.intent.action.LAUNCHER_LOCK");
					sendBroadcast(mIntent);
					finish();
				}
				break;
			}
			case R.id.gowei_note_cancel : {
				finish();
				break;
			}
		}
	}
}
