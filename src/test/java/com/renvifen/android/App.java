package com.renvifen.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.SplashScreenActivity;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

/** Drives the app as a user would: starts screens, follows the screens they start, reads them. */
public final class App {

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        T a = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return a;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(c, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows started screens until one starts nothing more. */
    public static Activity follow(Activity a) {
        idle();
        while (shadowOf(a).peekNextStartedActivity() != null
                && shadowOf(a).peekNextStartedActivity().getComponent() != null) {
            a = next(a);
        }
        return a;
    }

    /** Taps the visible view that shows this text (a button, a text with an onClick). */
    public static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + screen(a));
        v.performClick();
        idle();
    }

    /** Types into the field with this id. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Starts the app, logs in as a user would and returns the screen reached. */
    public static Activity login(String email, String password) {
        Activity login = follow(start(SplashScreenActivity.class, null));
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        tap(login, "Log in");
        return follow(login);
    }

    /** Logs in, skips the PIN offer and returns the main screen. */
    public static MainActivity loginToMain(String email, String password) {
        Activity pin = login(email, password);
        tap(pin, "Not now");
        return (MainActivity) follow(pin);
    }

    /** The screen's class and every visible text on it, one per line. */
    public static String screen(Activity a) {
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append('\n');
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) t = ((TextView) v).getHint() == null ? "" : "[" + ((TextView) v).getHint() + "]";
            if (t.toString().trim().length() > 0) sb.append("  ").append(t.toString().trim()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Opens the main screen's overflow menu and taps its row with this title. */
    public static void overflow(Activity main, String row) {
        main.findViewById(R.id.imageViewMenu).performClick();
        View c = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView l = (android.widget.ListView) (c instanceof ViewGroup && !(c instanceof android.widget.ListView) ? ((ViewGroup) c).getChildAt(0) : c);
        int i = 0;
        while (!row.equals(String.valueOf(((android.view.MenuItem) l.getItemAtPosition(i)).getTitle()))) i++;
        l.performItemClick(null, i, i);
        idle();
    }

    /** The app started again (a new process: its statics are gone, its database stays); the splash. */
    public static Activity restart() {
        MyApplication.LocalUser = null; MyApplication.DeviceInfo = null; MyApplication.Ticket = null;
        MyApplication.LastTokenCalling = 0; MyApplication.mBaseInfoBackup = null; MyApplication.mCurrentAccount = null;
        return start(SplashScreenActivity.class, null);
    }

    /** The text of the QR code that this image view shows, read as a camera would: on a white margin. */
    public static String readQr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight(), m = 16, mw = w + 2 * m;
        int[] px = new int[mw * (h + 2 * m)];
        Arrays.fill(px, 0xFFFFFFFF);
        b.getPixels(px, m * mw + m, mw, 0, 0, w, h);
        for (int i = 0; i < px.length; i++)
            if (px[i] == 0) px[i] = 0xFFFFFFFF; // transparent: the white screen behind
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(mw, h + 2 * m, px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
