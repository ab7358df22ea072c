/*
 * Draws menu rows with a name, an icon and an arrow, and can grey out the first row. While
 * ignoreDisabled is true, every row is enabled. Once setIgnoreDisabled(false) is called, row 0 is
 * disabled and drawn with grey text, a grey icon and a grey arrow.
 */
package com.renvifen.android.adapters;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvifen.android.R;
import com.renvifen.android.classes.MenuItem;

import java.util.List;

public class MainActivityListAdapter extends ArrayAdapter<MenuItem> {

    private final Application context;
    /**
     * The default of true keeps every row enabled until a caller changes it.
     */
    boolean ignoreDisabled = true;

    //color for disabled menu item
    private int GRAY_COLOR = 0;

    public MainActivityListAdapter(Application context, List<MenuItem> itemsArrayList) {

        super(context, R.layout.main_list_row, itemsArrayList);
        this.context = context;
        this.GRAY_COLOR = context.getResources().getColor(R.color.greyText);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false tells the list view to ask isEnabled for each row.
        return ignoreDisabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MenuItem rowItem = getItem(position);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.main_list_row, parent, false);

        TextView txtTitle = rowView.findViewById(R.id.menuName);
        ImageView imgIcon = rowView.findViewById(R.id.icon);
        ImageView imageViewArrow = rowView.findViewById(R.id.imageViewArrow);

        txtTitle.setText(rowItem.getNazev());
        imgIcon.setImageResource(rowItem.getImageRes());

        // The grey payment icon replaces whatever icon the item has.
        if (!isEnabled(position))
        {
            //disabled
            txtTitle.setTextColor(GRAY_COLOR);

            imgIcon.setImageResource(R.drawable.icon_platit_grey);
            imageViewArrow.setImageResource(R.drawable.arrow_grey);
        }

        return rowView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows that are already drawn keep their look after setIgnoreDisabled, until the list
        // binds them again.
        if (areAllItemsEnabled()) return true;

        //only first row is disabled
        return position!=0;
    }

    public boolean isIgnoreDisabled() {
        return ignoreDisabled;
    }

    public void setIgnoreDisabled(boolean ignoreDisabled) {
        this.ignoreDisabled = ignoreDisabled;
    }
}
