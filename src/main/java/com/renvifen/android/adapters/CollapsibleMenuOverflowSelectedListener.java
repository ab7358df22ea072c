/*
 * Opens the overflow popup built from R.menu.main when its view is clicked, and sends each chosen
 * item to an activity or to a confirmed logout. Logout deletes the stored user, device, accounts
 * and bonuses, clears the matching MyApplication fields, and restarts at LoginActivity in a fresh
 * task. The activity passed in starts every screen and receives the create-account result under
 * CREATE_ACCOUNT_REQUEST_CODE.
 */
package com.renvifen.android.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.database.AccountsDataSource;
import com.renvifen.android.database.BonusesDataSource;
import com.renvifen.android.database.DeviceDataSource;
import com.renvifen.android.database.UserDataSource;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.AboutActivity;
import com.renvifen.android.main.CreateAccountActivity;
import com.renvifen.android.main.LoginActivity;
import com.renvifen.android.main.SettingsActivity;
import com.renvifen.android.main.mlm.InviteUserMlmActivity;
import com.renvifen.android.main.rechargeCredit.ChargeCreditActivity;
import com.renvifen.android.main.zpravy.ZpravyActivity;

public class CollapsibleMenuOverflowSelectedListener implements View.OnClickListener {

    private Application mApp;
    private Activity context;


    /**
     * The hosting activity must match this request code in onActivityResult to recognise a return
     * from CreateAccountActivity.
     */
    public static final int CREATE_ACCOUNT_REQUEST_CODE = 413;


    public CollapsibleMenuOverflowSelectedListener(
            Application mApp,
            Activity base) {

        this.mApp = mApp;
        this.context = base;
    }


    @Override
    public void onClick(View v) {

        // A new popup is built on each click and anchored to the clicked view.
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Any exception thrown while starting an activity is caught and shown in a long
                // toast, and the click is then reported as not consumed.
                try {
                    Intent intent;
                    switch (item.getItemId()) {
                        case R.id.action_settings:
                            intent = new Intent(context, SettingsActivity.class);
                            context.startActivity(intent);
                            return true;
                        case R.id.action_logout:
                            // This only asks the question; data is removed only after the dialog's
                            // positive button is pressed.
                            questionLogoutUser();
                            return true;
                        case R.id.action_messages:
                            intent = new Intent(context, ZpravyActivity.class);
                            context.startActivity(intent);
                            return true;
                        case R.id.action_about:
                            intent = new Intent(context, AboutActivity.class);
                            context.startActivity(intent);
                            // This case breaks out of the switch instead of returning, then
                            // reaches the final return true, so it ends like the other handled
                            // items.
                            break;
                        case R.id.action_create_account:
                            intent = new Intent(context, CreateAccountActivity.class);
                            context.startActivityForResult(intent, CREATE_ACCOUNT_REQUEST_CODE);
                            return true;
                        case R.id.action_dobyt_ucet:
                            intent = new Intent(context, ChargeCreditActivity.class);
                            context.startActivity(intent);
                            return true;
                        case R.id.action_invite:
                            intent = new Intent(context, InviteUserMlmActivity.class);
                            context.startActivity(intent);
                            return true;
                        // Item ids not listed here return false, so the click is reported as not
                        // consumed.
                        default:
                            return false;
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Chyba onMenuItemClick: " + e.getMessage() + ", " + e.toString(), Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }
        });

        // The menu must be inflated before the title change below, because getItem(0) reads the
        // inflated menu.
        popup.inflate(R.menu.main);
        // pri prihlaseni od MLM partnera prejmenuje prvni polozku menu
        if(MyApplication.mlmID > 0) {
            // Position 0 is whichever item comes first in R.menu.main. When mlmID is positive,
            // only its title changes to the invite-friend text; its id, and so its action, stay
            // the same.
            MenuItem create = popup.getMenu().getItem(0);
            create.setTitle(R.string.mlm_invite_friend);
        }

        popup.show();

    }

    private void questionLogoutUser() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.odhlasit_title))
                .setMessage(context.getString(R.string.odhlasit_message))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        logoutUser();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                });

        // show() builds and displays the dialog, and the instance it returns is then styled by
        // UIHelper.
        AlertDialog dialog = builder.show();
        UIHelper.brandAlertDialog(dialog);
    }

    /**
     * Deletes the user, device, accounts and bonuses, in that order. If any step throws, the later
     * deletes, the clearing of the globals and the navigation are all skipped, and only an error
     * toast appears.
     */
    private void logoutUser() {

        try {
            // smaze uzivatele a device z db
            UserDataSource datasource = new UserDataSource();
            datasource.deleteUser();

            DeviceDataSource device = new DeviceDataSource();
            device.deleteDevice();

            //mela by se smazat tabulka s ucty
            AccountsDataSource accountsDataSource = new AccountsDataSource();
            accountsDataSource.deleteAllAccounts();

            //smaze vsechny bonusy
            BonusesDataSource bonusesDataSource = new BonusesDataSource();
            bonusesDataSource.deleteAllBonuses();

            //smaze aktualni globalni promenne
            MyApplication.LocalUser = null;
            MyApplication.DeviceInfo = null;
            MyApplication.mCurrentAccount = null;

            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
            // Back cannot return to the logged-out user's screens. finish() also ends the calling
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            context.finish();

        } catch (Exception e) {
            Toast.makeText(context, "Chyba logoutUser: " + e.getMessage() + ", " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
