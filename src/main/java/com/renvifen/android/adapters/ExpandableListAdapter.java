/*
 * Shows the user's accounts as a single expandable group: the first account in the list is the
 * header, and each remaining account is a child row. The header shows the logged-in user's name
 * plus the account's name, number, amount and currency code. It also shows an expand arrow only
 * when children exist, and a logo that is replaced by a back arrow when showBackIcon is set.
 * Amounts use two decimals in German style, so 1234.5 shows as "1234,50".
 */
package com.renvifen.android.adapters;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.UserInformationAccount;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.main.platit.PlatitSumaActivity;

import java.util.List;
import java.util.Locale;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Application _context;
    /**
     * Precondition: the list is not empty. Index 0 is the header account, and indexes 1 and up are
     * the children.
     */
    private List<UserInformationAccount> _listDataChild;
    private final boolean showBackIcon;
    Activity activity;

    public ExpandableListAdapter(Application context, List<UserInformationAccount> listChildData, Activity activity, boolean showBackIcon){
        this._context=context;
        this.activity=activity;
        this.showBackIcon=showBackIcon;

        this._listDataChild = listChildData;

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Child positions are shifted by one to skip the header, so child 0 is list element 1.
        return this._listDataChild.get(childPosititon+1);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final UserInformationAccount childAccount = (UserInformationAccount)getChild(groupPosition,
                childPosition);

        // Recycled rows are reused as they are; every field is set again below, so no value from
        // an earlier account is left behind.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout params of the row's XML root are not applied.
            convertView = infalInflater.inflate(R.layout.ucty_exp_list_row_child, null);
        }

        TextView txtChildNazev = convertView
                .findViewById(R.id.textViewUcetNazevText);
        txtChildNazev.setText(childAccount.displayName);


        TextView txtChildCislo= convertView.findViewById(R.id.textViewUcetCisloText);
        // The account number is shown in parentheses after the cislo_uctu_zkratka string.
        txtChildCislo.setText("(" + _context.getString(R.string.cislo_uctu_zkratka) + " "+ childAccount.number + ")");


        TextView textViewCastka= convertView.findViewById(R.id.textViewCastka);
        TextView textViewCurrency= convertView.findViewById(R.id.textViewCurrency);

        textViewCastka.setText(String.format(Locale.GERMANY, "%.2f", childAccount.amount));
        // The account's currencyID is turned into a code through CurrencyFormat.
        textViewCurrency.setText(CurrencyFormat.getCurrencyCode(childAccount.currencyID));

        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One less than the list size, because element 0 is the header: a list of 3 accounts gives
        // 2 children, and an empty list gives -1.
        return this._listDataChild.size()-1;

    }

    @Override
    public Object getGroup(int groupPosititon) {

        // There is only one group, so the position is not used.
        return this._listDataChild.get(0);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        UserInformationAccount headerAccount = (UserInformationAccount) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.ucty_exp_list_row_parent, parent, false);
        }

        //uzivatel v hlavicce
        TextView textViewHeaderTitle = convertView.findViewById(R.id.textViewLoginUser);
        // Requires MyApplication.LocalUser to be set; logout sets it to null, and it stays null
        // when no user is stored.
        textViewHeaderTitle.setText(MyApplication.LocalUser.getDisplayName());

        //icone v hlavicce
        ImageView imageViewIndicator = convertView.findViewById(R.id.imageViewIndicator);

        // With only the header account there is nothing to expand, so the arrow image is cleared.
        if (_listDataChild.size() <=1){
            imageViewIndicator.setImageBitmap(null);
        }
        else
        {
            imageViewIndicator.setImageResource(R.drawable.arrow_down_home);
        }

        //hlavni ucet
        TextView txtHeaderNazev = convertView.findViewById(R.id.textViewUcetNazevText);
        txtHeaderNazev.setText(headerAccount.displayName);

        //Cislo uctu
        TextView txtHeaderCislo = convertView.findViewById(R.id.textViewUcetCisloText);
        txtHeaderCislo.setText("(" + _context.getString(R.string.cislo_uctu_zkratka) + " " +headerAccount.number + ")");

        //castka a mena na uctu
        TextView textViewCastka = convertView.findViewById(R.id.textViewCastka);
        TextView textViewCurrency = convertView.findViewById(R.id.textViewCurrency);

        textViewCastka.setText(String.format(Locale.GERMANY, "%.2f", headerAccount.amount));
        textViewCurrency.setText(CurrencyFormat.getCurrencyCode(headerAccount.currencyID));

        //logo gex pay
        final ImageView imageViewLogoText= convertView.findViewById(R.id.imageViewLogo);
        // When showBackIcon is false, the logo's image and padding are left as the layout or an
        // earlier bind set them.
        if (showBackIcon) {
            //misto loga sipka zpet
            imageViewLogoText.setImageResource(R.drawable.arrow_big_multi);
            imageViewLogoText.setPadding(50, 0, 0, 0);
        }


        // The listener is attached whatever showBackIcon is, but it acts only when the hosting
        // activity is a PlatitSumaActivity, where it runs that activity's back handling.
        imageViewLogoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof PlatitSumaActivity) {
                    activity.onBackPressed();
                }
            }
        });

        return convertView;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, not tied to particular accounts, so they are declared unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
