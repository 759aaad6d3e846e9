package com.selmeto.uartapplication.adapters;

import java.util.ArrayList;

/**
 * A grid cell's averages, rows "name,average", shown like the map's live list.
 */
public class ParametersAverageAdapter extends MapParamsAdapter {

    public ParametersAverageAdapter(ArrayList<String> myDataset) {
        // No activity is passed; the parent neither keeps nor uses it.
        super(myDataset, null);
    }
}
