/*
 * Holds app-wide constants: the debug flag taken from the build config, a load count, the two
 * service base URLs with the endpoint URLs built from them, and the shared preferences file name.
 */
package com.renvifen.android;

public class Globals {

    public static final boolean DEBUG = BuildConfig.DEBUG;

    public static final int COUNT_TO_LOAD = 40;

    // A run points the app at another server with -Drenvifen.url.main=... and -Drenvifen.url.web=...
    public static String URL_MAIN = System.getProperty("renvifen.url.main", "https://services.wallet.example");
    public static String URL_WEB_MAIN = System.getProperty("renvifen.url.web", "https://my.wallet.example/");

    /**
     * These endpoints are concatenated once, when the class is initialised, so reassigning
     * URL_MAIN or URL_WEB_MAIN later does not update them unless they are reassigned too. URL_MAIN
     * has no trailing slash, so the paths here start with one.
     */
    public static String URL_GUEST = URL_MAIN + "/sk-SK/Guest/GuestManager.svc/";
    public static String URL_CLIENT_VIEWER = URL_MAIN + "/sk-SK/Client/MainViewer.svc/";
    public static String URL_CLIENT_MANAGER = URL_MAIN + "/sk-SK/Client/MainManager.svc/";
    public static String URL_GEX_REGISTER_ACCOUNT = URL_WEB_MAIN + "sk-SK/PublicPages/Home.html?registration=true";

    /**
     * The template forms keep a literal {1} where the fixed forms above have sk-SK. Being final,
     * they keep the base URL captured at class initialisation.
     */
    public static final String URL_GUEST_TEMPLATE = URL_MAIN + "/{1}/Guest/GuestManager.svc/";
    public static final String URL_CLIENT_VIEWER_TEMPLATE = URL_MAIN + "/{1}/Client/MainViewer.svc/";
    public static final String URL_CLIENT_MANAGER_TEMPLATE = URL_MAIN + "/{1}/Client/MainManager.svc/";
    public static final String URL_GEX_CHEQUE = URL_WEB_MAIN + "q/?p=";
    public static final String URL_GEX_REGISTER_ACCOUNT_TEMPLATE = URL_WEB_MAIN + "{1}/PublicPages/Home.html?registration=true";


//    shared preferences
    public static final String PREFS_NAME = "RenviFenPrefsFile";


    public static final double INT_MAX_VALUE = 4.2949672E7; // 42 949 672
}
