/*
 * Persists the device registration: a cheque book id plus the AES key and IV, all as text.
 * createDevice inserts one row and returns its row id, and deleteDevice removes every row.
 * getAllDevices rebuilds a DeviceInit with an attached Aes holder for each stored row.
 */
package com.renvifen.android.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.renvifen.android.MyApplication;
import com.renvifen.android.classes.Aes;
import com.renvifen.android.classes.DeviceInit;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataSource {
	private String[] allColumns = { MySQLiteHelper.COLUMN_ID,
			MySQLiteHelper.COLUMN_CHEQUEBOOKID, MySQLiteHelper.COLUMN_KEY,
			MySQLiteHelper.COLUMN_IV };

	public DeviceDataSource() {
	}

	public long createDevice(String cheqBookID, String key, String iv) {
		ContentValues values = new ContentValues();
		values.put(MySQLiteHelper.COLUMN_CHEQUEBOOKID, cheqBookID);
		values.put(MySQLiteHelper.COLUMN_KEY, key);
		values.put(MySQLiteHelper.COLUMN_IV, iv);

		return MyApplication.Database.insert(MySQLiteHelper.TABLE_DEVICE,
				null, values);
	}

	public void deleteDevice() {
		MyApplication.Database.delete(MySQLiteHelper.TABLE_DEVICE, null, null);
	}

	public List<DeviceInit> getAllDevices() {
		List<DeviceInit> devices = new ArrayList<DeviceInit>();

		Cursor cursor = MyApplication.Database.query(MySQLiteHelper.TABLE_DEVICE,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			DeviceInit device = cursorToDevice(cursor);
			devices.add(device);
			cursor.moveToNext();
		}
		cursor.close();
		return devices;
	}

	/**
	 * This method hands the key and IV to Aes unchanged, as the same strings that were stored.
	 */
	private DeviceInit cursorToDevice(Cursor cursor) {
		DeviceInit device = new DeviceInit(null);
		device.setChequeBookID(cursor.getString(1));

		Aes aes = new Aes();
		aes.setKey(cursor.getString(2));
		aes.setIv(cursor.getString(3));

		device.setAes(aes);
		return device;
	}
}
