/*
 * Mirrors the user's account list in the local accounts table through the shared
 * MyApplication.Database handle. actualizeAccounts wipes the table and writes one row per account,
 * and getAllAccounts reads every row back through cursorToAccount, which rebuilds each account and
 * its deposit details by column position. The insert keys and the allColumns order list the same
 * columns in two places, so a new column needs an entry in each, a matching read in
 * cursorToAccount and a schema change in MySQLiteHelper.
 */
package com.renvifen.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvifen.android.MyApplication;
import com.renvifen.android.classes.Main.DepositInformation;
import com.renvifen.android.classes.Main.UserInformationAccount;

import java.util.ArrayList;
import java.util.List;

public class AccountsDataSource {
	/**
	 * This order sets the cursor indexes read in cursorToAccount. Index 0 is _id, which is never
	 * read back, so any reorder here must be repeated there.
	 */
	private String[] allColumns = { MySQLiteHelper.COLUMN_ID,
			MySQLiteHelper.COLUMN_ACCOUNT_AMOUNT, MySQLiteHelper.COLUMN_ACCOUNT_BONUS_ACCOUNT_ID,
			MySQLiteHelper.COLUMN_ACCOUNT_CURRENCY, MySQLiteHelper.COLUMN_ACCOUNT_DISPLAY_NAME,
			MySQLiteHelper.COLUMN_ACCOUNT_NUMBER, MySQLiteHelper.COLUMN_ACCOUNT_OWNER, MySQLiteHelper.COLUMN_ACCOUNT_ROLE,
			MySQLiteHelper.COLUMN_ACCOUNT_SYNC_TIME, MySQLiteHelper.COLUMN_ACCOUNT_IBAN, MySQLiteHelper.COLUMN_ACCOUNT_REFERENCE,
			MySQLiteHelper.COLUMN_ACCOUNT_ID, MySQLiteHelper.COLUMN_FREE_TO_USE, MySQLiteHelper.COLUMN_ACCOUNT_BONUS_ACCOUNT_TYPE, MySQLiteHelper.COLUMN_ACCOUNT_CURRENCY_ID};

	public AccountsDataSource() {
	}

	/**
	 * Replaces the table rather than merging: all rows are deleted first, then each account is
	 * inserted one by one, outside a transaction. An empty list leaves the table empty. Every
	 * account must carry a non-null depositInformation, because it is dereferenced for the IBAN
	 * and the reference. The return value is always 1 and does not reflect whether the inserts
	 * succeeded.
	 */
	public long actualizeAccounts(List<UserInformationAccount> accounts) {
		deleteAllAccounts();
		ContentValues values;
		for (UserInformationAccount mAc : accounts) {
			values = new ContentValues();
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_AMOUNT, mAc.amount);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_BONUS_ACCOUNT_ID, mAc.bonusAccountID);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_CURRENCY, mAc.currency);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_DISPLAY_NAME, mAc.displayName);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_NUMBER, mAc.number);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_OWNER, mAc.owner);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_ROLE, mAc.role);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_SYNC_TIME, mAc.sync_time);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_IBAN, mAc.depositInformation.iBAN);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_REFERENCE, mAc.depositInformation.reference);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_ID, mAc.iD);
			// The free column keeps the conversion rate, which cursorToAccount reads back from it. It
			// is declared not null, so an account without a rate stores an empty string.
			values.put(MySQLiteHelper.COLUMN_FREE_TO_USE, mAc.ConversionRateToEUR != null ? mAc.ConversionRateToEUR.toString() : "");
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_BONUS_ACCOUNT_TYPE, mAc.bonusAccountType);
			values.put(MySQLiteHelper.COLUMN_ACCOUNT_CURRENCY_ID, mAc.currencyID);
			MyApplication.Database.insert(MySQLiteHelper.TABLE_ACCOUNTS, null, values);
		}

		return 1;
	}

	public void deleteAllAccounts() {
		MyApplication.Database.delete(MySQLiteHelper.TABLE_ACCOUNTS, null, null);
	}

	public List<UserInformationAccount> getAllAccounts() {
		List<UserInformationAccount> accounts = new ArrayList<UserInformationAccount>();

		Cursor cursor = null;
		try {
			cursor = MyApplication.Database.query(MySQLiteHelper.TABLE_ACCOUNTS, allColumns, null, null, null,
					null, null);
		} catch (Exception e) {
			Log.e("RENVIFEN", "CHYBA DB:", e);
			// A failed query yields null rather than an empty list, so callers have to tell the
			// two cases apart.
			return null;
		}

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			UserInformationAccount ac = cursorToAccount(cursor);
			accounts.add(ac);
			cursor.moveToNext();
		}
		cursor.close();
		return accounts;
	}

	private UserInformationAccount cursorToAccount(Cursor cursor) {
		UserInformationAccount ac = new UserInformationAccount();
		ac.amount = (cursor.getDouble(1));
		ac.bonusAccountID = (cursor.getString(2));
		ac.currency = (cursor.getString(3));
		ac.displayName = (cursor.getString(4));
		ac.number = (cursor.getString(5));
		ac.owner = (cursor.getString(6));
		ac.role = (cursor.getString(7));
		// The sync column is declared real in the schema, but its value is read back here with
		// getLong.
		ac.sync_time = (cursor.getLong(8));
		ac.depositInformation = new DepositInformation();
		ac.depositInformation.iBAN = (cursor.getString(9));
		ac.depositInformation.reference = (cursor.getString(10));
		ac.iD = (cursor.getString(11));
		ac.ConversionRateToEUR = (cursor.getDouble(12));
		
		// bonusAccountType is stored as text, so it is parsed back here. Text that is not an
		// integer is printed as a stack trace, and the field keeps the value
		// UserInformationAccount starts with.
		try {
			ac.bonusAccountType = Integer.parseInt(cursor.getString(13));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ac.currencyID = cursor.getInt(14);

		return ac;
	}
}
