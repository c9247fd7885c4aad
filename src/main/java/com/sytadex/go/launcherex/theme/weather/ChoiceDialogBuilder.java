/*
 * Collects texts, listeners and list state through chained setters; build then inflates a dialog
 * layout and shows or hides its title, content panel, footer and buttons to match. The content
 * panel follows the mode field: a plain message, a single-choice list, a multi-choice list, a
 * custom view, or nothing. The list adapters and ChoiceItemClickListener receive this builder and
 * read items, checkedItems, selectedIndex and multiChoiceListener when rows are drawn or clicked,
 * so those fields must be filled before build. show builds and shows in one step.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ChoiceDialogBuilder {
    private Context context;
    
    private Resources resources;
    
    private String message;
    
    private String positiveText;
    
    private String negativeText;
    
    private String neutralText;
    
    private String footerText;
    
    DialogInterface.OnClickListener positiveListener;
    
    DialogInterface.OnClickListener negativeListener;
    
    DialogInterface.OnClickListener cancelListener;
    
    DialogInterface.OnClickListener extraListener;
    
    /**
     * These are the row labels for both list modes. Their length is the adapters' row count and is
     * compared with maxVisibleItems for the height cap in build.
     */
    CharSequence[] items;
    
    private String singleText;
    
    private String messageText;
    
    DialogInterface.OnClickListener thirdListener;
    
    /**
     * Holds one flag per item: it is read when a multi-choice row is drawn and flipped in place
     * when the row is clicked. It must be at least as long as items.
     */
    boolean[] checkedItems;
    
    DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    
    /**
     * This is the position whose radio button is drawn checked in single-choice mode. A value
     * outside 0 to items.length-1 leaves every row unchecked.
     */
    int selectedIndex;
    
    /**
     * Sets the row limit for the list modes: a longer list gets a fixed height of this many rows
     * and scrolls.
     */
    private int maxVisibleItems;
    
    private View customView;
    
    /**
     * Size given to customView inside the content panel in mode 4; width and height both start as
     * WRAP_CONTENT.
     */
    private int customWidth;
    
    private int customHeight;
    
    /**
     * Chooses which of two dialog layouts build inflates.
     */
    private boolean useLargeLayout;
    
    /**
     * Selects the content panel in build: 1 shows message text, 2 a single-choice list, 3 a
     * multi-choice list and 4 a custom view; any other value hides the panel.
     */
    private int mode;
    
    public ChoiceDialogBuilder(Context context) {
        this.customWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.customHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.useLargeLayout = false;
        this.context = context;
        this.resources = context.getResources();
    }
    
    /**
     * Stores the text as the message, so the title and setMessage share one field and whichever is
     * called last wins.
     */
    public ChoiceDialogBuilder setTitle(int textId) {
        this.setMessage((String) this.context.getText(textId));
        return this;
    }
    
    public ChoiceDialogBuilder setMessage(String text) {
        this.message = text;
        return this;
    }
    
    public ChoiceDialogBuilder setFooter(String text) {
        this.footerText = text;
        return this;
    }
    
    public ChoiceDialogBuilder setPositiveButton(int textId,
            DialogInterface.OnClickListener listener) {
        return this.setPositiveButton((String) this.context.getText(textId), listener);
    }
    
    public ChoiceDialogBuilder setPositiveButton(String text,
            DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }
    
    public ChoiceDialogBuilder setNegativeButton(int textId,
            DialogInterface.OnClickListener listener) {
        return this.setNegativeButton((String) this.context.getText(textId), listener);
    }
    
    public ChoiceDialogBuilder setNegativeButton(String text,
            DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }
    
    /**
     * Builds a new ChoiceDialog from the current field values on each call. The window width is
     * the screen width minus the margin dimension on each side; for example, 720 px minus 2 × 24
     * px gives 672 px.
     */
    public ChoiceDialog build() {
        ChoiceDialog ret = new ChoiceDialog(this.context, 2131296259);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = null;
        if (this.useLargeLayout) {
            layout = inflater.inflate(2130903058, null);
        } else {
            layout = inflater.inflate(2130903057, null);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        ret.addContentView(layout, layoutParams);
        int width = this.resources.getDisplayMetrics().widthPixels;
        int wmargin = (int) this.resources.getDimension(2131361819);
        WindowManager.LayoutParams attributes = ret.getWindow().getAttributes();
        attributes.width = width - wmargin * 2;
        ret.getWindow().setAttributes(attributes);
        TextView desc = (TextView) layout.findViewById(2131427416);
        LinearLayout title = (LinearLayout) layout.findViewById(2131427415);
        // A null message hides the whole title bar rather than leaving an empty title.
        if (this.message != null) {
            title.setVisibility(View.VISIBLE);
            desc.setText(this.message);
        } else {
            title.setVisibility(View.GONE);
        }
        LinearLayout panel = (LinearLayout) layout.findViewById(2131427417);
        TextView msgPanel = (TextView) layout.findViewById(2131427418);
        ListView listView = (ListView) layout.findViewById(2131427419);
        View divider = layout.findViewById(2131427421);
        AdapterView.OnItemClickListener itemListener;
        ListAdapter listAdapter;
        switch (this.mode) {
            default:
                divider.setVisibility(View.GONE);
                panel.setVisibility(View.GONE);
                break;
            
            case 1:
                divider.setVisibility(View.GONE);
                panel.setVisibility(View.VISIBLE);
                msgPanel.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                msgPanel.setText(this.messageText);
                break;
            
            case 2:
                divider.setVisibility(View.VISIBLE);
                panel.setVisibility(View.VISIBLE);
                msgPanel.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // The height cap applies only when items outnumber maxVisibleItems. For example, 8
                // items with a limit of 5 and a 48 px row height set the list to 240 px.
                if (this.items.length > this.maxVisibleItems) {
                    ViewGroup.LayoutParams listParams = listView.getLayoutParams();
                    int itemHeight = (int) this.context.getResources().getDimension(
                            2131361814);
                    listParams.height = itemHeight * this.maxVisibleItems;
                    listView.setLayoutParams(listParams);
                }
                SingleChoiceAdapter singleAdapter = new SingleChoiceAdapter(this, ret);
                listView.setAdapter(singleAdapter);
                itemListener = new SingleChoiceItemClickListener(this, singleAdapter, ret);
                listView.setOnItemClickListener(itemListener);
                break;
            
            case 3:
                divider.setVisibility(View.VISIBLE);
                panel.setVisibility(View.VISIBLE);
                msgPanel.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                if (this.items.length > this.maxVisibleItems) {
                    ViewGroup.LayoutParams listParams = listView.getLayoutParams();
                    int itemHeight = (int) this.context.getResources().getDimension(
                            2131361814);
                    listParams.height = itemHeight * this.maxVisibleItems;
                    listView.setLayoutParams(listParams);
                }
                listAdapter = new MultiChoiceAdapter(this, ret);
                listView.setAdapter(listAdapter);
                itemListener = new ChoiceItemClickListener(this, ret);
                listView.setOnItemClickListener(itemListener);
                break;
            
            // Mode 4 clears whatever the layout put in the panel before adding customView. addView
            // throws if customView already has a parent, so one custom view can serve only one
            // built dialog.
            case 4:
                divider.setVisibility(View.GONE);
                panel.setVisibility(View.VISIBLE);
                panel.removeAllViews();
                panel.addView(this.customView, new ViewGroup.LayoutParams(this.customWidth, this.customHeight));
                ret.setContentView(layout);
        }
        TextView footer = (TextView) layout.findViewById(2131427420);
        if (this.footerText != null) {
            footer.setVisibility(View.VISIBLE);
            footer.setText(this.footerText);
        } else {
            footer.setVisibility(View.GONE);
        }
        Button singleBtn = (Button) layout.findViewById(2131427422);
        Button positiveBtn = (Button) layout.findViewById(2131427423);
        Button negativeBtn = (Button) layout.findViewById(2131427425);
        Button neutralBtn = (Button) layout.findViewById(2131427424);
        View.OnClickListener positiveLis;
        // A single-button text takes precedence: when it is set, the positive, negative and
        // neutral buttons are left as the layout defines them and get no listeners.
        if (this.singleText != null) {
            singleBtn.setVisibility(View.VISIBLE);
            singleBtn.setText(this.singleText);
            positiveLis = new SingleButtonClickListener(this, ret);
            singleBtn.setOnClickListener(positiveLis);
        } else {
            // Each of the three buttons is set up on its own, so any combination can appear;
            // positiveLis is only a holder for each listener object in turn.
            if (this.positiveText != null) {
                positiveBtn.setVisibility(View.VISIBLE);
                positiveBtn.setText(this.positiveText);
                positiveLis = new PositiveButtonClickListener(this, ret);
                positiveBtn.setOnClickListener(positiveLis);
            }
            if (this.negativeText != null) {
                negativeBtn.setVisibility(View.VISIBLE);
                negativeBtn.setText(this.negativeText);
                positiveLis = new NegativeButtonClickListener(this, ret);
                negativeBtn.setOnClickListener(positiveLis);
            }
            if (this.neutralText != null) {
                neutralBtn.setVisibility(View.VISIBLE);
                neutralBtn.setText(this.neutralText);
                positiveLis = new NeutralButtonClickListener(this, ret);
                neutralBtn.setOnClickListener(positiveLis);
            }
        }
        return ret;
    }
    
    public void show() {
        ChoiceDialog dialog = this.build();
        dialog.show();
    }
}
