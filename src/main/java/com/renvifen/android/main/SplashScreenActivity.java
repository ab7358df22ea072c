/*
 * Startup screen that routes to login or to the main menu. onCreate loads the stored users and,
 * when online, first refreshes the currency cache from the guest service; offline, or once the
 * fetch ends, closeSplash picks the next screen. With no stored user it opens login. Otherwise the
 * first user and first device become the app's current ones, and a stored PIN must be confirmed in
 * PinTypeActivity before goToMainMenu runs.
 */
package com.renvifen.android.main;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Guest.GuestManager;
import com.renvifen.android.classes.Guest.MyCurrency;
import com.renvifen.android.classes.Main.UserInformation;
import com.renvifen.android.classes.Main.VectorUserInformationAccount;
import com.renvifen.android.classes.User;
import com.renvifen.android.database.AccountsDataSource;
import com.renvifen.android.database.CourrenciesDataSource;
import com.renvifen.android.database.DeviceDataSource;
import com.renvifen.android.database.UserDataSource;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.main.pin.PinTypeActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashScreenActivity extends BaseActivity {

	List<User> users=null;
	private Bundle extras;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        users= new UserDataSource().getAllUsers();
		if(getIntent()!=null){
			// Extras are kept so that they can be forwarded to MainActivity once the splash moves
			// on.
			extras=getIntent().getExtras();
		}
        if(DeviceHelpers.isOnline(this)){
            new GetCurrenciesTask().execute();
        }else{
        	closeSplash();
        }
    }

    private void closeSplash() {
		if(users.size()<=0){
			Intent i = new Intent(SplashScreenActivity.this, LoginActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();
		}else{
			// The first stored user and the first stored device become the app-wide current ones
			// used by later screens.
			MyApplication.LocalUser = users.get(0);
			MyApplication.DeviceInfo = new DeviceDataSource().getAllDevices().get(0);
			if(TextUtils.isEmpty(MyApplication.LocalUser.getPin())){
				SplashScreenActivity.goToMainMenu(this,extras);
			}else{
				// Request code 99 is matched in onActivityResult.
				startActivityForResult(new Intent(this,PinTypeActivity.class),99);
			}
		}
    }

	/**
	 * Builds a UserInformation from the accounts stored locally and passes it as "baseInfo",
	 * together with any given extras. It then replaces the task with MainActivity and finishes the
	 * calling activity.
	 */
	public static void goToMainMenu(Activity activity, Bundle extra){
		AccountsDataSource ads = new AccountsDataSource();
		UserInformation info = new UserInformation();
		info.accounts= new VectorUserInformationAccount();
		info.accounts.addAll(ads.getAllAccounts());
		Intent i = new Intent(activity, MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.putExtra("baseInfo", info);
		if(extra!=null){
			i.putExtras(extra);
		}
		activity.startActivity(i);
		activity.finish();
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PIN entry with code 99 reaches the main menu; any other result leaves
        // the splash in place.
        if(requestCode==99 && resultCode == RESULT_OK){
            goToMainMenu(this, extras);
        }
    }

    private class GetCurrenciesTask extends AsyncTask<Void, Void, ArrayList<MyCurrency>>{
    	@Override
    	protected ArrayList<MyCurrency> doInBackground(Void... params) {
    		GuestManager mService = new GuestManager();
    		mService.setUrl(Globals.URL_GUEST+"soap");
    		// Sets the service's timeout to 20 for this request.
    		mService.setTimeOut(20);
    		return mService.GetCurrencies(null);
    	}

    	@Override
    	protected void onPostExecute(ArrayList<MyCurrency> result) {
    		// A failed fetch leaves the stored currencies untouched and still continues startup.
    		if(result == null){
				closeSplash();
    			return;
    		}
    		CourrenciesDataSource cds = new CourrenciesDataSource();
    		// The table is cleared before inserting so that it holds exactly the fetched list. The
    		// in-memory map is rebuilt the same way, keyed by currency ID, with a later duplicate
    		// ID replacing an earlier one.
    		cds.deleteAllCurrencies();
    		cds.insertCurrencies(result);

			MyApplication.currencies.clear();
			for(MyCurrency c : result){
				MyApplication.currencies.put(c.ID, c);
			}
    		closeSplash();
    	}
    }
}
