/*
 * Lists the client's bonuses, fetched page by page from the SOAP client manager when online or
 * read from the local bonus table when offline. mBonusyList is shared by the adapter, the scroll
 * listener and GetClientBonusTask. refreshBonuses clears it and starts a task, the scroll listener
 * starts more tasks as the end is reached, and each task requests the page at the list's current
 * size. The task then appends the result and writes the whole list back to the table. Tapping a
 * row opens BonusVlozitActivity with that bonus, but only while online and once the row has a
 * currency.
 */
package com.renvifen.android.main.bonusy;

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

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.R;
import com.renvifen.android.adapters.BonusyListAdapter;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.vClientBonus;
import com.renvifen.android.database.BonusesDataSource;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class BonusyActivity extends BaseActivity {
    /**
     * Intent key under which all three bonus screens pass the vClientBonus.
     */
    public static final String BONUS_ARG = "bonus";

    /**
     * The adapter's backing list; its size is also the offset of the next page the task requests.
     */
    private List<vClientBonus> mBonusyList = null;
    private ListView mList = null;
    private BonusyListAdapter mAdapter = null;
    private ProgressBar mProgress = null;
    private TextView refresh, Desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonusy);

        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.bonusy), this);

        mBonusyList = new ArrayList<vClientBonus>();
        mProgress = findViewById(R.id.ProgressBar);
        refresh = findViewById(R.id.textViewRefresh);
        Desc = findViewById(R.id.textViewDesc);
        mList = findViewById(R.id.listView);
        // The adapter wraps this same list object, so clearing or appending followed by
        // notifyDataSetChanged updates the rows.
        mAdapter = new BonusyListAdapter(getApplication(), mBonusyList);
        mList.setAdapter(mAdapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (!DeviceHelpers.isOnline(BonusyActivity.this)) {
                    Toast.makeText(BonusyActivity.this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
                    return;
                }
                // A row of the stored list has no currency (the table keeps none): reload it first.
                if (mBonusyList.get(position).currencyID == 0) {
                    refreshBonuses();
                    return;
                }
                Intent intent = new Intent(BonusyActivity.this, BonusVlozitActivity.class);
                intent.putExtra(BonusyActivity.BONUS_ARG, mBonusyList.get(position));
                startActivity(intent);

            }
        });
        // Scrolling to the end fetches further pages while online.
        mList.setOnScrollListener(MyScrollListener());
        if (DeviceHelpers.isOnline(this))
            refreshBonuses();
        else LoadSavedBonuses();
    }

    private AbsListView.OnScrollListener MyScrollListener() {
        return new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page once the last item becomes visible
                int lastItem = firstVisibleItem + visibleItemCount;
                // With rows 0–9 visible out of 10, lastItem is 0 + 10 = 10, which equals the
                // total, so the next page loads.
                if (lastItem == totalItemCount) {
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;
                        if (DeviceHelpers.isOnline(BonusyActivity.this)) {
                            Log.i("RenviFen", " onScroll");
                            new GetClientBonusTask().execute();
                        }
                    }
                }
            }
        };
    }

    /**
     * lastItem of the last page load; starting at 0 means an empty list (0 + 0 = 0) starts no
     * load.
     */
    private int preLast;

    public void onRefreshClick(View view) {
        if (!DeviceHelpers.isOnline(this)) {
            showError(getString(R.string.internetove_pripojeni));
            return;
        }
        refreshBonuses();
    }

    /**
     * Clearing first makes the task request from offset 0; the error views are hidden and progress
     * shown until onPostExecute.
     */
    private void refreshBonuses() {
        mBonusyList.clear();
        refresh.setVisibility(View.GONE);
        Desc.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
        new GetClientBonusTask().execute();
    }
    /**
     * Offline path: shows the rows last saved, with a notice if there are any, or the error view
     * if the table is empty.
     */
    private void LoadSavedBonuses()
    {
        mBonusyList.clear();
        BonusesDataSource dataSource = new BonusesDataSource();
        mBonusyList.addAll(dataSource.getAllBonuses());
        mAdapter.notifyDataSetChanged();
        mProgress.setVisibility(View.GONE);
        if (mBonusyList.size() > 0)
            Toast.makeText(this, getString(R.string.internetove_pripojeni_2), Toast.LENGTH_LONG).show();
        else showError(getString(R.string.internetove_pripojeni));
    }

    /**
     * Hides the list so the message and refresh link replace it.
     */
    private void showError(String error)
    {
        refresh.setVisibility(View.VISIBLE);
        Desc.setVisibility(View.VISIBLE);
        Desc.setText(error);
        mList.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
    }

    class GetClientBonusTask extends AsyncTask<Void, Void, List<vClientBonus>> {
        Exception ex = null;

        @Override
        protected List<vClientBonus> doInBackground(Void... params) {
            try {
                MainManager mManager = new MainManager();
                mManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
                try {
                    // Asks for Globals.COUNT_TO_LOAD bonuses from the current size: with 20
                    // already loaded, the next page starts at 20.
                    return mManager.GetClientBonus(mBonusyList.size(), Globals.COUNT_TO_LOAD, getApplication());
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                    ex = ex1;
                    return null;
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
                ex = ex2;
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<vClientBonus> result) {
            // null means the request failed.
            if (result == null) {
                // A further page that fails keeps the rows already shown.
                if (mBonusyList.isEmpty())
                    showError(getString(R.string.internetove_pripojeni));
                else
                    Toast.makeText(BonusyActivity.this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
                return;
            }
            mBonusyList.addAll(result);
            mAdapter.notifyDataSetChanged();
            BonusesDataSource dataSource = new BonusesDataSource();
            // The whole list is saved so the offline view mirrors what was last shown.
            dataSource.actualizeBonuses(mBonusyList);

            // A successful but empty first page means the client has no bonuses.
            if (mBonusyList.isEmpty()) {
                Toast.makeText(BonusyActivity.this, getString(R.string.zadne_bonusy), Toast.LENGTH_LONG).show();
            }
            mProgress.setVisibility(View.GONE);
            refresh.setVisibility(View.GONE);
            Desc.setVisibility(View.GONE);
            // Shown again because showError may have hidden it earlier.
            mList.setVisibility(View.VISIBLE);
        }
    }
}
