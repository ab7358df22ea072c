/*
 * Drives the main screen around one shared list of accounts, mListAccounts, which is reordered so
 * that the current account sits at index 0. onCreate first checks for a logged-in user, then
 * resolves the base info and wires the list listeners. It fills the menu, shows the accounts,
 * handles a tapped notification and starts a reload. The reload answers through refreshAccounts,
 * which shows the accounts again and starts GetMlmIdTask. That task stores MyApplication.mlmID and
 * rebuilds the menu. The chosen account lives in the prefs key "selectedAccountId", and
 * showAccounts publishes it as MyApplication.mCurrentAccount and the base info as
 * MyApplication.mBaseInfoBackup.
 */
package com.renvifen.android.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.adapters.CollapsibleMenuOverflowSelectedListener;
import com.renvifen.android.adapters.ExpandableListAdapter;
import com.renvifen.android.adapters.MainActivityListAdapter;
import com.renvifen.android.classes.Guest.GuestManager;
import com.renvifen.android.classes.Main.UserInformation;
import com.renvifen.android.classes.Main.UserInformationAccount;
import com.renvifen.android.classes.Main.VectorUserInformationAccount;
import com.renvifen.android.classes.MenuItem;
import com.renvifen.android.database.AccountsDataSource;
import com.renvifen.android.fcm.MyFirebaseMessagingService;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.LoginUser;
import com.renvifen.android.helpers.TimeDate;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.bonusy.BonusyActivity;
import com.renvifen.android.main.mlm.InviteUserActivity;
import com.renvifen.android.main.mlm.MlmTreeActivity;
import com.renvifen.android.main.obchody.ObchodyActivity;
import com.renvifen.android.main.platit.PlatitSumaActivity;
import com.renvifen.android.main.prijmout.MultiPlatbaActivity;
import com.renvifen.android.main.prijmout.PlatbaActivity;
import com.renvifen.android.main.transakce.TransakceActivity;
import com.renvifen.android.main.transakce.TransakceDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The main screen: the account header (the current account first, the other accounts as its
 * children to switch to), the menu to the app's screens and the overflow menu. The base info comes
 * from the "baseInfo" extra, else MyApplication.mBaseInfoBackup, else the accounts table, and is
 * loaded again when online.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tags the PlatitSumaActivity launch so that onActivityResult can tell its answer from the
     * create-account one.
     */
    private static final int PAY_REQUEST_CODE = 98;

    /**
     * The base info shown; replaced by refreshAccounts and by a pay result. Its accounts keep the
     * server order, while mListAccounts holds the reordered copy.
     */
    private UserInformation mBaseInfo;
    /**
     * The account adapter is built on this very list, so it is cleared and refilled in place,
     * never reassigned.
     */
    private final List<UserInformationAccount> mListAccounts = new ArrayList<>();
    /**
     * Shared with mMenuAdapter the same way, so fillMenu mutates it in place.
     */
    private final List<MenuItem> mMenuItems = new ArrayList<>();
    private ExpandableListView expListView;
    private ExpandableListAdapter listAdapter;
    private MainActivityListAdapter mMenuAdapter;
    private TextView mLastSync;
    /**
     * The arrow of the header row last tapped; set in onGroupClick and animated again by the child
     * click listener.
     */
    private ImageView imgArrow;
    private Animation rotateUp;
    private Animation rotateDown;

    /**
     * An early return keeps the rest of setup from touching a null user.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // e.g. a notification tapped after a logout: start over
        if (MyApplication.LocalUser == null) {
            startActivity(new Intent(this, SplashScreenActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        UIHelper.setStatusBarColor(this);

        // Fallback order: the intent extra, then the copy left by an earlier showAccounts, then
        // the local accounts table without any user details.
        mBaseInfo = (UserInformation) getIntent().getSerializableExtra("baseInfo");
        if (mBaseInfo == null)
            mBaseInfo = MyApplication.mBaseInfoBackup;
        if (mBaseInfo == null) {
            mBaseInfo = new UserInformation();
            mBaseInfo.accounts = new VectorUserInformationAccount();
            mBaseInfo.accounts.addAll(new AccountsDataSource().getAllAccounts());
        }

        // The names are crossed: rotateUp plays rotation_down. onGroupClick plays rotateUp when
        // opening the group and rotateDown when closing it, and a child pick closes with
        // rotateDown.
        rotateUp = AnimationUtils.loadAnimation(this, R.anim.rotation_down);
        rotateDown = AnimationUtils.loadAnimation(this, R.anim.rotation_up);

        mLastSync = findViewById(R.id.textViewDateSync);
        findViewById(R.id.imageViewMenu).setOnClickListener(new CollapsibleMenuOverflowSelectedListener(getApplication(), this));

        expListView = findViewById(R.id.expandableListView);
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Looked up on the tapped row each time, because the header view can be recycled.
                imgArrow = v.findViewById(R.id.imageViewIndicator);
                imgArrow.startAnimation(parent.isGroupExpanded(groupPosition) ? rotateDown : rotateUp);
                // Returning false leaves the actual expanding or collapsing to the list itself.
                return false;
            }
        });
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                imgArrow.startAnimation(rotateDown);
                // child n is list element n + 1, element 0 being the header
                saveSelectedAccount(mListAccounts.get(childPosition + 1).iD);
                // The header must close and be rebuilt: showAccounts will move the picked account
                // to index 0.
                expListView.collapseGroup(0);
                // Worked case: for [A, B, C], tapping child 1 saves C (element 2), and the swap of
                // 0 and 2 gives [C, B, A] with C current.
                showAccounts();
                return true;
            }
        });

        // Created before fillMenu and showAccounts, which both call notifyDataSetChanged and
        // setIgnoreDisabled on it.
        mMenuAdapter = new MainActivityListAdapter(getApplication(), mMenuItems);
        ListView menuList = findViewById(R.id.listViewMenu);
        menuList.setAdapter(mMenuAdapter);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto mMenuItems because the adapter shows that same list.
                openMenuItem(mMenuItems.get(position).getImageRes());
            }
        });

        // The MLM row here reflects MyApplication.mlmID from an earlier run until GetMlmIdTask
        // answers.
        fillMenu();
        showAccounts();
        // Skipped on recreation, such as a rotation, so the same notification doesn't open its
        // screen twice.
        if (savedInstanceState == null)
            handlePush(getIntent());
        // Runs on every creation; the displayed data from the extra or cache is replaced when the
        // server answers.
        loadBaseInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent, not the one the activity was created
        // with.
        setIntent(intent);
        handlePush(intent);
        loadBaseInfo();
    }

    /**
     * The MLM tree's title (MlmTreeActivity) and its menu row.
     */
    public static String getMlmName(Activity activity, int mlmID) {
        // mlmID is not used: every network gets the same title.
        return activity.getString(R.string.mlm_strom);
    }

    /**
     * New base info from LoginUser.GetBaseInfoTask.
     */
    public void refreshAccounts(UserInformation info) {
        mBaseInfo = info;
        showAccounts();
        // Without a user id the MLM lookup is skipped and mlmID keeps its old value.
        if (!TextUtils.isEmpty(info.iD))
            new GetMlmIdTask().execute(info.iD);
    }

    /**
     * Puts the stored current account (prefs "selectedAccountId", else the first) at index 0 and
     * shows the accounts. Pay is greyed out while that account has nothing to pay with.
     */
    private void showAccounts() {
        // Stored before the empty check, so even an empty list becomes the cache the next onCreate
        // falls back to.
        MyApplication.mBaseInfoBackup = mBaseInfo;
        mListAccounts.clear();
        mListAccounts.addAll(mBaseInfo.accounts);
        // Nothing to pick: the header, adapter and MyApplication.mCurrentAccount keep their
        // previous state.
        if (mListAccounts.isEmpty())
            return;

        String selectedId = getSharedPreferences(Globals.PREFS_NAME, MODE_PRIVATE).getString("selectedAccountId", null);
        int index = 0;
        // The last match wins. With no stored id or an id no longer present, index stays 0 and the
        // swap below changes nothing.
        for (int i = 0; i < mListAccounts.size(); i++) {
            if (mListAccounts.get(i).iD != null && mListAccounts.get(i).iD.equals(selectedId))
                index = i;
        }
        // Only the copy is reordered; mBaseInfo.accounts keeps the server order.
        Collections.swap(mListAccounts, 0, index);
        MyApplication.mCurrentAccount = mListAccounts.get(0);

        // The adapter is bound once; later calls only refresh it, since it already holds
        // mListAccounts.
        if (listAdapter == null) {
            listAdapter = new ExpandableListAdapter(getApplication(), mListAccounts, this, false);
            expListView.setAdapter(listAdapter);
        } else
            listAdapter.notifyDataSetChanged();

        // sync_time is taken as epoch milliseconds.
        mLastSync.setText(TimeDate.getFormatedDateTime(new Date(MyApplication.mCurrentAccount.sync_time)));
        // A balance of 0 or less leaves disabled rows disabled.
        mMenuAdapter.setIgnoreDisabled(MyApplication.mCurrentAccount.amount > 0);
        mMenuAdapter.notifyDataSetChanged();
    }

    private void saveSelectedAccount(String accountId) {
        SharedPreferences.Editor editor = getSharedPreferences(Globals.PREFS_NAME, MODE_PRIVATE).edit();
        editor.putString("selectedAccountId", accountId);
        // commit writes synchronously, so the showAccounts call that follows reads the new id.
        editor.commit();
    }

    /**
     * The rows are told apart by their icon, since the MLM row shows only for MLM users.
     */
    private void fillMenu() {
        mMenuItems.clear();
        mMenuItems.add(new MenuItem(getString(R.string.platit), R.drawable.icon_platit));
        mMenuItems.add(new MenuItem(getString(R.string.prijmout_platba), R.drawable.icon_prijmout));
        mMenuItems.add(new MenuItem(getString(R.string.historie), R.drawable.icon_historie));
        mMenuItems.add(new MenuItem(getString(R.string.bonusy), R.drawable.icon_bonusy));
        mMenuItems.add(new MenuItem(getString(R.string.restaurace_menu), R.drawable.icon_obchody));
        mMenuItems.add(new MenuItem(getString(R.string.sumar), R.drawable.icon_sumar));
        // The MLM row appears only for a positive id, and the invite row's text switches with it.
        if (MyApplication.mlmID > 0)
            mMenuItems.add(new MenuItem(getMlmName(this, MyApplication.mlmID), R.drawable.icon_mlm));
        mMenuItems.add(new MenuItem(getString(MyApplication.mlmID > 0 ? R.string.mlm_invite_friend : R.string.renvifen_invite_friend), R.drawable.icon_pozvat));
        // Needed because GetMlmIdTask calls this again after the adapter is already showing.
        mMenuAdapter.notifyDataSetChanged();
    }

    private void openMenuItem(int imageRes) {
        Intent intent;
        switch (imageRes) {
            case R.drawable.icon_platit:
                // PlatitSumaActivity takes the current account from index 0, as here
                mBaseInfo.accounts.clear();
                mBaseInfo.accounts.addAll(mListAccounts);
                intent = new Intent(this, PlatitSumaActivity.class);
                intent.putExtra("baseInfo", mBaseInfo);
                // Its answer comes back in onActivityResult under PAY_REQUEST_CODE.
                startActivityForResult(intent, PAY_REQUEST_CODE);
                return;
            case R.drawable.icon_prijmout:
                // Users with the multi-payment option get the screen that takes several cheques.
                if (MyApplication.LocalUser.isMultiplatba()) {
                    intent = new Intent(this, MultiPlatbaActivity.class);
                } else {
                    intent = new Intent(this, PlatbaActivity.class);
                    intent.putExtra(PlatbaActivity.ARG_TYPE_RESULT, 0);
                }
                break;
            case R.drawable.icon_historie:
                intent = new Intent(this, TransakceActivity.class);
                break;
            case R.drawable.icon_bonusy:
                intent = new Intent(this, BonusyActivity.class);
                break;
            case R.drawable.icon_obchody:
                intent = new Intent(this, ObchodyActivity.class);
                break;
            case R.drawable.icon_sumar:
                intent = new Intent(this, SummaryActivity.class);
                break;
            case R.drawable.icon_mlm:
                intent = new Intent(this, MlmTreeActivity.class);
                break;
            case R.drawable.icon_pozvat:
                intent = new Intent(this, InviteUserActivity.class);
                break;
            // Any other icon opens nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * A tapped notification (MyFirebaseMessagingService): a received payment opens its detail
     * ("item-id" the transaction, "item-id1" its account, else the current one), an evidence.*
     * event the history. A top-up needs only the new balance, which onCreate/onNewIntent load.
     */
    private void handlePush(Intent intent) {
        String eventId = intent.getStringExtra(MyFirebaseMessagingService.ARG_NOTIF_EVENT_ID);
        // Only intents built for a notification carry an event id; a normal launch stops here.
        if (eventId == null)
            return;
        String itemId = intent.getStringExtra(MyFirebaseMessagingService.ARG_NOTIF_ITEM_ID);
        String accountId = intent.getStringExtra(MyFirebaseMessagingService.ARG_NOTIF_ITEM_ID_1);

        // A payment without a transaction id opens nothing.
        if (eventId.equals(MyFirebaseMessagingService.EVENT_ID_PAYMENT_RECEIVED) && !TextUtils.isEmpty(itemId)) {
            Intent detail = new Intent(this, TransakceDetailActivity.class);
            detail.putExtra("idTransakce", itemId);
            // Falls back to the account just made current by showAccounts.
            detail.putExtra("idUctu", TextUtils.isEmpty(accountId) ? MyApplication.mCurrentAccount.iD : accountId);
            startActivity(detail);
        } else if (eventId.startsWith(MyFirebaseMessagingService.EVENT_ID_EVIDENCE)) {
            startActivity(new Intent(this, TransakceActivity.class));
        }
    }

    public void onRefreshClick(View v) {
        // False means offline; nothing is sent in that case.
        if (!loadBaseInfo())
            Toast.makeText(this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
    }

    /**
     * Loads the base info when online; it comes back through refreshAccounts.
     */
    private boolean loadBaseInfo() {
        if (!DeviceHelpers.isOnline(this))
            return false;
        // The task runs asynchronously; this method reports only that it was started.
        new LoginUser.GetBaseInfoTask(getApplication(), this, "").execute();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PAY_REQUEST_CODE) {
            // Without a result or an OK code the old base info stays.
            if (resultCode == RESULT_OK && data != null)
                mBaseInfo = (UserInformation) data.getSerializableExtra("result");
            // PlatitSumaActivity stores the account chosen there also without a result
            showAccounts();
        } else if (requestCode == CollapsibleMenuOverflowSelectedListener.CREATE_ACCOUNT_REQUEST_CODE) {
            // a new account may have been added
            loadBaseInfo();
        }
    }

    /**
     * Looks up the user's MLM network id off the main thread.
     */
    private class GetMlmIdTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected Integer doInBackground(String... params) {
            GuestManager manager = new GuestManager();
            manager.setUrl(Globals.URL_GUEST + "soap");
            // 0 when the user belongs to no MLM network or on any failure
            return manager.GetMLMId(params[0], null);
        }

        @Override
        protected void onPostExecute(Integer mlmID) {
            // Kept globally, so fillMenu in later creations of this screen sees it before any new
            // lookup.
            MyApplication.mlmID = mlmID;
            fillMenu();
        }
    }
}
