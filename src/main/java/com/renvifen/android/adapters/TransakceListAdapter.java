/*
 * Renders transaction history rows, reusing recycled row views through a ViewHolderItem stored in
 * each view's tag, so findViewById runs only when a row is first inflated. Each row shows the
 * partner name, description, signed amount with currency and creation time. The icon reflects the
 * transaction state, and the amount colour reflects its sign. Colours and the inflater are
 * resolved once in the constructor.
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
import com.renvifen.android.classes.Main.vClientTransferXDisponentDetail;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.TimeDate;

import java.util.List;

public class TransakceListAdapter extends ArrayAdapter<vClientTransferXDisponentDetail> {
	private final Context context;
	private int redColor=0;
	private int greenColor=0;
	LayoutInflater inflater=null;

	public TransakceListAdapter(Context context, List<vClientTransferXDisponentDetail> objects) {
		super(context, R.layout.transakce_list_row, objects);
		this.context = context;
		redColor=this.context.getResources().getColor(R.color.redDefault);
		greenColor=this.context.getResources().getColor(R.color.greenHistoryList);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder;		
		vClientTransferXDisponentDetail objekt = getItem(position);                
        
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is built and stored as the tag.
        if (convertView == null){	        
	        convertView = inflater.inflate(R.layout.transakce_list_row, parent, false);        
	        viewHolder = new ViewHolderItem();            
	        viewHolder.textView = convertView.findViewById(R.id.transakceName);
	        viewHolder.textViewPopis = convertView.findViewById(R.id.transakcePopis);
	        viewHolder.textViewCastka = convertView.findViewById(R.id.textViewCena);
	        viewHolder.textViewDatum = convertView.findViewById(R.id.textViewDatum);
	        viewHolder.imageIcon = convertView.findViewById(R.id.imageViewIcon);
	        convertView.setTag(viewHolder);
	    }

        else{    
            // Every view inflated above gets its holder tag, so this cast holds for rows this
            // adapter created.
            viewHolder=(ViewHolderItem)convertView.getTag();
        }  
        // Every field is set on each call, because a recycled holder still displays the previous
        // row's values.
        viewHolder.textView.setText(objekt.partnerName);
        viewHolder.textViewPopis.setText(objekt.description);
        
        // castka is unboxed in the comparison below, so a null signedAmount throws
        // NullPointerException.
        Double castka=objekt.signedAmount;
        int status=objekt.state;
        // State 0 shows a yellow icon and 1 a green icon; any other value, negative or above 1,
        // shows the red cross.
        if (status==0) {
        	viewHolder.imageIcon.setImageResource(R.drawable.yellow_history);
		}
        else if (status==1) {
            viewHolder.imageIcon.setImageResource(R.drawable.green_history);
		}
		else{
			viewHolder.imageIcon.setImageResource(R.drawable.cross_small_red);
		}
		
        // Zero counts as non-negative and is shown in green.
        if (castka >= 0) {
        	viewHolder.textViewCastka.setTextColor(greenColor);
        }
        else{
        	viewHolder.textViewCastka.setTextColor(redColor);
        }
        
        String suma = "" + CurrencyFormat.getValueWithCurrency(castka, objekt.currencyID);
        viewHolder.textViewCastka.setText(suma);
        viewHolder.textViewDatum.setText(TimeDate.getFormatedTime(objekt.created));
        return convertView;
	}
	//ViewHolder princip
	static class ViewHolderItem {        
	    TextView textView;
	    TextView textViewPopis;
	    TextView textViewCastka;
	    TextView textViewDatum;
	    ImageView imageIcon;        
	}
}
