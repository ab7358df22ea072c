package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Play services task, part of the sign-in stand-in (no Google service is reached
 * here): an already finished task holding a result or the exception it failed with. Listeners
 * run on the main looper.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The result, or the failure rethrown when it is of the given type. */
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        if (exception != null) {
            if (type.isInstance(exception))
                throw type.cast(exception);
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
