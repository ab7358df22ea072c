/*
 * Keeps the currency list in the currencies table. insertCurrencies appends all given currencies
 * inside one transaction, deleteAllCurrencies empties the table, and getAllCurrencies returns
 * every row mapped by position through cursorToCurrency. Unlike the other data sources, inserting
 * does not clear the table first, so a refresh needs deleteAllCurrencies before insertCurrencies
 * or the rows end up duplicated.
 */
package com.renvifen.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvifen.android.MyApplication;
import com.renvifen.android.classes.Guest.MyCurrency;

import java.util.ArrayList;
import java.util.List;

public class CourrenciesDataSource {
    /**
     * Index 0 is _id, which cursorToCurrency skips; positions 1 to 4 feed ID, Name, Symbol and
     * Code.
     */
    private String[] allColumns = { MySQLiteHelper.COLUMN_ID, MySQLiteHelper.COLUMN_CURRENCY_ID, MySQLiteHelper.COLUMN_CURRENCY_NAME, MySQLiteHelper.COLUMN_CURRENCY_SYMBOL, MySQLiteHelper.COLUMN_CURRENCY_CODE};

    public long insertCurrencies(List<MyCurrency> currencies) {
        SQLiteDatabase db = MyApplication.Database;
        // The transaction commits only when setTransactionSuccessful is reached. If anything in
        // the loop throws, endTransaction in the finally block rolls back every row added by this
        // call.
        db.beginTransaction();

        try {
            ContentValues values;
            for (MyCurrency c : currencies) {
                values = new ContentValues();
                values.put(MySQLiteHelper.COLUMN_CURRENCY_ID, c.ID);
                values.put(MySQLiteHelper.COLUMN_CURRENCY_NAME, c.Name);
                values.put(MySQLiteHelper.COLUMN_CURRENCY_SYMBOL, c.Symbol);
                values.put(MySQLiteHelper.COLUMN_CURRENCY_CODE, c.Code);
                MyApplication.Database.insert(MySQLiteHelper.TABLE_CURRENCIES, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return 1;
    }

    public void deleteAllCurrencies() {
        MyApplication.Database.delete(MySQLiteHelper.TABLE_CURRENCIES,
                null, null);
    }

    public List<MyCurrency> getAllCurrencies() {
        List<MyCurrency> currencies = new ArrayList<MyCurrency>();

        Cursor cursor;
        cursor = MyApplication.Database.query(MySQLiteHelper.TABLE_CURRENCIES,
                allColumns, null, null, null, null, null);


        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MyCurrency currency = cursorToCurrency(cursor);
            currencies.add(currency);
            cursor.moveToNext();
        }
        cursor.close();
        return currencies;
    }


    private MyCurrency cursorToCurrency(Cursor cursor) {
        MyCurrency c = new MyCurrency();
        c.ID = cursor.getInt(1);
        c.Name = cursor.getString(2);
        c.Symbol = cursor.getString(3);
        c.Code = cursor.getString(4);

        return c;
    }
}
