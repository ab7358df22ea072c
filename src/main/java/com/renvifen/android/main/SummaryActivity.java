/*
 * Lets the user pick a from-to date and time range, then either fetch a transaction report for the
 * current account and open it as HTML, or pass the range on to the screen that mails the report.
 * The range lives in two static calendars. onCreate resets them to today's midnight and the next
 * midnight, or restores them after recreation. The date and time picker dialogs write into the
 * calendars and refresh the four button labels. GetTransactionReportTask reads the calendars off
 * the main thread and calls the SOAP service. Back on the main thread it shows a fault, an error
 * dialog or the report screen.
 */
package com.renvifen.android.main;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.TimeDate;
import com.renvifen.android.helpers.UIHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SummaryActivity extends BaseActivity {

	/**
	 * These are static so the static nested picker fragments and the static refreshButtonsTime can
	 * reach them. onCreate reassigns them each time the screen is created.
	 */
	static Button buttonDatumOd ;
	static Button buttonCasOd;
	static Button buttonDatumDo;
	static Button buttonCasDo ;

	/**
	 * mCalendarOd is sent as the range's from date and mCalendarDo as its to date. Both are static
	 * for the same reason as the buttons.
	 */
	static Calendar mCalendarOd;
	static Calendar mCalendarDo;
	
	/**
	 * zobrazit holds the clicked report button so onPostExecute can show it again. It stays null
	 * until the first click.
	 */
	private TextView zobrazit = null;
	private ProgressBar prog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_summary);
		UIHelper.setStatusBarColor(this);
		MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.sumar), this);
		
		buttonDatumOd = findViewById(R.id.buttonDatumOd);
		buttonCasOd = findViewById(R.id.buttonCasOd);
		buttonDatumDo = findViewById(R.id.buttonDatumDo);
		buttonCasDo = findViewById(R.id.buttonCasDo);
		prog  = findViewById(R.id.ProgressBar);

		Date currentDate = new Date();
		
		// The start is midnight today. For example, opened at 14:35 on some day D, it becomes D
		// 00:00:00.000, and the end below becomes D+1 00:00, a one-day range.
		mCalendarOd = new GregorianCalendar();
		mCalendarOd.setTime (currentDate);
		mCalendarOd.set(Calendar.HOUR_OF_DAY, 0);
		mCalendarOd.set(Calendar.MINUTE, 0);
		mCalendarOd.set(Calendar.SECOND, 0);
		mCalendarOd.set(Calendar.MILLISECOND, 0);
		
		mCalendarDo = new GregorianCalendar();
		mCalendarDo.setTime(mCalendarOd.getTime());
		mCalendarDo.add(Calendar.DATE, 1);

		// A recreated screen (the device turned) keeps the range picked before.
		if (savedInstanceState != null) {
			mCalendarOd.setTimeInMillis(savedInstanceState.getLong("od"));
			mCalendarDo.setTimeInMillis(savedInstanceState.getLong("do"));
		}

		refreshButtonsTime();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("od", mCalendarOd.getTimeInMillis());
		outState.putLong("do", mCalendarDo.getTimeInMillis());
	}

	/**
	 * Static so both picker fragments can call it after changing a calendar. It rewrites all four
	 * labels from the calendars, not only the one that changed.
	 */
	private static void refreshButtonsTime() {
		
		buttonDatumOd.setText(TimeDate.getFormatedDate(mCalendarOd.getTime()));
		
		buttonDatumDo.setText(TimeDate.getFormatedDate(mCalendarDo.getTime()));

		
		buttonCasDo.setText(TimeDate.getFormatedTime(mCalendarDo.getTime()));
		buttonCasOd.setText(TimeDate.getFormatedTime(mCalendarOd.getTime()));
		

	}

	public void onZobrazitClick(View view) {
		
		if (!DeviceHelpers.isOnline(SummaryActivity.this)) {
			Toast.makeText(SummaryActivity.this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
		} else {
				// While the button is hidden it cannot start a second request. onPostExecute shows
				// it again and hides the progress bar.
				zobrazit = (TextView) view ;
				zobrazit.setVisibility(View.INVISIBLE);
				prog.setVisibility(View.VISIBLE);
				new GetTransactionReportTask().execute();
		}
		
	}

	public void onDatumOdClick(View view) {
		
		DatePickerFragment mDatePickerFragment = new DatePickerFragment();
		// The tapped button's id, kept in the fragment's arguments, later decides which calendar
		// onDateSet changes.
		mDatePickerFragment.newInstance(view).show(getSupportFragmentManager(), "datePicker");
		
	}
	
	public void onCasOdClick(View view) {
		
		TimePickerFragment mTimePickerFragment = new TimePickerFragment();
		// Both time buttons share this fragment type, and the tapped button's id picks the
		// calendar in onTimeSet.
		mTimePickerFragment.newInstance(view).show(getSupportFragmentManager(), "timePicker");
		
	}
	
	public void onDatumDoClick(View view) {
		
		DatePickerFragment mDatePickerFragment = new DatePickerFragment();
		mDatePickerFragment.newInstance(view).show(getSupportFragmentManager(), "datePicker");
		
	}
	
	public void onCasDoClick(View view) {
		
		TimePickerFragment mTimePickerFragment = new TimePickerFragment();
		mTimePickerFragment.newInstance(view).show(getSupportFragmentManager(), "timePicker");
		
	}

	/**
	 * Picks a date and writes the year, month and day into one of the shared calendars, keeping
	 * its time of day.
	 */
	public static class DatePickerFragment extends DialogFragment
			implements DatePickerDialog.OnDateSetListener {
		
		Button button;
		
		public static DatePickerFragment newInstance(View view) {
			DatePickerFragment mDatePickerFragment =  new DatePickerFragment();
			mDatePickerFragment.setButtonView((Button) view);
		    return mDatePickerFragment;
		}
		
		public void setButtonView (Button view){
			
			this.button = view;
			// The id also goes into the arguments, which a recreated fragment gets back.
			Bundle args = new Bundle();
			args.putInt("buttonId", view.getId());
			setArguments(args);
			
		}
		
	    @Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
	        // Use the current date as the default date in the picker
	        final Calendar mCalendar = Calendar.getInstance();
	        // The dialog opens on today's date, not on the date already held in the chosen
	        // calendar.
	        int year = mCalendar.get(Calendar.YEAR);
	        int month = mCalendar.get(Calendar.MONTH);
	        int day = mCalendar.get(Calendar.DAY_OF_MONTH);

	        // Create a new instance of DatePickerDialog and return it
	        return new DatePickerDialog(getActivity(), this, year, month, day);
	    }

	    public void onDateSet(DatePicker view, int year, int month, int day) {
	       
	    	// Any id other than buttonDatumOd, the end-date button included, updates the end
	    	// calendar.
	    	if(getArguments().getInt("buttonId") == R.id.buttonDatumOd){
	    		
	    		// Calendar months count from 0, as DatePickerDialog reports them, so month passes
	    		// through unchanged.
	    		mCalendarOd.set(Calendar.YEAR, year);
	    		mCalendarOd.set(Calendar.MONTH, month);
	    		mCalendarOd.set(Calendar.DAY_OF_MONTH, day);
	    		
	    	}else{
	    		
	    		mCalendarDo.set(Calendar.YEAR, year);
	    		mCalendarDo.set(Calendar.MONTH, month);
	    		mCalendarDo.set(Calendar.DAY_OF_MONTH, day);
	    		
	    	}
	    	
	    	refreshButtonsTime();
	    	
	    }
	}

	/**
	 * Picks an hour and minute for one of the shared calendars. Seconds and milliseconds keep
	 * their earlier values.
	 */
	public static class TimePickerFragment extends DialogFragment
			implements TimePickerDialog.OnTimeSetListener {

		Button button;
		
		public static TimePickerFragment newInstance(View view) {
			TimePickerFragment mTimePickerFragment =  new TimePickerFragment();
			mTimePickerFragment.setButtonView((Button) view);

		    return mTimePickerFragment;
		}
		
		public void setButtonView (Button view){
			
			this.button = view;
			// The id also goes into the arguments, which a recreated fragment gets back.
			Bundle args = new Bundle();
			args.putInt("buttonId", view.getId());
			setArguments(args);
			
		}
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current time as the default values for the picker
			final Calendar c = Calendar.getInstance();
			int hour = c.get(Calendar.HOUR_OF_DAY);
			int minute = c.get(Calendar.MINUTE);

			// Create a new instance of TimePickerDialog and return it
			return new TimePickerDialog(getActivity(), this, hour, minute,
					DateFormat.is24HourFormat(getActivity()));
		}

		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			// Do something with the time chosen by the user
			if(getArguments().getInt("buttonId") == R.id.buttonCasOd){
				
				mCalendarOd.set(Calendar.HOUR_OF_DAY, hourOfDay);
				mCalendarOd.set(Calendar.MINUTE, minute);
				
			}else{
	    		
				mCalendarDo.set(Calendar.HOUR_OF_DAY, hourOfDay);
				mCalendarDo.set(Calendar.MINUTE, minute);
				
			}
			
			refreshButtonsTime();
		}
	}
	
	/**
	 * An inner class, so it can use the activity's views, its application and
	 * SummaryActivity.this. ex keeps a caught exception for onPostExecute, which runs on the main
	 * thread after doInBackground.
	 */
	class GetTransactionReportTask extends AsyncTask<Void, Void, Object> {
		Exception ex;

		@Override
		

		protected Object doInBackground(Void... params) {
			
			MainManager mainManager = new MainManager();
			mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
			Object response = null;
			
			// The range is read from the static calendars when the background work runs, not when
			// the button was tapped.
			Date dateFrom = mCalendarOd.getTime();
			Date dateTo = mCalendarDo.getTime();
			
			String dateFromString = TimeDate.getWSDLFormatTimeWithoutMillis(dateFrom);
			String dateToString = TimeDate.getWSDLFormatTimeWithoutMillis(dateTo);
					
			try {
				
				response = mainManager.GetTransactionReportHTML(MyApplication.mCurrentAccount.iD,dateFromString , true, dateToString, true, getApplication());
				
			} catch (Exception e) {
				e.printStackTrace();
				ex = e;
			}

			return response;
		}

		@Override
		protected void onPostExecute(Object response) {

			zobrazit.setVisibility(View.VISIBLE);
			prog.setVisibility(View.INVISIBLE);
			// There are three outcomes. A SoapFault shows its faultstring in a toast, any other
			// non-null response is read as a SoapObject report, and null ends in the error dialog
			// below.
			if (response != null ) {
				if ((response != null) && response instanceof org.ksoap2.SoapFault) {
					SoapFault sf = (SoapFault) response;
					String errorText = sf.faultstring;
					Toast toast = Toast.makeText(SummaryActivity.this, errorText,
							Toast.LENGTH_SHORT);
					toast.show();

				} else {
					SoapObject result = (SoapObject) response;
					int resultCount = result.getPropertyCount();
					String mResultValue = "";
					// The HTML is taken from the first property only when it is a SoapPrimitive or
					// a String. Any other shape, or no properties at all, opens the detail screen
					// with an empty string.
					if (resultCount > 0 ) {
						Object mResObj = result.getProperty(0);						
						if(mResObj != null && mResObj.getClass().equals(SoapPrimitive.class)){
							
							SoapPrimitive resultProperty = (SoapPrimitive) result.getProperty(0);
							mResultValue = resultProperty.toString();
						
						}else if(mResObj != null && mResObj instanceof String){
							
							mResultValue = (String)mResObj;
						
						}
					}
					
					Log.i("RENVIFEN", "summary: " + result);
					
					Intent mReportDetailIntent = new Intent(SummaryActivity.this, SummaryDetailActivity.class);
					mReportDetailIntent.putExtra("html", mResultValue);
					
					startActivity(mReportDetailIntent);
				}
				return;
			}
			

			// ex is null when the service itself returned null, and the dialog then shows only the
			// generic text.
			String errorMSG = "";

			if (ex != null) {
				errorMSG += ex.getMessage();
			}

			UIHelper.showWarningALertDialog(SummaryActivity.this, getString(R.string.zprava_exception_dialog) + errorMSG);
		}
	}
	
	public void onSendSummaryClick(View view){
		
		Intent mReportDetailIntent = new Intent(SummaryActivity.this, SummarySendReportActivity.class);
		
		// The range goes on as the same service-format strings without milliseconds that the
		// report request here uses.
		mReportDetailIntent.putExtra("dateOd", TimeDate.getWSDLFormatTimeWithoutMillis(mCalendarOd.getTime()));
		mReportDetailIntent.putExtra("dateDo", TimeDate.getWSDLFormatTimeWithoutMillis(mCalendarDo.getTime()));
		
		startActivity(mReportDetailIntent);
		
	}

}
