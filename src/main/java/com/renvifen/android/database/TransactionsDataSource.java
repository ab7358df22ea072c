/*
 * Keeps a list of transaction ids in the transactions table. insertTransaction adds one id,
 * deleteTransactions removes chosen ids, deleteAllTransactions clears the table, and
 * getAllTransactions returns every stored id in table order.
 */
package com.renvifen.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvifen.android.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class TransactionsDataSource {
	private String[] allColumns = { MySQLiteHelper.COLUMN_ID,
			MySQLiteHelper.COLUMN_TRANSACTION_ID};

	public long insertTransaction(long id) {
		ContentValues values = new ContentValues();
		values.put(MySQLiteHelper.COLUMN_TRANSACTION_ID, id);

		return MyApplication.Database.insert(MySQLiteHelper.TABLE_TRANSACTIONS,
				null, values);
	}

	public void deleteAllTransactions() {
		MyApplication.Database.delete(MySQLiteHelper.TABLE_TRANSACTIONS,
				null, null);
	}

	public void deleteTransactions(List<Long> purgeTransactions) {
		for (Long l : purgeTransactions) {
			// Runs one delete per id, with the id concatenated into the where clause. A null
			// element gives transactionsId=null, which matches no row, so its state is logged as
			// false.
			boolean state = (MyApplication.Database.delete(MySQLiteHelper.TABLE_TRANSACTIONS,
					MySQLiteHelper.COLUMN_TRANSACTION_ID + "=" + l, null) > 0);
			Log.i("RENVIFEN", "Deleted tran: " + l + ", state: "+state);
	        
		}
    	 
    }
	
	public List<Long> getAllTransactions() {
		List<Long> trans = new ArrayList<Long>();

		Cursor cursor = MyApplication.Database.query(MySQLiteHelper.TABLE_TRANSACTIONS,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Long transaction = cursorToTrans(cursor);
			trans.add(transaction);
			cursor.moveToNext();
		}
		cursor.close();
		return trans;
	}

	
	private long cursorToTrans(Cursor cursor){
		// Index 1 is the transaction id; the _id at index 0 is not returned.
		return cursor.getLong(1);
	}
}
