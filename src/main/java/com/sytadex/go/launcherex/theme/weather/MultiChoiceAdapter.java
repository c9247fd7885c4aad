/*
 * Supplies the rows of a multi-choice dialog list, one per entry of the builder's items. Each row
 * is a label with a checkbox whose state comes from checkedItems, which ChoiceItemClickListener
 * updates, so redrawn rows match what was clicked.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class MultiChoiceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    
    ChoiceDialog dialog;
    
    final ChoiceDialogBuilder builder;
    
    public MultiChoiceAdapter(final ChoiceDialogBuilder builder, ChoiceDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
        this.inflater = dialog.getLayoutInflater();
    }
    
    public int getCount() {
        return this.builder.items.length;
    }
    
    /**
     * Rows are drawn straight from the builder's arrays, so getItem returns null and getItemId
     * returns 0 for every position.
     */
    public Object getItem(int position) {
        return null;
    }
    
    public long getItemId(int position) {
        return 0L;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = convertView;
        if (convertView == null) {
            ret = (LinearLayout) this.inflater.inflate(2130903053, null);
        }
        TextView text = (TextView) ret.findViewById(2131427408);
        CheckBox checkBox = (CheckBox) ret.findViewById(2131427409);
        text.setText(this.builder.items[position]);
        // The check state is set on every call, not only when the row is inflated, because a
        // recycled row would otherwise show the previous position's state.
        checkBox.setChecked(this.builder.checkedItems[position]);
        return ret;
    }
}
