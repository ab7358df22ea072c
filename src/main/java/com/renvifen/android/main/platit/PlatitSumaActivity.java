/*
 * Collects an amount, a note and a password for a payment, checks the amount and opens
 * QrCodeActivity with them, while letting the user choose which account pays. The accounts come
 * from the UserInformation in the starting intent and are kept in mListAccounts with the selected
 * account at index 0. Picking a list child moves that account to the front and updates
 * MyApplication.mCurrentAccount, the currency label and a stored preference. refreshAccounts
 * reloads the list from fresh data and restores the selected account to the front. Pressing back
 * returns the reordered list inside UserInformation as the activity result.
 */
package com.renvifen.android.main.platit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.adapters.ExpandableListAdapter;
import com.renvifen.android.classes.Main.UserInformation;
import com.renvifen.android.classes.Main.UserInformationAccount;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.LoginUser;
import com.renvifen.android.helpers.TimeDate;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.prijmout.PlatbaActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PlatitSumaActivity extends BaseActivity {
    ExpandableListView expListView = null;
    ExpandableListAdapter listAdapter = null;
    TextView mLastSync = null;
    /**
     * Working copy of the accounts; the child click handler and refreshAccounts both keep the
     * selected account at index 0.
     */
    List<UserInformationAccount> mListAccounts = null;
    private UserInformation mBaseInfo = null;
    /**
     * Looked up from the clicked group row on the first group click and reused after that.
     */
    ImageView imgArrow = null;
    RotateAnimation rotateUp = null;
    RotateAnimation rotateDown = null;
    TextView textViewErrorMessage = null;
    private TextView textViewCurrency;
    private EditText mPopisEt;
    private EditText mHesloEt;
    private EditText mAmountEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platit_suma);
        UIHelper.setStatusBarColor(this);

        mAmountEt = findViewById(R.id.editTextAmount);
        mPopisEt = findViewById(R.id.editTextPoznamka);
        mHesloEt = findViewById(R.id.editTextHeslo);
        textViewCurrency = findViewById(R.id.textViewCurrency);
        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);

        // mBaseInfo.accounts is copied, not shared, so the swaps below change only mListAccounts
        // until onBackPressed writes the order back.
        mBaseInfo = (UserInformation) getIntent().getSerializableExtra("baseInfo");
        mListAccounts = new ArrayList<>();
        mListAccounts.addAll(mBaseInfo.accounts);

        // rotateUp plays when the group opens and rotateDown when it closes or a child is picked
        // (see animateArrow).
        rotateUp = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotation_down);
        rotateDown = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotation_up);

        expListView = findViewById(R.id.expandableListView);
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (imgArrow == null) {
                    RelativeLayout rl = (RelativeLayout) v;
                    imgArrow = rl.findViewById(R.id.imageViewIndicator);
                }
                // The group click listener runs before the list toggles the group, so animateArrow
                // sees the state before the click; returning false lets the list then expand or
                // collapse as usual.
                animateArrow(groupPosition);
                return false;
            }
        });

        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                imgArrow.startAnimation(rotateDown);
                // Child positions are one lower than list indices because index 0 is the current
                // account. Example: list [A, B, C], child 1 clicked: C becomes current, the swap
                // gives [C, B, A]. The account is read before the swap, which would otherwise put
                // A at that index.
                MyApplication.mCurrentAccount = mListAccounts.get(childPosition + 1); // pro nasledujici swap
                updateCurrency(MyApplication.mCurrentAccount);
                Collections.swap(mListAccounts, 0, childPosition + 1);
                listAdapter.notifyDataSetChanged();
                expListView.collapseGroup(0);
                // Stores the new choice in the app's shared preferences.
                saveSelectedAccount(MyApplication.mCurrentAccount.iD);
                return false;
            }
        });

        mAmountEt.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The Done key runs the same check and launch as the pay button, but does not hide
                // an earlier error message first.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    createQRCode();
                    handled = true;
                }
                return handled;
            }
        });

        listAdapter = new ExpandableListAdapter(getApplication(), mListAccounts, this, true);
        expListView.setAdapter(listAdapter);
        mLastSync = findViewById(R.id.textViewDateSync);
        // Reads mListAccounts.get(0), so it must come after the adapter is filled from the list.
        refreshAccountDateSync();

        TextView textViewInkasni = findViewById(R.id.textViewInkasniQR);
        textViewInkasni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inkasniIntent = new Intent(PlatitSumaActivity.this, InkasniQRActivity.class);
                // Request code 99 is matched in onActivityResult to reload account data when that
                // screen returns.
                startActivityForResult(inkasniIntent, 99);
            }
        });

        TextView textViewPayByQR = findViewById(R.id.textViewPayByQR);
        textViewPayByQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlatitSumaActivity.this, PlatbaActivity.class);
                intent.putExtra(PlatbaActivity.ARG_TYPE_RESULT, 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs whatever the result code was, including a cancelled screen.
        if (requestCode == 99) {
            refreshAccountInfo();
        }
    }

    private void refreshAccountInfo() {
        if (!DeviceHelpers.isOnline(this)) {
            Toast.makeText(this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
            return;
        }
        LoginUser.GetBaseInfoTask task = new LoginUser.GetBaseInfoTask(getApplication(), this, "");
        task.execute();
    }

    private void updateCurrency(UserInformationAccount mCurrentAccount) {
        if (mCurrentAccount != null)
            textViewCurrency.setText(CurrencyFormat.getCurrencyCode(mCurrentAccount.currencyID));
    }

    private void animateArrow(int index) {
        if (expListView.isGroupExpanded(index))
            imgArrow.startAnimation(rotateDown);
        else
            imgArrow.startAnimation(rotateUp);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling: the caller gets the accounts in their current order,
        // selected account first, with RESULT_OK.
        mBaseInfo.accounts.clear();
        mBaseInfo.accounts.addAll(mListAccounts);
        Intent result = new Intent();
        result.putExtra("result", mBaseInfo);
        setResult(RESULT_OK, result);
        finish();
    }

    public void refreshAccountDateSync() {
        updateCurrency(MyApplication.mCurrentAccount);
        // Shows the sync time of the account at index 0, the selected one; sync_time is read as
        // epoch milliseconds by the Date constructor.
        mLastSync.setText(TimeDate.getFormatedDateTime(new Date(mListAccounts.get(0).sync_time)));
    }

    public void onPlatitClick(View v) {
        textViewErrorMessage.setVisibility(View.GONE);
        createQRCode();
    }

    private void createQRCode() {
        // A comma becomes a dot so "12,50" parses as 12.5 and the decimal count in isValidAmount
        // splits on the dot.
        String amount = mAmountEt.getText().toString().replace(",", ".");

        if (!isValidAmount(amount)){
            textViewErrorMessage.setVisibility(View.VISIBLE);
            textViewErrorMessage.setText(getString(R.string.spatna_castka));
            return;
        }
        Intent intent = new Intent(this, QrCodeActivity.class);
        // isValidAmount has already parsed this string, so this parse does not throw.
        intent.putExtra("amount", Double.parseDouble(amount));
        intent.putExtra("desc", mPopisEt.getText().toString());
        intent.putExtra("pass", mHesloEt.getText().toString());
        startActivity(intent);
    }

    /**
     * Writes the id synchronously with commit; the returned success flag is not checked.
     */
    private void saveSelectedAccount(String selectedAccountId)
    {
        // The file name and key must match wherever the selected account is read back.
        SharedPreferences settings = getSharedPreferences(Globals.PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("selectedAccountId", selectedAccountId);
        editor.commit();
    }

    /**
     * Accepts text that Double.parseDouble reads as a value above 0 and at most
     * Globals.INT_MAX_VALUE, with no more than two digits after a dot. Examples: "12.5" true,
     * "12.505" false, "0" false, "" false, "abc" false.
     */
    static boolean isValidAmount(String amount){
        if (TextUtils.isEmpty(amount))
            return false;
        double castka;
        try {
            castka = Double.parseDouble(amount);
        }
        catch (Exception e){
            return false;
        }

        if (castka > Globals.INT_MAX_VALUE)
            return false;
        if (castka <= 0)
            return false;
        // The dot is escaped because split takes a regular expression. Example: "3.14" gives ["3",
        // "14"] and passes; "3.145" gives a 3-digit second part and fails.
        String [ ] parts = amount.split("\\.");
        if (parts.length > 1){
            if (parts[1].length() > 2)
                return false;
        }
        return true;
    }

    public void onZpetClick(View v) {
        finish();
    }

    public void onHideKeyboardClick(View v) {
        // Each click flips both fields between visible and gone, then closes the keyboard of the
        // amount field.
        mPopisEt.setVisibility(mPopisEt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mHesloEt.setVisibility(mHesloEt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        UIHelper.hideKeyboard(getApplication(), mAmountEt.getWindowToken());
    }

    public void onIconClick(View v) {
        finish();
    }

    /**
     * Does nothing if the list was empty to begin with. Any exception is printed and swallowed,
     * leaving the list in whatever state it reached.
     */
    public void refreshAccounts(UserInformation info) {
        try {
            if (mListAccounts.isEmpty())
                return;
            mBaseInfo = info;
            MyApplication.mBaseInfoBackup = info;
            mListAccounts.clear();
            mListAccounts.addAll(mBaseInfo.accounts);

            // Finds the current account in the new list by iD. Example: new list [X, Y, Z] with Z
            // current gives i = 2, then the swap makes [Z, Y, X].
            int i = 0;
            for (UserInformationAccount account : mListAccounts) {
                if (MyApplication.mCurrentAccount.iD.equals(account.iD))
                    break;
                i++;
            }
            // An account that is no longer there gives way to the first one.
            if (i == mListAccounts.size())
                i = 0;
            // Points mCurrentAccount at the fresh object from the new data rather than the old
            // one.
            MyApplication.mCurrentAccount = mListAccounts.get(i);
            Collections.swap(mListAccounts, 0, i);

            listAdapter.notifyDataSetChanged();
            refreshAccountDateSync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
