/*
 * Shows a paged list of client messages, newest first, fetched as JSON from the viewer service 40
 * at a time. onCreate wires up the list, the click and scroll listeners, and starts the first load
 * when online. refreshZpravy clears the shared list and starts GetMessagesTask, whose request
 * skips as many rows as the list already holds. onPostExecute appends each page to the same list
 * the adapter shows, and the isDownloading flag stops the scroll listener from starting another
 * page while one is pending. Tapping a row opens ZpravyDetailActivity with the message ID and its
 * state before the tap.
 */
package com.renvifen.android.main.zpravy;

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

import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.adapters.ZpravyListAdapter;
import com.renvifen.android.classes.Viewer.ClientMessage;
import com.renvifen.android.classes.Viewer.Message;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.TokenSync;
import com.renvifen.android.helpers.UIHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ZpravyActivity extends BaseActivity{

    /**
     * Backing list shared with the adapter; its size is also read as the $skip offset for the next
     * request, and it is changed only on the UI thread.
     */
    private List<Message> mZpravyList = null;
    private ListView mList = null;
    private ZpravyListAdapter mAdapter = null;
    private TextView refresh, Desc;
    private ProgressBar mProgress = null;
    /**
     * Set when a scroll-triggered load starts and cleared in onPostExecute only after a page with
     * at least one message.
     */
    private boolean isDownloading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zpravy);

        UIHelper.setStatusBarColor(this);

        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.zpravy), this);

        mZpravyList = new ArrayList<>();
        isDownloading = false;

        mProgress = findViewById(R.id.ProgressBar);
        mProgress.setVisibility(View.VISIBLE);
        refresh = findViewById(R.id.textViewRefresh);
        Desc = findViewById(R.id.textViewDesc);

        mList = findViewById(R.id.listView);
        mAdapter = new ZpravyListAdapter(getApplication(), mZpravyList);

        mList.setAdapter(mAdapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(!DeviceHelpers.isOnline(ZpravyActivity.this)) {
                    Toast.makeText(ZpravyActivity.this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
                }else {
                    // The state from before the tap is sent along so the detail screen can tell
                    // whether to mark the message read; a state of 0 is set to 1 here so the row
                    // redraws at once.
                    int state = mZpravyList.get(position).getState();
                    if (state == 0) {
                        mZpravyList.get(position).setState(1);
                        mAdapter.notifyDataSetChanged();
                    }
                    Intent i = new Intent(ZpravyActivity.this, ZpravyDetailActivity.class);
                    i.putExtra("idZprava", mZpravyList.get(position).getID());
                    i.putExtra("stateZprava", state);
                    startActivity(i);
                }
            }
        });

        mList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no rows there is nothing to page from, and the threshold below would be 0.
                if (totalItemCount == 0)
                    return;
                // load the next page once 80 % of the list has been reached
                Double inPercentageValue = Double.valueOf(80);
                // For 40 rows the threshold is 40 / 100.0 * 80 = 32, so the next page starts once
                // first visible index plus visible count reaches 32.
                Double percentageValue = Double.valueOf(totalItemCount / 100.0 * inPercentageValue);
                if (firstVisibleItem + visibleItemCount >= percentageValue.intValue() && !isDownloading) {

                    Log.d("Last", "Last");
                    // Set before execute so scroll callbacks that arrive during the request do not
                    // start more requests.
                    isDownloading = true;
                    new GetMessagesTask().execute();
                }
            }
        });

        // The first page loads only when a connection is detected; otherwise the error text and
        // refresh control are shown.
        if(!DeviceHelpers.isOnline(this)) {
            showError(getString(R.string.internetove_pripojeni));
        }else{
            refreshZpravy();
        }
    }


    public void onRefreshClick(View view) {
        if(!DeviceHelpers.isOnline(this)) {
            showError(getString(R.string.internetove_pripojeni));
        }else{
            refreshZpravy();
        }
    }

    private void refreshZpravy(){
        mProgress.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        Desc.setVisibility(View.GONE);
        // Clearing comes before execute because doInBackground reads the list size as $skip, so a
        // refresh requests from offset 0.
        mZpravyList.clear();
        new GetMessagesTask().execute();
    }

    /**
     * Hides both the list and the spinner and shows the error text together with the refresh
     * control.
     */
    private void showError(String error){
        refresh.setVisibility(View.VISIBLE);
        Desc.setVisibility(View.VISIBLE);
        Desc.setText(error);
        mList.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Fetches one page in the background and merges it into the shared list on the UI thread.
     */
    class GetMessagesTask extends AsyncTask<Void, Void, String> {

        /**
         * Holds the failure from doInBackground; onPostExecute reads it only when the returned
         * body is null.
         */
        Exception ex;

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection conn = null;
            String result = null;

            try {
                // The token check is inside the try, so anything it throws ends in the error path
                // like a failed request.
                TokenSync.CheckTokenValidation(getApplication());

                // Orders by Created descending and pages with $skip = current list size and $top =
                // 40; with 40 rows loaded, the next request asks for rows 40 to 79.
                String request = Globals.URL_CLIENT_VIEWER + "vClientPost?$format=json&$orderby=Created%20desc&$skip="+mZpravyList.size()+"&$top=40";
                URL url = new URL(request);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("Cookie", ".CAAUSGEX="+MyApplication.Ticket);
                conn.setRequestProperty("User-Agent", DeviceHelpers.getVersionInfo(ZpravyActivity.this));



                // Lines are joined without separators, which keeps JSON valid because raw line
                // breaks there can only be whitespace between tokens.
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                StringBuffer response = new StringBuffer();
                String line = "";
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                }
                rd.close();
                result = response.toString();
            } catch (Exception e) {
                ex = e;
            } finally {
                if (conn != null)
                    conn.disconnect();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String response) {

            mProgress.setVisibility(View.GONE);
            ClientMessage zpravy = null;

            // A null response means the request threw and ex holds the cause. A body that does not
            // parse leaves zpravy null and shows the error.
            if (response != null) {
                ObjectMapper mapper = new ObjectMapper();
                try {
                    // Maps the whole body onto ClientMessage; its getValue list is the page of
                    // messages.
                    zpravy = mapper.readValue(response, ClientMessage.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    showError("Chyba: " + e.getMessage());
                }

                if (zpravy != null){
                        // Appends rather than replaces, because refreshZpravy already emptied the
                        // list before a fresh load.
                        mZpravyList.addAll(zpravy.getValue());
                        mAdapter.notifyDataSetChanged();
                        refresh.setVisibility(View.GONE);
                        Desc.setVisibility(View.GONE);
                        mList.setVisibility(View.VISIBLE);
                        // An empty page leaves isDownloading true, so no further scroll-triggered
                        // loads start after the last page.
                        if(zpravy.getValue().size() > 0)
                            isDownloading = false;
                    }
            }else{
                // When ex has no cause, string concatenation appends "null" after "Stack:".
                String detail = "Chyba: ";
                if(ex!=null)
                    detail += ex.getMessage() + ", Stack:" + ex.getCause();
                showError(detail);
            }
        }
    }
}
