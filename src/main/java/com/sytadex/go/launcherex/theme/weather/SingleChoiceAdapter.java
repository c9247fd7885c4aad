/*
 * Supplies the rows of a single-choice dialog list, one per entry of the builder's items. Each row
 * is a label with a radio button, and only the row at the builder's selectedIndex is drawn
 * checked.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

class SingleChoiceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    
    final ChoiceDialogBuilder builder;
    
    public SingleChoiceAdapter(final ChoiceDialogBuilder builder, ChoiceDialog dialog) {
        this.builder = builder;
        this.inflater = dialog.getLayoutInflater();
    }
    
    public int getCount() {
        return this.builder.items.length;
    }
    
    /**
     * Rows come straight from the builder's arrays, so getItem returns null and getItemId returns
     * 0 for every position.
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
            ret = (LinearLayout) this.inflater.inflate(2130903054, null);
        }
        TextView text = (TextView) ret.findViewById(2131427410);
        RadioButton radioButton = (RadioButton) ret.findViewById(2131427411);
        text.setText(this.builder.items[position]);
        // Both branches set the radio button, because a recycled row may still be checked from an
        // earlier position. For example, with selectedIndex 2 only position 2 shows as checked.
        if (position == this.builder.selectedIndex) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        return ret;
    }
}
