/*
 * Stores cheques locally and reads them back as ChequeItemSync objects. createCheque adds one row
 * and returns its row id, deleteCheques clears the table, and getAllCheques maps every row by
 * column position through cursorToCheque. Because of that mapping, allColumns and the indexes used
 * there must stay aligned.
 */
package com.renvifen.android.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.renvifen.android.MyApplication;
import com.renvifen.android.classes.Main.ChequeItemSync;

import java.util.ArrayList;
import java.util.List;

public class ChequeDataSource {
	private String[] allColumns = { MySQLiteHelper.COLUMN_ID,
			MySQLiteHelper.COLUMN_CHEQUE_BOOK_ID, MySQLiteHelper.COLUMN_CHEQUE_DATE,
			MySQLiteHelper.COLUMN_CHEQUE_AMOUNT, MySQLiteHelper.COLUMN_CHEQUE_CURRENCY,
			MySQLiteHelper.COLUMN_CHEQUE_ACCOUNT_NUMBER, MySQLiteHelper.COLUMN_CHEQUE_DESC};

	public ChequeDataSource() {
	}

	/**
	 * Every column is declared not null, so a null bookid, date or desc makes the insert fail.
	 * SQLiteDatabase.insert then returns -1 rather than throwing.
	 */
	public long createCheque(String bookid, String date, double amount,
			int currency, long accNumber, String desc) {
		ContentValues values = new ContentValues();
		values.put(MySQLiteHelper.COLUMN_CHEQUE_BOOK_ID, bookid);
		values.put(MySQLiteHelper.COLUMN_CHEQUE_DATE, date);
		values.put(MySQLiteHelper.COLUMN_CHEQUE_AMOUNT, amount);
		values.put(MySQLiteHelper.COLUMN_CHEQUE_CURRENCY, currency);
		values.put(MySQLiteHelper.COLUMN_CHEQUE_ACCOUNT_NUMBER, accNumber);
		values.put(MySQLiteHelper.COLUMN_CHEQUE_DESC, desc);

		return MyApplication.Database.insert(MySQLiteHelper.TABLE_CHEQUES, null,
				values);
	}

	public void deleteCheques() {
		MyApplication.Database.delete(MySQLiteHelper.TABLE_CHEQUES, null, null);
	}

	public List<ChequeItemSync> getAllCheques() {
		List<ChequeItemSync> cheques = new ArrayList<ChequeItemSync>();

		Cursor cursor = MyApplication.Database.query(MySQLiteHelper.TABLE_CHEQUES,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ChequeItemSync cheque = cursorToCheque(cursor);
			cheques.add(cheque);
			cursor.moveToNext();
		}
		cursor.close();
		return cheques;
	}

	private ChequeItemSync cursorToCheque(Cursor cursor) {
		ChequeItemSync cheque = new ChequeItemSync();
		// The book id is kept as text and must hold an integer string. For anything else, such as
		// an empty value, parseInt throws here and aborts getAllCheques.
		cheque.book = Integer.parseInt(cursor.getString(1));
		cheque.chequeTimeID = (cursor.getString(2));
		cheque.amount = cursor.getDouble(3);
		cheque.currencyID = cursor.getInt(4);
		cheque.accountNumber = cursor.getLong(5);
		cheque.description = cursor.getString(6);

		return cheque;
	}
}
