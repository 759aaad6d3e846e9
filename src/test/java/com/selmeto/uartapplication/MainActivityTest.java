package com.selmeto.uartapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.selmeto.uartapplication.fragments.HomeFragment;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsTheBoardsReadingAndItsConnection() throws Exception {
        BoardRun run = new BoardRun(BoardRun.readings("AQI,42;RH,455;TEMP,253;CO,310"), 50);
        HomeFragment home = run.fragment(HomeFragment.class);
        run.await(() -> BoardRun.text(home, R.id.txt_aqi).equals("42"));

        assertEquals("42", BoardRun.text(home, R.id.txt_aqi));
        assertEquals("Good", BoardRun.text(home, R.id.txt_condition));
        assertEquals("45.5%", BoardRun.text(home, R.id.txt_hum));
        assertEquals("25.3\u2103", BoardRun.text(home, R.id.txt_temp_home));
        assertEquals(run.activity.getString(R.string.connected), BoardRun.text(home, R.id.txt_connected));

        AppDatabase database = Room.databaseBuilder(run.activity, AppDatabase.class, Global.DATABASE_NAME)
                .allowMainThreadQueries().build();
        Entry stored = database.getEntryDao().getAllEntries().get(0);
        database.close();
        assertEquals("42", stored.aqi);
        assertEquals("455", stored.humidity);
        assertTrue(stored.timestamp, stored.timestamp.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        run.board.stop();
        run.await(() -> BoardRun.text(home, R.id.txt_connected).equals(run.activity.getString(R.string.disconnected)));
        assertEquals(run.activity.getString(R.string.disconnected), BoardRun.text(home, R.id.txt_connected));
        run.controller.pause().stop().destroy();
    }

    @Test
    public void aPairWithoutAValueShowsZeroAndTheNextLineIsRead() throws Exception {
        BoardRun run = new BoardRun(BoardRun.readings("AQI;RH,455", "AQI,57;RH,461"), 300);
        HomeFragment home = run.fragment(HomeFragment.class);
        // What the home screen shows after each reading: a slow looper may take both in one turn.
        List<String> shown = new ArrayList<>();
        Observer<ArrayList<String>> observer = reading -> shown.add(BoardRun.text(home, R.id.txt_aqi));
        RelaySensorData.getInstance().getLiveData().observeForever(observer);
        run.await(() -> shown.contains("57"));
        RelaySensorData.getInstance().getLiveData().removeObserver(observer);
        assertEquals(List.of("0", "57"), shown.subList(shown.indexOf("0"), shown.size()));
        assertEquals("46.1%", BoardRun.text(home, R.id.txt_hum));
        run.stop();
    }
}
