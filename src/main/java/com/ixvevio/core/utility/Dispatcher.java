package com.ixvevio.core.utility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Runs work on the main (UI) thread, plus ready-made runnables for common view updates.
 */
public final class Dispatcher {
    /**
     * Runs at once when already on the UI thread, otherwise posts.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Running inline on the UI thread means the work is done before this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            postOnUiThread(runnable);
        }
    }

    /**
     * Always posts, so the runnable runs after the current UI work.
     */
    public static void postOnUiThread(Runnable runnable) {
        // A new Handler on the main looper is made for each post, so this works from any thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class RequestLayoutRunnable implements Runnable {
        private final View view;

        public RequestLayoutRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // These runnables hold a strong reference to their view until they have run.
            view.requestLayout();
        }
    }

    public static final class InvalidateRunnable implements Runnable {
        private final View view;

        public InvalidateRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // This must run on the UI thread, so it is meant to be passed to runOnUiThread or
            // postOnUiThread.
            view.invalidate();
        }
    }

    public static final class VisibleRunnable implements Runnable {
        private final View view;

        public VisibleRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static final class InvisibleRunnable implements Runnable {
        private final View view;

        public InvisibleRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            view.setVisibility(View.INVISIBLE);
        }
    }
}
