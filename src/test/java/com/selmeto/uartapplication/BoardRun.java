package com.selmeto.uartapplication;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selmeto.uartapplication.utils.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import board.SensorBoard;

/**
 * MainActivity under Robolectric, connected to the sensor-board stand-in through a named pipe that
 * the uart_device setting points at.
 */
class BoardRun {
    final SensorBoard board;
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    /**
     * Each run gets a new temp directory, so the pipe name never clashes with an earlier run's.
     */
    BoardRun(File readings, long intervalMs) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File device = new File(Files.createTempDirectory("uart").toFile(), "ttyS1");
        // Set before the activity is built, so it opens this pipe.
        new PreferenceManager(context).setStringPref(PreferenceManager.UART_DEVICE, device.getPath());
        // The app opens the line first and waits; the board then sends to the screens it shows.
        SensorBoard.makePipe(device);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The board starts only after the activity has been set up.
        board = new SensorBoard(readings, device, intervalMs).start();
    }

    /**
     * One line per argument, in UTF-8.
     */
    static File readings(String... lines) throws Exception {
        File file = File.createTempFile("readings", ".txt");
        Files.write(file.toPath(), List.of(lines), StandardCharsets.UTF_8);
        return file;
    }

    /**
     * Lets the main looper run until the condition holds (the board thread posts to it).
     */
    void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms. It returns without failing when the condition never holds,
        // so callers check the result themselves.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Fragment> T fragment(Class<T> type) {
        // The first fragment of the given type. It throws when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * The texts a person sees in a view tree, one per line.
     */
    static void visibleTexts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree. Empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    void stop() throws InterruptedException {
        board.stop();
        controller.pause().stop().destroy();
    }
}
