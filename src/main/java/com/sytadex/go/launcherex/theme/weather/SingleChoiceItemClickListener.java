/*
 * Handles row taps in a single-choice dialog list: it keeps the choice on the builder and redraws
 * the list. The builder, adapter and dialog come in through the constructor.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selects the tapped row and tells the builder's item listener, if any. The dialog stays open.
 */
class SingleChoiceItemClickListener implements AdapterView.OnItemClickListener {
	final ChoiceDialogBuilder builder;
	private final SingleChoiceAdapter adapter;
	private final ChoiceDialog dialog;

	SingleChoiceItemClickListener(ChoiceDialogBuilder builder, SingleChoiceAdapter adapter,
			ChoiceDialog dialog) {
		this.builder = builder;
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The choice is kept on the builder; notifyDataSetChanged then redraws the list so the new
		// choice shows.
		builder.selectedIndex = position;
		adapter.notifyDataSetChanged();
		// The listener gets the row's position as which.
		if (builder.extraListener != null) {
			builder.extraListener.onClick(dialog, position);
		}
	}
}
