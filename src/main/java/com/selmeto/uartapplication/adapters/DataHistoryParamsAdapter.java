package com.selmeto.uartapplication.adapters;

import android.app.Activity;

import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.fragments.HistoryFragment;

import java.util.ArrayList;

/**
 * The data-history parameter checklist of HistoryFragment: the non-recipe mode of
 * RecipeParametersAdapter (same rows, same ppm/ppb popup for gases), writing into the fragment's
 * selection.
 */
public class DataHistoryParamsAdapter extends RecipeParametersAdapter {

    public DataHistoryParamsAdapter(HistoryFragment fragment, ArrayList<String> myDataset) {
        super(shareSelection(fragment), myDataset, "history");
    }

    /**
     * The rows write into the activity's data-history list, so that list is made the fragment's
     * own, fresh one. Runs before the parent constructor, which keeps an existing list.
     */
    private static Activity shareSelection(HistoryFragment fragment) {
        // Throws ClassCastException under any other activity, and the next line fails with a null
        // activity if the fragment is detached.
        MainActivity activity = (MainActivity) fragment.getActivity();
        // The same list object is assigned, not copied, so a row's change shows in both.
        activity.mArrayDataHistoryParameters = fragment.mArrayDataHistoryParameters;
        return activity;
    }
}
