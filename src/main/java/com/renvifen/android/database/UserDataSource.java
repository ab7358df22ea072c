/*
 * Stores the local user in the user table. createUser inserts one row, deleteUser removes all
 * rows, and getAllUsers maps every row to a User. saveUserToDB combines delete and create so that
 * the table holds just MyApplication.LocalUser.
 */
package com.renvifen.android.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.renvifen.android.MyApplication;
import com.renvifen.android.classes.User;

import java.util.ArrayList;
import java.util.List;

public class UserDataSource {
	private String[] allColumns = { MySQLiteHelper.COLUMN_ID,
			MySQLiteHelper.COLUMN_EMAIL, MySQLiteHelper.COLUMN_PIN,
			MySQLiteHelper.COLUMN_MULTIPLATBA,
			MySQLiteHelper.COLUMN_DISPLAY_NAME};

	public UserDataSource() {
	}

	public long createUser(String mail, String pin, boolean multiPlatba,
			String displayName) {
		ContentValues values = new ContentValues();
		values.put(MySQLiteHelper.COLUMN_EMAIL, mail);
		values.put(MySQLiteHelper.COLUMN_PIN, pin);
		// The multi column is an integer, so the flag is stored as 1 or 0, and cursorToUser treats
		// any positive value as true.
		values.put(MySQLiteHelper.COLUMN_MULTIPLATBA, (multiPlatba ? 1 : 0));
		// displayname is declared not null in the schema, so a null name is saved as an empty
		// string.
		values.put(MySQLiteHelper.COLUMN_DISPLAY_NAME,
				(displayName == null ? "" : displayName));

		return MyApplication.Database.insert(MySQLiteHelper.TABLE_USER, null,
				values);
	}

	public void deleteUser() {
		MyApplication.Database.delete(MySQLiteHelper.TABLE_USER, null, null);
	}

	public List<User> getAllUsers() {
		List<User> users = new ArrayList<User>();

		Cursor cursor = MyApplication.Database.query(MySQLiteHelper.TABLE_USER,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			User user = cursorToUser(cursor);
			users.add(user);
			cursor.moveToNext();
		}

		cursor.close();
		return users;
	}

	private User cursorToUser(Cursor cursor) {
		User user = new User();
		user.setId(cursor.getLong(0));
		user.setMail(cursor.getString(1));
		user.setPin(cursor.getString(2));
		user.setMultiplatba((cursor.getInt(3) > 0 ? true : false));
		user.setDisplayName(cursor.getString(4));

		return user;
	}

	public static void saveUserToDB() {
		User u = MyApplication.LocalUser;
		// Without a LocalUser, the stored row is left as it is rather than deleted.
		if (u == null)
			return;

		UserDataSource uds = new UserDataSource();
		uds.deleteUser();

		uds.createUser(u.getMail(), u.getPin(), u.isMultiplatba(),
				u.getDisplayName());
	}
}
