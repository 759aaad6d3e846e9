package com.selmeto.uartapplication;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selmeto.uartapplication.adapters.ViewPagerAdapter;
import com.selmeto.uartapplication.model.RelaySensorData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README: mvn -B test -Pstart): MainActivity on Robolectric, connected to the board
 * stand-in; writes a PNG of each main screen to target/screens/ and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Names of the PNG files in pager order: entry i names the page shown by setCurrentItem(i).
     */
    private static final String[] SCREENS = {"home", "map", "history", "report", "settings"};

    @Test
    public void start() throws Exception {
        File readings = new File(System.getProperty("board.readings", "stubs/board/readings.txt"));
        BoardRun run = new BoardRun(readings, Long.getLong("board.interval", 500));
        // Each line of the readings file is one reading, so the line count is the number of
        // live-data updates to wait for.
        int lines = java.nio.file.Files.readAllLines(readings.toPath()).size();
        int[] seen = {0};
        // observeForever needs no lifecycle owner. The counter is a one-element array so the
        // lambda can change it.
        RelaySensorData.getInstance().getLiveData().observeForever(reading -> seen[0]++);
        // Stops as soon as every line has arrived, or after await's limit of 500 rounds of 20 ms
        // (about 10 s), whichever comes first.
        run.await(() -> seen[0] >= lines);

        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        ViewPager pager = run.activity.findViewById(R.id.content_pager);
        for (int i = 0; i < SCREENS.length; i++) {
            pager.setCurrentItem(i, false);
            // A condition that never holds makes await run all 500 rounds, giving the page switch
            // and the board about ten seconds of looper time before the capture.
            run.await(() -> false);
            View root = run.activity.getWindow().getDecorView();
            // Measures the whole decor view at exactly 720x1280, so the PNG size does not depend
            // on the emulated display.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, SCREENS[i] + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            // The texts come from the fragment view of page i, not from the decor view, so only
            // that page's texts are listed. requireView throws if the fragment has no view.
            BoardRun.visibleTexts(((ViewPagerAdapter) pager.getAdapter()).getItem(i).requireView(), texts);
            System.out.println("== " + SCREENS[i] + " screen (" + png + ")\n" + texts);
        }
        // Stops the board thread and takes the activity through pause, stop and destroy.
        run.stop();
    }
}
