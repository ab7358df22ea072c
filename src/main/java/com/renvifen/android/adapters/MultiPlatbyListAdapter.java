/*
 * Renders each MutliPlatba as a list row showing its cheque amount with currency, coloured blue
 * when GexChequeCompact.hasBonus reports a bonus and red otherwise. Each row's arrow image carries
 * the transaction id as its tag. Tapping the arrow passes that id to zrusitTransakci on the
 * hosting MultiPlatbaActivity, and nothing happens if the adapter was built with another kind of
 * context. Both colours are resolved once in the constructor and reused for every row.
 */
package com.renvifen.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvifen.android.R;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MutliPlatba;
import com.renvifen.android.main.prijmout.MultiPlatbaActivity;

import java.util.List;

public class MultiPlatbyListAdapter extends ArrayAdapter<MutliPlatba> {
	private int redColor=0;	
	private int blueColor=0;
	private Context mContext=null;
	public MultiPlatbyListAdapter(Context context, List<MutliPlatba> objects) {
		// The resource id 0 is never inflated by the base class, because getView is overridden and
		// inflates multiplatby_list_row itself.
		super(context, 0, objects);
		redColor=context.getResources().getColor(R.color.redLightMultiPlatba);
		blueColor=context.getResources().getColor(R.color.blueBonuses);
		mContext=context;
	}
	
	 @Override
     public View getView(int position, View convertView, ViewGroup parent) {
         MutliPlatba objekt = getItem(position);                
         LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
         // A fresh row is inflated on every call, and convertView is ignored, so no recycled view
         // carries over an old colour or tag.
         View rowView = inflater.inflate(R.layout.multiplatby_list_row, parent, false);
         TextView textAmount = rowView.findViewById(R.id.textViewAmount);
         ImageView imageWaste = rowView.findViewById(R.id.imageViewArrow);
         textAmount.setText(CurrencyFormat.getValueWithCurrency(objekt.getCheque().Amount,objekt.getCheque().CurrencyCode));
        
         if (GexChequeCompact.hasBonus(objekt.getCheque())) {
        	 textAmount.setTextColor(blueColor);
		}else{
			textAmount.setTextColor(redColor);			
		}

         imageWaste.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The context saved in the constructor decides whether a click does anything; only
				// a MultiPlatbaActivity receives the cancel call.
				if (mContext instanceof MultiPlatbaActivity) {
					((MultiPlatbaActivity)mContext).zrusitTransakci((Long)v.getTag());					
				}
				
			}
		});
         
         // The listener reads this tag back with a cast to Long, so the id must box to a Long or
         // the click throws ClassCastException.
         imageWaste.setTag(objekt.getIdTransaction());
         return rowView;
   }
}
