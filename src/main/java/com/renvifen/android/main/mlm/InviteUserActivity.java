/*
 * Entry screen for inviting a friend. Both the email button and the QR code button open
 * InviteUserMlmActivity and differ only in the boolean extra sent under EMAIL_ARG, while the logo
 * acts as back.
 */
package com.renvifen.android.main.mlm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

public class InviteUserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_user);

        UIHelper.setStatusBarColor(this);
        // The title depends on MyApplication.mlmID. A positive ID picks the MLM invite string;
        // zero or below picks the RenviFen one.
        MyActionBar.createActionBar(getSupportActionBar(), MyApplication.mlmID > 0 ? getString(R.string.mlm_invite_friend) : getString(R.string.renvifen_invite_friend), this);

    }

    public void onLogoClick(View v) {
        this.onBackPressed();
    }

    public void onEmailClick(View v){

        openInviteUser(true);

    }

    /**
     * Sends isEmail as InviteUserMlmActivity.EMAIL_ARG: true from onEmailClick and false from
     * onQrCodeClick.
     */
    private void openInviteUser(boolean isEmail){

        Intent myIntent = new Intent(this, InviteUserMlmActivity.class);
        myIntent.putExtra(InviteUserMlmActivity.EMAIL_ARG, isEmail);
        this.startActivity(myIntent);

    }

    /**
     * Opens the same screen as onEmailClick with only the extra changed, so any change to what the
     * invite screen does belongs in InviteUserMlmActivity.
     */
    public void onQrCodeClick(View v){

        openInviteUser(false);

    }

}
