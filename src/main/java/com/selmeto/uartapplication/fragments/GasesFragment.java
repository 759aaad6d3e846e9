/*
 * Shows two lists of readings, a two-column grid of gases followed by estimation entries and a
 * single-column list of PM values. The owner pushes data through updateRecyclerViews. The first
 * call that finds a view creates its adapter, and later calls replace that adapter's dataset. Each
 * gas or PM entry is a comma-separated string whose first field is its name, and only entries
 * whose name is among the selected parameters are shown. Until onCreateView has run, both
 * RecyclerViews are null and updates do not reach the screen.
 */
package com.selmeto.uartapplication.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.R;

import java.util.ArrayList;

public class GasesFragment extends Fragment {

    private RecyclerView recyclerParametersGases;
    private RecyclerView recyclerParametersPm;
    private MainActivity.ParamsAdapter mAdapterGases;
    private MainActivity.ParamsAdapter mAdapterPm;
    private ArrayList<String> arrayListGases;
    private ArrayList<String> arrayListPm;

    /**
     * Fragments need a no-argument constructor so the framework can recreate them.
     */
    public GasesFragment() {
    }

    public GasesFragment(ArrayList<String> arrayListGases, ArrayList<String> arrayListPm) {
        this.arrayListGases = arrayListGases;
        this.arrayListPm = arrayListPm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gases, container, false);
        recyclerParametersPm = view.findViewById(R.id.recycler_parameters_pm);
        recyclerParametersGases = view.findViewById(R.id.recycler_parameters_gases);
        return view;
    }

    /**
     * Filters gases and PM entries by name and appends estimation entries without filtering. For
     * example, with selected [CO], the gas "CO,5" is kept and "NO2,3" is dropped. An entry with no
     * comma uses the whole string as its name.
     */
    public void updateRecyclerViews(ArrayList<String> arrayListGases,
                                    ArrayList<String> arrayListPm,
                                    ArrayList<String> arrayListEstimation,
                                    ArrayList<String> arraySelectedParameters) {

        ArrayList<String> arrayListGasesNew = new ArrayList<>();
        ArrayList<String> arrayListPmNew = new ArrayList<>();

        for (int i = 0; i < arrayListGases.size(); i++) {
            String[] split = arrayListGases.get(i).split(",");
            String name = "";
            // split only returns an empty array for strings made up entirely of commas, and such
            // entries get the empty name.
            if (split.length > 0) name = split[0];

            if (arraySelectedParameters.contains(name))
                arrayListGasesNew.add(arrayListGases.get(i));
        }

        // Filtered gases come first and estimation entries follow, so estimation tiles always sit
        // at the end of the grid.
        ArrayList<String> finalGasesArray = new ArrayList<>();
        finalGasesArray.addAll(arrayListGasesNew);
        finalGasesArray.addAll(arrayListEstimation);

        for (int i = 0; i < arrayListPm.size(); i++) {
            String[] split = arrayListPm.get(i).split(",");
            String name = "";
            if (split.length > 0) name = split[0];

            if (arraySelectedParameters.contains(name))
                arrayListPmNew.add(arrayListPm.get(i));
        }

        // Before onCreateView these are null, and the filtered lists built above are then
        // discarded rather than kept for later.
        if (recyclerParametersGases != null) {
            if (recyclerParametersGases.getAdapter() == null) {
                mAdapterGases = new MainActivity.ParamsAdapter(getActivity(), finalGasesArray);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerParametersGases.setLayoutManager(gridLayoutManager);
                recyclerParametersGases.setAdapter(mAdapterGases);
            } else {
                // The whole dataset is replaced and fully refreshed, with no per-item change
                // animation.
                mAdapterGases.setDataset(finalGasesArray);
                mAdapterGases.notifyDataSetChanged();
            }
        }

        if (recyclerParametersPm != null) {
            if (recyclerParametersPm.getAdapter() == null) {
                mAdapterPm = new MainActivity.ParamsAdapter(getActivity(), arrayListPmNew);
                // PM values use a vertical single-column list, unlike the two-column gas grid.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerParametersPm.setLayoutManager(layoutManager);
                recyclerParametersPm.setAdapter(mAdapterPm);
            } else {
                mAdapterPm.setDataset(arrayListPmNew);
                mAdapterPm.notifyDataSetChanged();
            }
        }
    }

}
