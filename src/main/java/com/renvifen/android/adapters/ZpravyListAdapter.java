/*
 * Renders messages as rows with title, kind label and creation time, showing messages in state 0
 * in bold and all others in normal weight. Type 0 is labelled with the zprava string and any other
 * type with upozorneni. A fresh row is inflated on each call, and convertView is not reused.
 */
package com.renvifen.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvifen.android.R;
import com.renvifen.android.classes.Viewer.Message;
import com.renvifen.android.helpers.TimeDate;

import java.util.List;

public class ZpravyListAdapter extends ArrayAdapter<Message> {
	private Context context;

	public ZpravyListAdapter(Context context, List<Message> objects) {
		super(context, R.layout.zpravy_list_row, objects);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Message objekt = getItem(position);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.zpravy_list_row, parent, false);
		TextView textTitle = rowView.findViewById(R.id.bonusName);
		TextView textType = rowView.findViewById(R.id.textViewType);
		TextView textDatum = rowView.findViewById(R.id.textViewDate);
		// Both branches set the typeface on all three views explicitly, so no row depends on the
		// layout's default weight.
		if (objekt.getState()==0) {
			textTitle.setTypeface(Typeface.DEFAULT_BOLD);
			textType.setTypeface(Typeface.DEFAULT_BOLD);
			textDatum.setTypeface(Typeface.DEFAULT_BOLD);
		}
		else{
			textTitle.setTypeface(Typeface.DEFAULT);
			textType.setTypeface(Typeface.DEFAULT);
			textDatum.setTypeface(Typeface.DEFAULT);
		}
		
		textTitle.setText(objekt.getTitle());
		// Only type 0 gets the zprava label; every other value, including negatives, falls to
		// upozorneni.
		if (objekt.getType()==0) {
			textType.setText(context.getString(R.string.zprava));
		}else{
			textType.setText(context.getString(R.string.upozorneni));	
		}
		
		textDatum.setText(TimeDate.getFormatedTime(objekt.getCreated()));
		return rowView;
	}

}
