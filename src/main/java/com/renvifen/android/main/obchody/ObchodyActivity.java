/*
 * Lists points of interest from the server, lets the user filter them by text and opens one in
 * ObchodDetailActivity. Only loadLocationAndRefresh starts a load. It checks connectivity and asks
 * for fine location permission if needed; onRequestPermissionsResult calls it again once that
 * permission is granted. It then connects a GoogleApiClient and starts GetPOITask. The list and
 * the adapter share mObchodyList, which the task refills, while the location the client finds goes
 * to the adapter and to MyApplication.LastGPSLocation. showError and the task's result handler
 * switch between the list, the progress bar and the refresh and description views.
 */
package com.renvifen.android.main.obchody;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.adapters.ObchodyListAdapter;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.vClientPOI2;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class ObchodyActivity extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {


    private TextView refresh;
    private TextView Desc;
    ListView mList = null;
    List<vClientPOI2> mObchodyList = null;
    ObchodyListAdapter mAdapter = null;

    GoogleApiClient mGoogleApiClient = null;


    ProgressBar mProgress = null;
    SearchView searchView = null;

    /**
     * Request code that ties onRequestPermissionsResult back to the fine location request in
     * loadLocationAndRefresh.
     */
    private  int REQUEST_PERMISSION_LOCATION = 716;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_obchody);
        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.restaurace_menu), this);

        mObchodyList = new ArrayList<>();
        refresh = findViewById(R.id.textViewRefresh);
        Desc = findViewById(R.id.textViewDesc);

        mAdapter = new ObchodyListAdapter(getApplication(), mObchodyList);

        searchView = findViewById(R.id.search_view);
        searchView
                .setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    // Volá se vždy kliknutí na search emblem (Lupa)
                    public boolean onQueryTextSubmit(String query) {
                        // Both submit and every text change run the adapter's filter. Returning
                        // false leaves the SearchView's default handling in place.
                        mAdapter.getFilter().filter(query);
                        return false;
                    }

                    // Volá se pri každí změně
                    public boolean onQueryTextChange(String newText) {

                                mAdapter.getFilter().filter(newText);

                        return false;
                    }
                });

        mProgress = findViewById(R.id.ProgressBar);

        mList = findViewById(R.id.listView);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Connectivity is checked on every tap, so a tap while offline shows a toast and
                // stays on the list.
                if(!DeviceHelpers.isOnline(ObchodyActivity.this)){
                    Toast.makeText(ObchodyActivity.this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
                }else{
                    Intent intent = new Intent(ObchodyActivity.this, ObchodDetailActivity.class);
                    // The id is sent under "idPOI", the key ObchodDetailActivity reads.
                    intent.putExtra("idPOI", mAdapter.getItem(position).iD);
                    startActivity(intent);
                }

            }
        });

        loadLocationAndRefresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            // A denial, or an empty result when the request is cancelled, leaves the screen as it
            // is with no list loaded.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Jsem povolen
                loadLocationAndRefresh();
            }
        }
    }

    private void loadLocationAndRefresh(){
        // When offline, this shows the error panel and returns without touching the client or
        // asking for permission.
        if(!DeviceHelpers.isOnline(this)){
            showError(getString(R.string.internetove_pripojeni));
        }else{
            // Without permission this only asks for it and returns; the load then happens in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(ObchodyActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ObchodyActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION);
            }else{
                // A new client is built on each call and replaces the previous one, which is
                // disconnected. The POI task starts without waiting for the connection, and the
                // location reaches the adapter later through updateLocation.
                disconnectGoogleApiClient();
                buildGoogleApiClient();
                mGoogleApiClient.connect();
                new GetPOITask(MyApplication.LastGPSLocation).execute();
            }
        }
    }

    public  void onRefreshClick(View v){
        // Repeats the check that loadLocationAndRefresh also makes, so a tap while offline shows
        // the same message either way.
        if(!DeviceHelpers.isOnline(this)){
            showError(getString(R.string.internetove_pripojeni));
        }else{
            loadLocationAndRefresh();
        }

    }

    /**
     * Hides both the list and the progress bar so only the message and the refresh prompt remain;
     * the next successful load hides them again.
     */
    private void showError(String error){

        refresh.setVisibility(View.VISIBLE);
        Desc.setVisibility(View.VISIBLE);
        Desc.setText(error);
        mList.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);

    }

    /**
     * Registers this activity for connection and failure callbacks, with the location API as its
     * only API.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Asks for high-accuracy fixes every 5000 ms and accepts them as often as every 2500 ms;
     * onLocationChanged stops the updates after the first fix.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(2500);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Either fine or coarse permission is enough here. With neither, a toast is shown and no
        // location is requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this,"Je potřeba povolit polohu.",Toast.LENGTH_LONG).show();
            return;
        }
        // A cached fix is used directly. Updates are requested only when there is none, and
        // onLocationChanged handles the first one.
        Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (location != null) {
            updateLocation(location);
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, createLocationRequest(), this);
        }
    }

    /**
     * Removes the location updates of the current client, if it is connected, and disconnects it.
     */
    private void disconnectGoogleApiClient() {
        if (mGoogleApiClient == null)
            return;
        if (mGoogleApiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        mGoogleApiClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        // Disconnecting here stops location callbacks from reaching the activity after it is
        // destroyed.
        disconnectGoogleApiClient();
        super.onDestroy();
    }

    @Override
    public void onConnectionSuspended(int cause) { }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) { }

    @Override
    public void onLocationChanged(Location location) {
        updateLocation(location);
        // Unsubscribes after the first fix, which makes the request one-shot.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * Writes MyApplication.LastGPSLocation, the value the next GetPOITask is created with, and
     * hands the same fix to the adapter.
     */
    private void updateLocation(Location location){
        MyApplication.LastGPSLocation = location;
        mAdapter.setCurrentLocation(location);
    }

    class GetPOITask extends AsyncTask<Void, Void, List<vClientPOI2>> {
        private Exception ex = null;

        /**
         * This constructor runs where the task is created, on the UI thread, so the progress bar
         * shows before the request starts.
         */
        public GetPOITask(Location location) {
            mProgress.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        }

        @Override
        protected List<vClientPOI2> doInBackground(Void... params) {
            // The inner catch handles a failing GetClientPOI, and the outer one handles a failure
            // while building or configuring MainManager. Both return null and keep the exception
            // in ex.
            MainManager mainManager = null;
            try {
                mainManager = new MainManager();
                mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
                List<vClientPOI2>  itemRes;
                try {
                    itemRes = mainManager.GetClientPOI(0.0,0.0, getApplication());
                } catch (Exception e) {
                    e.printStackTrace();
                    ex = e;
                    return null;
                }
                return itemRes;
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<vClientPOI2> result) {

            mProgress.setVisibility(View.GONE);

            if (result != null) {
                refresh.setVisibility(View.GONE);
                Desc.setVisibility(View.GONE);

                // Results replace the content of the same list the adapter was built on, so the
                // adapter sees them without being replaced.
                mObchodyList.clear();
                mObchodyList.addAll(result);
                mAdapter.sortData();
                // An empty result still counts as success: the list is shown empty and a toast
                // says so.
                if(mObchodyList.isEmpty()){
                    Toast.makeText(ObchodyActivity.this, getString(R.string.zadne_obchody),Toast.LENGTH_LONG).show();
                }
                mList.setVisibility(View.VISIBLE);

            }
            else
            {
                refresh.setVisibility(View.VISIBLE);
                Desc.setVisibility(View.VISIBLE);
                // Without an exception the message is just the prefix. showError then hides the
                // list and the progress bar.
                String error = ex != null ? "Chyba: " + ex.getMessage() : "Chyba: ";
                showError(error);
            }
        }
    }
}
