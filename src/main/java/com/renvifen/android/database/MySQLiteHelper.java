/*
 * Defines the local SQLite schema as table and column name constants plus the matching create
 * statements, and manages it through SQLiteOpenHelper. A fresh install runs onCreate, which builds
 * all seven tables at the current schema. An existing database with a lower stored version runs
 * onUpgrade, which applies each missing migration step in order. The data source classes name
 * tables and columns only through these constants, so renaming one here changes the SQL they
 * generate.
 */
package com.renvifen.android.database;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens renvifen.db and defines the schema for all local tables.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

	public static final String TABLE_DEVICE = "device";
	public static final String TABLE_USER = "user";
	public static final String TABLE_CHEQUES = "cheques";
	public static final String TABLE_BONUSES = "bonuses";
	public static final String TABLE_ACCOUNTS = "accounts";
	public static final String TABLE_TRANSACTIONS = "transactions";
	public static final String TABLE_CURRENCIES = "currencies";

	public static final String COLUMN_ID = "_id";
	/**
	 * Several constants share one physical name. COLUMN_AMOUNT, COLUMN_CHEQUE_AMOUNT and
	 * COLUMN_ACCOUNT_AMOUNT are all amount, and COLUMN_CHEQUEBOOKID and COLUMN_CHEQUE_BOOK_ID are
	 * both bookid. Changing one of a group alone would make code that mixes them refer to
	 * different columns.
	 */
	public static final String COLUMN_AMOUNT = "amount";
	
	public static final String COLUMN_KEY = "key";
	public static final String COLUMN_IV = "iv";
	public static final String COLUMN_CHEQUEBOOKID = "bookid";
	
	public static final String COLUMN_EMAIL = "email";
	public static final String COLUMN_PIN = "pin";
	public static final String COLUMN_MULTIPLATBA = "multi";
	public static final String COLUMN_DISPLAY_NAME = "displayname";
	
	public static final String COLUMN_CHEQUE_BOOK_ID = "bookid";
	public static final String COLUMN_CHEQUE_DATE = "chequetime";
	public static final String COLUMN_CHEQUE_AMOUNT = "amount";
	public static final String COLUMN_CHEQUE_CURRENCY = "currency";
	public static final String COLUMN_CHEQUE_ACCOUNT_NUMBER = "accountnumber";
	public static final String COLUMN_CHEQUE_DESC = "desc";
	
	public static final String COLUMN_DISPONENT_ID = "disponentid";
	public static final String COLUMN_BONUS_ID = "bonusid";
	public static final String COLUMN_PARTNER_NAME = "partnername";
	public static final String COLUMN_NUMBER = "number";
	public static final String COLUMN_TYPE_ID = "typeID";
	
	public static final String COLUMN_ACCOUNT_AMOUNT = "amount";
	public static final String COLUMN_ACCOUNT_BONUS_ACCOUNT_ID = "bonusAccountid";
	public static final String COLUMN_ACCOUNT_CURRENCY = "currency";
	public static final String COLUMN_ACCOUNT_DISPLAY_NAME = "displayName";
	public static final String COLUMN_ACCOUNT_NUMBER = "number";
	public static final String COLUMN_ACCOUNT_OWNER = "owner";
	public static final String COLUMN_ACCOUNT_ROLE = "role";
	public static final String COLUMN_ACCOUNT_SYNC_TIME = "sync";
	public static final String COLUMN_ACCOUNT_IBAN = "iban";
	public static final String COLUMN_ACCOUNT_REFERENCE = "reference";
	public static final String COLUMN_ACCOUNT_ID = "accountid";
	public static final String COLUMN_FREE_TO_USE = "thml";
	public static final String COLUMN_ACCOUNT_BONUS_ACCOUNT_TYPE = "bonusAccountType";
	/**
	 * This has the same text as COLUMN_CURRENCY_ID, so the accounts and currencies tables use one
	 * column name for the currency id.
	 */
	public static final String COLUMN_ACCOUNT_CURRENCY_ID = "currencyId";
	
	public static final String COLUMN_TRANSACTION_ID = "transactionsId";

    public static final String COLUMN_CURRENCY_ID = "currencyId";
    public static final String COLUMN_CURRENCY_NAME = "currencyName";
    public static final String COLUMN_CURRENCY_SYMBOL = "currencySymbol";
    public static final String COLUMN_CURRENCY_CODE = "currencyCode";
	
	
	private static final String DATABASE_NAME = "renvifen.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold an older
	 * version. Every schema change therefore needs both a new step there and the same change in
	 * the matching create statement.
	 */
	private static final int DATABASE_VERSION = 5;

	private static final String DATABASE_CREATE_DEVICE = "create table "
			+ TABLE_DEVICE + "(" + COLUMN_ID
			+ " integer primary key autoincrement, " + COLUMN_CHEQUEBOOKID
			+ " text not null, " + COLUMN_KEY + " text not null, "
			+ COLUMN_IV + " text not null);";
	
	private static final String DATABASE_CREATE = "create table "
            + TABLE_USER + "(" + COLUMN_ID
            + " integer primary key autoincrement, " + COLUMN_EMAIL
            + " text not null, " + COLUMN_PIN + " text not null,"
            + COLUMN_MULTIPLATBA +" integer not null, " + COLUMN_DISPLAY_NAME + " text not null)";

	/**
	 * The amount column is named with COLUMN_AMOUNT here, while ChequeDataSource writes
	 * COLUMN_CHEQUE_AMOUNT; both resolve to amount. The account number column is real, and
	 * ChequeDataSource reads it back with getLong.
	 */
	private static final String DATABASE_CREATE_CHEQUE = "create table "
            + TABLE_CHEQUES + "(" + COLUMN_ID
            + " integer primary key autoincrement, " + COLUMN_CHEQUE_BOOK_ID
            + " text not null, " + COLUMN_CHEQUE_DATE + " text not null, "
            + COLUMN_AMOUNT + " real not null, " 
            + COLUMN_CHEQUE_CURRENCY + " integer not null, " 
            + COLUMN_CHEQUE_ACCOUNT_NUMBER + " real not null, "
            + COLUMN_CHEQUE_DESC + " text not null);";
	
	private static final String DATABASE_CREATE_BONUSES = "create table "
            + TABLE_BONUSES + "(" + COLUMN_ID
            + " integer primary key autoincrement, " + COLUMN_DISPONENT_ID
            + " text not null, " 
            + COLUMN_AMOUNT + " text not null, "
            + COLUMN_BONUS_ID + " text not null, " 
            + COLUMN_PARTNER_NAME + " text not null, "
            + COLUMN_NUMBER + " text not null, "
            + COLUMN_TYPE_ID + " integer not null);";
	
	private static final String DATABASE_CREATE_ACCOUNTS = "create table "
            + TABLE_ACCOUNTS + "(" + COLUMN_ID
            + " integer primary key autoincrement, " 
            + COLUMN_ACCOUNT_AMOUNT + " real not null, " 
            + COLUMN_ACCOUNT_BONUS_ACCOUNT_ID + " text not null, " 
            + COLUMN_ACCOUNT_CURRENCY + " text not null, "
            + COLUMN_ACCOUNT_DISPLAY_NAME + " text not null, "
            + COLUMN_ACCOUNT_NUMBER + " text not null, "
            + COLUMN_ACCOUNT_OWNER + " text not null,"
            + COLUMN_ACCOUNT_ROLE + " text not null,"
            + COLUMN_ACCOUNT_SYNC_TIME + " real not null,"
            + COLUMN_ACCOUNT_IBAN + " text not null, "
            + COLUMN_ACCOUNT_REFERENCE + " text not null, "
            + COLUMN_ACCOUNT_ID + " text not null, "
            + COLUMN_FREE_TO_USE + " text not null, "
            + COLUMN_ACCOUNT_BONUS_ACCOUNT_TYPE + " text not null, "
            + COLUMN_ACCOUNT_CURRENCY_ID + " integer not null" + ");";
	
	/**
	 * Transaction ids sit in a real column; TransactionsDataSource writes longs and reads them
	 * with getLong.
	 */
	private static final String DATABASE_CREATE_TRANSACTIONS = "create table "
			+ TABLE_TRANSACTIONS + "(" + COLUMN_ID
			+ " integer primary key autoincrement, " 
			+ COLUMN_TRANSACTION_ID + " real not null)";

	private static final String DATABASE_CREATE_CURRENCIES = "create table "
            + TABLE_CURRENCIES + "(" + COLUMN_ID
            + " integer primary key autoincrement, "
            + COLUMN_CURRENCY_ID + " integer not null, " 
            + COLUMN_CURRENCY_NAME + " text, "
            + COLUMN_CURRENCY_SYMBOL + " text, "
            + COLUMN_CURRENCY_CODE + " text)";


	/**
	 * The Application serves as the context SQLiteOpenHelper needs to locate renvifen.db. The base
	 * class opens or creates the file later, when the database is first requested, not in this
	 * constructor.
	 */
	public MySQLiteHelper(Application app) {
		super(app, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Runs only when renvifen.db does not exist yet. Tables created here already have the current
	 * schema, so the onUpgrade steps are never applied to them.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE); //USER
		database.execSQL(DATABASE_CREATE_DEVICE); //DEVICE
		database.execSQL(DATABASE_CREATE_CHEQUE); //CHEQUES
		database.execSQL(DATABASE_CREATE_BONUSES); //BONUSES
		database.execSQL(DATABASE_CREATE_ACCOUNTS); //ACCOUNTS
		database.execSQL(DATABASE_CREATE_TRANSACTIONS); //TRANSACTIONS
		database.execSQL(DATABASE_CREATE_CURRENCIES); //CURRENCIES
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// apply every migration step between the old and the new version
    	if (oldVersion < 3 && newVersion >= 3) {
    		// The steps are independent range checks rather than a switch, so one upgrade can run
    		// several of them. Going from 2 to 5 runs all three; going from 4 to 5 runs only the
    		// currencies step. The DEFAULT fills the new not null column in rows that already
    		// exist.
    		db.execSQL("ALTER TABLE accounts ADD COLUMN bonusAccountType text not null DEFAULT '0'");
    	}
		if (oldVersion < 4 && newVersion >= 4) {
			// Existing accounts rows get the default value given here. Unlike in the create
			// statement, this added column is not declared not null.
			db.execSQL("ALTER TABLE accounts ADD COLUMN currencyId integer DEFAULT 978");
		}
        if (oldVersion < 5 && newVersion >= 5) {
            // This literal repeats DATABASE_CREATE_CURRENCIES by hand, so a change to that
            // statement has to be copied here for upgraded databases to match new ones.
            db.execSQL("create table currencies(_id integer primary key autoincrement, currencyId integer not null, currencyName text, currencySymbol text, currencyCode text)");
        }
    }
}
