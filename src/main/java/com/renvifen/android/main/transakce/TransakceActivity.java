/*
 * Shows a paged list of transactions for the current account, fetched from the client manager's
 * SOAP endpoint by a background task, and opens a detail screen on tap. Every load goes through
 * refreshListTransaction, which checks connectivity and starts a GetClientTransactionTask; the
 * task's onPostExecute either appends the page to mTransakceList or replaces its contents.
 * Pull-to-refresh and the refresh action reload from offset zero, while scrolling near the end
 * appends the next page. The isDownloading flag keeps scrolling from starting overlapping page
 * loads.
 */
package com.renvifen.android.main.transakce;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.adapters.TransakceListAdapter;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.vClientTransferXDisponentDetail;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class TransakceActivity extends BaseActivity {

    ListView mList = null;
    /**
     * Backing list shared with mAdapter; it is only mutated in place, so the adapter keeps seeing
     * the same instance after each load.
     */
    List<vClientTransferXDisponentDetail> mTransakceList = null;
    TransakceListAdapter mAdapter = null;
    ProgressBar mProgress = null;
    TextView refresh = null;
    TextView Desc = null;
    private SwipeRefreshLayout swipeContainer;

    /**
     * Set only by the scroll listener and cleared only when a page returns at least one item, so
     * once an empty page arrives scrolling starts no further loads.
     */
    private boolean isDownloading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transakce);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.historie), this);
        UIHelper.setStatusBarColor(this);

        mTransakceList = new ArrayList<>();

        mProgress = findViewById(R.id.ProgressBar);
        mList = findViewById(R.id.listView);
        refresh = findViewById(R.id.textViewRefresh);
        Desc = findViewById(R.id.textViewDesc);
        swipeContainer = findViewById(R.id.swipeContainer);

        // A swipe reloads from offset zero without the full-screen spinner; the swipe indicator
        // itself is stopped in onPostExecute or on the offline path.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListTransaction(false, true);
            }
        });

        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        mAdapter = new TransakceListAdapter(getApplication(), mTransakceList);
        mList.setAdapter(mAdapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Connectivity is checked before opening the detail, which is loaded over the
                // network.
                if (!DeviceHelpers.isOnline(TransakceActivity.this)) {
                    Toast.makeText(TransakceActivity.this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
                } else {
                    vClientTransferXDisponentDetail item = mTransakceList.get(position);
                    openTransakceDetail(item.iD, item.accountID, TransakceActivity.this);
                }
            }
        });

        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Skipping an empty list keeps the zero threshold from firing a load on every
                // scroll callback before the first page arrives.
                if (totalItemCount == 0)
                    return;
                double percentege = 80.0;
                // For example, 20 loaded items give 20 / 100.0 * 80 = 16, so the next page is
                // requested once the last visible row reaches position 16.
                int threshold = (int) (totalItemCount / 100.0 * percentege);

                if (firstVisibleItem + visibleItemCount >= threshold) {  // load the next page once 80 % of the items are reached
                    if (!isDownloading) {
                        Log.d("Last", "Last");
                        isDownloading = true;
                        refreshListTransaction(false, false);
                    }
                }
            }

        });

        // First load with the spinner; the list is empty here, so the offset is zero even without
        // clearing.
        refreshListTransaction(true, false);
    }

    /**
     * showProgress toggles the full-screen spinner; clearTrans makes the task request offset zero
     * and replace the list instead of appending.
     */
    private void refreshListTransaction(boolean showProgress, boolean clearTrans) {

        if (DeviceHelpers.isOnline(this)) {
            if (showProgress)
                mProgress.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            Desc.setVisibility(View.GONE);

            new GetClientTransactionTask(clearTrans).execute();
        } else {
            // show error
            showError(getString(R.string.internetove_pripojeni));
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Hides the list and spinner and shows the message with the retry text; the loaded items stay
     * in mTransakceList.
     */
    private void showError(String error) {

        refresh.setVisibility(View.VISIBLE);
        Desc.setVisibility(View.VISIBLE);
        Desc.setText(error);
        mList.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Rechecks the connection, then reloads from the start with the spinner.
     */
    public void onRefreshClick(View v) {
        if (!DeviceHelpers.isOnline(this)) {
            showError(getString(R.string.internetove_pripojeni));
        } else {
            refreshListTransaction(true, true);
        }
    }

    /**
     * Inner class so it can read and update the activity's list, adapter and views; one instance
     * serves one page request.
     */
    class GetClientTransactionTask extends AsyncTask<Void, Void, List<vClientTransferXDisponentDetail>> {
        private boolean clearTrans;
        private Exception ex;

        public GetClientTransactionTask(boolean clearTrans) {
            this.clearTrans = clearTrans;
        }

        @Override
        protected List<vClientTransferXDisponentDetail> doInBackground(Void... params) {


            MainManager manager = new MainManager();
            manager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
            // Appending continues after the items already held, e.g. with 40 loaded the next
            // request starts at offset 40 for Globals.COUNT_TO_LOAD items.
            int offset = clearTrans ? 0 : mTransakceList.size();
            List<vClientTransferXDisponentDetail> result = null;

            try {
                result = manager.GetClientTransactions(MyApplication.mCurrentAccount.iD, offset, Globals.COUNT_TO_LOAD, getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }

            return result;
        }


        @Override
        protected void onPostExecute(List<vClientTransferXDisponentDetail> result) {
            mProgress.setVisibility(View.GONE);
            swipeContainer.setRefreshing(false);
            if (result != null) {
                // Clearing happens only after a successful fetch, so a failed refresh does not
                // discard the current items.
                if (clearTrans) {
                    mTransakceList.clear();
                }
                mTransakceList.addAll(result);
                mAdapter.notifyDataSetChanged();

                if (result.size() > 0) {
                    isDownloading = false;
                }

                // Checked after merging, so the toast appears only when there are no transactions
                // at all, not when a later page is empty.
                if (mTransakceList.isEmpty()) {
                    Toast.makeText(TransakceActivity.this, getString(R.string.nemate_zadne_transakce), Toast.LENGTH_LONG).show();
                }

                refresh.setVisibility(View.GONE);
                Desc.setVisibility(View.GONE);
                mList.setVisibility(View.VISIBLE);

            } else {
                showError(getString(R.string.internetove_pripojeni));
            }
        }
    }

    /**
     * Static so it needs only the parent activity; the parent gets the result under request code
     * 99, which onActivityResult below checks.
     */
    public static void openTransakceDetail(String transakceID, String accountID, Activity parent) {
        Intent intent = new Intent(parent, TransakceDetailActivity.class);
        intent.putExtra("idTransakce", transakceID);
        intent.putExtra("idUctu", accountID);
        parent.startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is reloaded from the start only when the detail screen marked transactions as
        // modified.
        if (requestCode == 99) {
            if (MyApplication.isTransactionsModified) {
                refreshListTransaction(true, true);
            }
        }
    }
}
