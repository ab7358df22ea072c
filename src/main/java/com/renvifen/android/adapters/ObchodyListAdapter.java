/*
 * Lists shops (vClientPOI2) with name, address, bonus percentage and distance from the last known
 * location, and filters them by name. The constructor stores the given list as both originalData
 * and filteredData, and getCount and getItem read filteredData, so until a filter publishes
 * results the caller's list is shown directly. setCurrentLocation sorts originalData in place,
 * nearest first. performFiltering copies originalData under the adapter's lock, so it never
 * iterates while a sort runs. Published results are a new list, so later sorts do not reorder them
 * until filtering runs again.
 */
package com.renvifen.android.adapters;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.renvifen.android.R;
import com.renvifen.android.classes.Main.vClientPOI2;
import com.renvifen.android.helpers.CurrencyFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ObchodyListAdapter extends ArrayAdapter<vClientPOI2> implements Filterable {
	private final LayoutInflater inflater;
	
	private List<vClientPOI2> originalData = null;
	private List<vClientPOI2> filteredData = null;
	private Location mCurrentLoc=null;
	private ItemFilter mFilter = new ItemFilter();

	public ObchodyListAdapter(Application context, List<vClientPOI2> objects) {
		super(context, R.layout.obchody_list_row, objects);
		// Both fields point at the caller's list rather than a copy, so sorting originalData also
		// reorders what is displayed before any filtering.
		this.filteredData = objects;
		this.originalData = objects;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		vClientPOI2 objekt = getItem(position);
		View rowView = inflater.inflate(R.layout.obchody_list_row, parent, false);
		TextView businessName = rowView.findViewById(R.id.textViewObchodName);
		TextView textViewAdresa = rowView.findViewById(R.id.textViewAdresa);
		TextView textBonus = rowView.findViewById(R.id.textViewBonus);
		TextView textViewVzdalenost = rowView.findViewById(R.id.textViewVzdalenost);
		
		
		double bonus = objekt.bonus;
		businessName.setText(objekt.name);
		textViewAdresa.setText(objekt.address);
		textBonus.setText(CurrencyFormat.currencyRound(bonus) + "%");
		
		Location cilovaDestinace = new Location("dummyprovider");
		cilovaDestinace.setLatitude(objekt.latitude);
    	cilovaDestinace.setLongitude(objekt.longitude);
		
		// Without a location the distance stays 0 and the row shows "0 m".
		float vzdalenost = 0;
		if (mCurrentLoc != null) {
			vzdalenost = mCurrentLoc.distanceTo(cilovaDestinace);
		}

		// Distances above 1000 m switch to kilometres with two decimals, for example 1534.6 m
		// becomes "1.53 km". 750.4 m shows as "750 m", and exactly 1000 m stays "1000 m".
		// String.format uses the default locale, so the decimal separator may be a comma.
		if (vzdalenost > 1000) {
			vzdalenost = vzdalenost / 1000;
			textViewVzdalenost.setText(String.format("%.2f", vzdalenost) + " km");
		} else {
			textViewVzdalenost.setText(Math.round(vzdalenost) + " m");
		}
		
		return rowView;
	}
	
	@Override
	public int getCount() {
		return filteredData.size();
	}

	@Override
	public long getItemId(int position) {
		// The id is the position within filteredData, so it changes whenever a filter or sort
		// changes the order.
		return position;    
	}
	@Override
    public vClientPOI2 getItem(int position)
    {
         return filteredData.get(position);
    }

	@Override
	public Filter getFilter() {
		return mFilter;
	}

	private class ItemFilter extends Filter {

		@SuppressWarnings("unchecked")
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Matching is a case-insensitive substring test on the name, so an empty constraint
			// keeps every shop.
			String filterString = constraint.toString().toLowerCase();
			FilterResults results = new Filter.FilterResults();

			// A copy, taken under the lock that sortData holds while it sorts the list in place.
			final List<vClientPOI2> list;
			synchronized (ObchodyListAdapter.this) {
				list = new ArrayList<vClientPOI2>(originalData);
			}

			int count = list.size();
			final ArrayList<vClientPOI2> nlist = new ArrayList<vClientPOI2>(count);

			vClientPOI2 item;

			for (int i = 0; i < count; i++) {
				item = list.get(i);
				if (item.name.toLowerCase().contains(filterString)) {
					nlist.add(item);
				}
			}

			results.values = nlist;
			results.count = nlist.size();

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Filter calls publishResults on the UI thread, so swapping the list here and
			// notifying is ordered with getView calls.
			filteredData = (ArrayList<vClientPOI2>) results.values;			
			notifyDataSetChanged();
		}
	}
	
	public void setCurrentLocation(Location loc){
		mCurrentLoc=loc;
		// Sorting runs synchronously on the calling thread before this returns.
		sortData();
	}
	
	public synchronized void sortData() {
		if (mCurrentLoc != null) {
			// The comparator recomputes both distances on each comparison and orders ascending by
			// Float.compareTo.
			Collections.sort(originalData, new Comparator<vClientPOI2>() {
				public int compare(vClientPOI2 o1, vClientPOI2 o2) {
					Location cilovaDestinace = new Location("dummyprovider");
					cilovaDestinace.setLatitude(o1.latitude);
					cilovaDestinace.setLongitude(o1.longitude);
					Float vzdalenost1 = mCurrentLoc.distanceTo(cilovaDestinace);

					Location cilovaDestinace2 = new Location("dummyprovider");
					cilovaDestinace2.setLatitude(o2.latitude);
					cilovaDestinace2.setLongitude(o2.longitude);
					Float vzdalenost2 = mCurrentLoc.distanceTo(cilovaDestinace2);

					return vzdalenost1.compareTo(vzdalenost2);
				}
			});
		}
		// Listeners are notified even when no location is set and nothing was sorted.
		notifyDataSetChanged();
	}

}
