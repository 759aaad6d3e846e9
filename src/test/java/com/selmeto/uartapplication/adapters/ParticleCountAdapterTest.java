/*
 * Robolectric tests of the particle-count list adapter and of the AQI colour, tint and figure
 * lookups in Global. The first test builds one view holder inside a three-column grid, binds
 * "name,value" entries into it and reads back the name, value and unit views. The second runs one
 * AQI from each of six bands through every lookup and checks that no two bands share a result.
 */
package com.selmeto.uartapplication.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.utils.Global;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleCountAdapterTest {

    @Test
    public void bindsOneCountIntoTheItemLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // Entries are "name,value" strings; the second has no comma, so it covers a name the
        // adapter does not know together with a missing value.
        ParticleCountAdapter adapter = new ParticleCountAdapter(activity,
                new ArrayList<>(Arrays.asList("PM03,1200", "XYZ")));
        RecyclerView parent = new RecyclerView(activity);
        // The holder is inflated against this parent, which has a grid layout manager with three
        // spans.
        parent.setLayoutManager(new GridLayoutManager(activity, 3));

        ParticleCountAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        View item = holder.itemView;
        // The name "PM03" is shown as a size label with the micro sign appended, while the unit
        // view is hidden.
        assertEquals("0.3\u00b5", ((TextView) item.findViewById(R.id.txt_param_name)).getText().toString());
        assertEquals("1200", ((TextView) item.findViewById(R.id.txt_param_value)).getText().toString());
        assertEquals(View.GONE, item.findViewById(R.id.txt_param_unit).getVisibility());
        assertNotNull(item.findViewById(R.id.main_card));

        // an unknown name with no value
        adapter.onBindViewHolder(holder, 1);
        // The same holder is rebound here, so these reads show that binding position 1 overwrites
        // both texts.
        assertEquals("N/A\u00b5", ((TextView) item.findViewById(R.id.txt_param_name)).getText().toString());
        assertEquals("", ((TextView) item.findViewById(R.id.txt_param_value)).getText().toString());
    }

    @Test
    public void eachAqiBandHasItsOwnColourAndPerson() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Set<Integer> colours = new HashSet<>();
        Set<Integer> tints = new HashSet<>();
        Set<Integer> people = new HashSet<>();
        // One AQI from inside each of six bands. The sets count distinct results, so two bands
        // sharing a colour, a tint or a drawable would leave a set smaller than six.
        for (String aqi : new String[] {"25", "75", "150", "250", "350", "450"}) {
            colours.add(activity.getColor(Global.getColorCode("AQI", aqi)));
            // The tint lookup takes the AQI as a long and a third argument, passed here as zero.
            tints.add(activity.getColor(Global.getColorCode10("AQI", Long.parseLong(aqi), 0)));
            people.add(Global.getPerson("AQI", Long.parseLong(aqi)));
            assertNotNull(activity.getDrawable(Global.getPerson("AQI", Long.parseLong(aqi))));
        }
        assertEquals(6, colours.size());
        assertEquals(6, tints.size());
        assertEquals(6, people.size());
        // the light tint of a band is its colour at a tenth of the opacity
        int good = activity.getColor(R.color.AQI_0_50_new);
        int goodTint = activity.getColor(R.color.AQI_0_50_new_10);
        // Masking with 0xffffff keeps only the RGB channels, and an unsigned shift by 24 leaves
        // only the alpha byte, so the colour must match while the opacity differs.
        assertEquals(good & 0xffffff, goodTint & 0xffffff);
        assertNotEquals(good >>> 24, goodTint >>> 24);
    }
}
