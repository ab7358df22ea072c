package com.bobekos.bobek.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.vision.barcode.Barcode;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the camera barcode scanner view: there is no camera here. The observable emits, to
 * its current subscribers, each code a run hands to scan(rawValue); it never fails. The format,
 * beep, focus and flash settings are accepted and change nothing.
 */
public class BarcodeView extends FrameLayout {
    private final PublishSubject<Barcode> codes = PublishSubject.create();

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView setBarcodeFormats(int... formats) {
        return this;
    }

    public BarcodeView setBeepSound(boolean beep) {
        return this;
    }

    public BarcodeView setAutoFocus(boolean autoFocus) {
        return this;
    }

    public void setFlash(boolean on) {
    }

    public Observable<Barcode> getObservable() {
        return codes;
    }

    /** What the camera would have read. */
    public void scan(String rawValue) {
        codes.onNext(new Barcode(rawValue));
    }
}
