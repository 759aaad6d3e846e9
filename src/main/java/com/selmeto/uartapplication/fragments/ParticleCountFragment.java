/*
 * Shows a list of strings in a three-column grid inside a fragment. onCreateView inflates the
 * layout and keeps its recycler view, and updateRecyclerView later builds a new adapter and grid
 * manager for whatever list it is given.
 */
package com.selmeto.uartapplication.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.adapters.ParticleCountAdapter;

import java.util.ArrayList;

public class ParticleCountFragment extends Fragment {

    private ArrayList<String> arrayListCount;
    private RecyclerView recyclerParticleCount;
    private ParticleCountAdapter mAdapter;

    public ParticleCountFragment() {
    }

    public ParticleCountFragment(ArrayList<String> arrayListCount) {
        this.arrayListCount = arrayListCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_particle_count, container, false);
        recyclerParticleCount = (RecyclerView) view.findViewById(R.id.recycler_particle_count);
        return view;
    }

    public void updateRecyclerView(ArrayList<String> arrayListCount){
        // A fresh adapter and layout manager are built on every call, replacing the previous ones
        // instead of updating them in place.
        this.mAdapter = new ParticleCountAdapter(getActivity(), arrayListCount);

        int columns = 3;

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), columns);

        // Before onCreateView has run the recycler is null, so the adapter is only stored.
        // onCreateView does not attach it, so the list appears only if this method is called again
        // after the view exists.
        if (recyclerParticleCount != null) {
            recyclerParticleCount.setLayoutManager(mLayoutManager);
            recyclerParticleCount.setAdapter(mAdapter);
        }
    }
}
