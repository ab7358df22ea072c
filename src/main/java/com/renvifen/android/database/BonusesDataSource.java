/*
 * Caches the client's bonuses in the bonuses table. actualizeBonuses deletes every stored row and
 * inserts the given list, and getAllBonuses rebuilds vClientBonus objects from all rows in table
 * order via cursorToBonus. The amount travels as text in both directions, while the type id is an
 * integer column.
 */
package com.renvifen.android.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.renvifen.android.MyApplication;
import com.renvifen.android.classes.Main.vClientBonus;

import java.util.ArrayList;
import java.util.List;

public class BonusesDataSource {
	/**
	 * This order must match the indexes read in cursorToBonus. Index 0 is _id and is not read
	 * back.
	 */
	private String[] allColumns = { MySQLiteHelper.COLUMN_ID,
			MySQLiteHelper.COLUMN_DISPONENT_ID,MySQLiteHelper.COLUMN_AMOUNT,
			MySQLiteHelper.COLUMN_BONUS_ID, MySQLiteHelper.COLUMN_PARTNER_NAME,
			MySQLiteHelper.COLUMN_NUMBER,
			MySQLiteHelper.COLUMN_TYPE_ID};

	public BonusesDataSource() {
	}

	/**
	 * Deletes before inserting, so afterwards the table holds exactly the given list, or nothing
	 * when the list is empty. The inserts are not wrapped in a transaction, and the method returns
	 * 1 whatever their outcome.
	 */
	public long actualizeBonuses(List<vClientBonus> bonuses) {
		deleteAllBonuses();
		ContentValues values;
		for (vClientBonus b : bonuses) {
			values = new ContentValues();
			values.put(MySQLiteHelper.COLUMN_DISPONENT_ID,
					b.disponentID);
			values.put(MySQLiteHelper.COLUMN_AMOUNT, b.amount);
			values.put(MySQLiteHelper.COLUMN_BONUS_ID, b.iD);
			values.put(MySQLiteHelper.COLUMN_PARTNER_NAME,
					b.PartnerName);
			values.put(MySQLiteHelper.COLUMN_NUMBER, b.number);
			values.put(MySQLiteHelper.COLUMN_TYPE_ID, b.typeID);

			MyApplication.Database.insert(MySQLiteHelper.TABLE_BONUSES, null, values);
		}

		return 1;
	}

	public void deleteAllBonuses() {
		MyApplication.Database.delete(MySQLiteHelper.TABLE_BONUSES,
				null, null);
	}

	public List<vClientBonus> getAllBonuses() {
		List<vClientBonus> bonuses = new ArrayList<vClientBonus>();

		Cursor cursor = MyApplication.Database.query(MySQLiteHelper.TABLE_BONUSES,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			vClientBonus bonus = cursorToBonus(cursor);
			bonuses.add(bonus);
			cursor.moveToNext();
		}
		cursor.close();
		return bonuses;
	}

	private vClientBonus cursorToBonus(Cursor cursor) {
		vClientBonus b = new vClientBonus();
		b.setDisponentID(cursor.getString(1));
		// The amount column is text, so the value passes through as a string without any numeric
		// conversion.
		b.setAmount(cursor.getString(2));
		b.setID(cursor.getString(3));
		b.setPartnerName(cursor.getString(4));
		b.setNumber(cursor.getString(5));
		b.setTypeID(cursor.getInt(6));

		return b;
	}
}
