/*
 * Toggles a multi-choice row when it is clicked. The new state is the inverse of the row's
 * checkbox; it is stored into the builder's checkedItems, shown on the checkbox, and then reported
 * to the builder's multiChoiceListener, which must not be null.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceDialogBuilder builder;
    
    private final ChoiceDialog dialog;
    
    ChoiceItemClickListener(final ChoiceDialogBuilder builder, ChoiceDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(2131427409);
        this.builder.checkedItems[position] = !checkBox.isChecked();
        checkBox.setChecked(this.builder.checkedItems[position]);
        this.builder.multiChoiceListener.onClick(this.dialog, position,
                this.builder.checkedItems[position]);
    }
}
