/*
 * Binds each bonus to a bonusy_list_row view. The row shows the partner name and the amount split
 * into a whole part and a two-digit hundredths part.
 */
package com.renvifen.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvifen.android.R;
import com.renvifen.android.classes.Main.vClientBonus;

import java.text.DecimalFormat;
import java.util.List;

public class BonusyListAdapter extends ArrayAdapter<vClientBonus> {

    private final Context context;

    public BonusyListAdapter(Context context, List<vClientBonus> itemsArrayList) {

        super(context, R.layout.bonusy_list_row, itemsArrayList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        vClientBonus rowItem = getItem(position);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.bonusy_list_row, parent, false);

        TextView txtTitle = rowView.findViewById(R.id.bonusName);
        TextView txtCastDesetinna = rowView.findViewById(R.id.textViewBonusMedium);
        TextView txtCastCela = rowView.findViewById(R.id.textViewBonusLarge);

        // amount is a boxed Double, so a null amount throws when it is unboxed below.
        Double amount = rowItem.amount;
        // Splits the amount, rounded to hundredths, into whole and hundredths parts. For example,
        // 12.5 gives 12 and "50", 12.999 gives 13 and "00", -0.5 gives "-0" and "50".
        long hundredths = Math.round(Math.abs(amount) * 100);
        long whole = hundredths / 100;

        txtTitle.setText(rowItem.PartnerName);
        // DecimalFormat("00") pads to two digits, so 5 hundredths shows as "05".
        txtCastDesetinna.setText(new DecimalFormat("00").format(hundredths % 100));
        // The sign comes from the original amount, not the rounded value, so -0.001 rounds to 0
        // hundredths and still shows as "-0" and "00".
        txtCastCela.setText((amount < 0 ? "-" : "") + whole);

        return rowView;
    }
}
