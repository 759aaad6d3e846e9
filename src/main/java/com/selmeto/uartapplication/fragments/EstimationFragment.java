/*
 * Shows live estimation readings in a two-column grid and lets the user pick PID or TVOC from a
 * popup list. Readings come from the shared RelaySensorData LiveData, and each list either fills
 * the grid or, when empty, shows the no-sensor text instead. The chosen parameter is written to
 * the host MainActivity's isEstimationTvoc flag rather than kept here. selectedEstimatedGases is
 * saved to preferences on pause and reloaded on resume. onCreateView must bind views before init
 * registers the observer, and onDestroyView removes that observer again.
 */
package com.selmeto.uartapplication.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.adapters.EstimationAdapter;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class EstimationFragment extends Fragment {

    /**
     * Saved as a set, so order and duplicates do not survive a pause/resume cycle.
     */
    public ArrayList<String> selectedEstimatedGases;

    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.ll_param)
    LinearLayout llParam;
    @BindView(R.id.txt_param)
    TextView txtParam;
    @BindView(R.id.recycler_parameters)
    RecyclerView recyclerParameters;
    @BindView(R.id.txt_no_sensor)
    TextView txtNoSensor;
    @BindView(R.id.ll_dropdown)
    LinearLayout llDropdown;
    private EstimationAdapter estimationAdapter;
    private MainActivity mainActivity;
    private PreferenceManager mPreferenceManager;
    private MutableLiveData<ArrayList<String>> estimationLiveData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_estimation, container, false);

        // Binding must come before init(), because the observer registered there touches
        // txtNoSensor and recyclerParameters.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (selectedEstimatedGases != null) {
            // Going through a HashSet collapses duplicates and drops order; for example [PID, PID,
            // TVOC] is stored as two entries.
            Set<String> set = new HashSet<>(selectedEstimatedGases);
            mPreferenceManager.setStringSetPref("selected_estimated_gases", set);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Set<String> set = mPreferenceManager.getStringSetPref("selected_estimated_gases");
        // An empty stored set leaves the list unchanged, which after init() is the empty list it
        // created.
        if (!set.isEmpty()) {
            selectedEstimatedGases = new ArrayList<>(set);
        }
    }

    private void init() {
        mPreferenceManager = new PreferenceManager(getActivity());
        mainActivity = (MainActivity) getActivity();
        // Every fragment instance gets the same LiveData from the singleton, so all observers see
        // the same lists.
        estimationLiveData = RelaySensorData.getInstance().getEstimationLiveData();
        selectedEstimatedGases = new ArrayList<>();

        // The observer is tied to the view lifecycle owner, so it gets updates only while this
        // view exists.
        estimationLiveData.observe(
                getViewLifecycleOwner(),
                list -> {
                    // An empty list hides the grid but keeps any adapter already attached, so a
                    // later non-empty list reuses it.
                    if (list.isEmpty()) {
                        txtNoSensor.setVisibility(View.VISIBLE);
                        recyclerParameters.setVisibility(View.GONE);
                        return;
                    }

                    txtNoSensor.setVisibility(View.GONE);
                    recyclerParameters.setVisibility(View.VISIBLE);
                    // The adapter is created on the first non-empty list; later lists are passed
                    // to it through updateParameters.
                    if (recyclerParameters.getAdapter() == null) {
                        GridLayoutManager layoutManager =
                                new GridLayoutManager(getActivity(), 2);
                        recyclerParameters.setLayoutManager(layoutManager);
                        estimationAdapter = new EstimationAdapter(list, this);
                        recyclerParameters.setAdapter(estimationAdapter);
                    } else {
                        estimationAdapter.updateParameters(list);
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the observer registered in init() for this view's owner before a recreated view
        // registers a new one.
        estimationLiveData.removeObservers(getViewLifecycleOwner());
    }

    @OnClick({R.id.ll_param})
    public void onClick(View v) {
        // ll_param is the only id wired to this handler, so any other id does nothing.
        switch (v.getId()) {
            case R.id.ll_param:
                showParamDropdown();
                break;
        }
    }

    private void showParamDropdown() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_param_dropdown_report, null);

        // Width comes from the _50sdp dimension and height wraps the list; the last argument makes
        // the popup focusable.
        final PopupWindow mPopupWindow = new PopupWindow(view,
                (int) getResources().getDimension(R.dimen._50sdp),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(view);

        ColorDrawable cd = new ColorDrawable(-1);
        cd.setAlpha(250);
        // Setting a background lets the focusable popup close when the user touches outside it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored directly below llParam with no offset, aligned to its left edge.
        mPopupWindow.showAsDropDown(llParam, 0, 0, Gravity.LEFT);

        ListView listParams = view.findViewById(R.id.list_parameters);

        // Fixed options, so the clicked row index maps straight to a name in this list.
        final ArrayList<String> displayNamesList = new ArrayList<>();
        displayNamesList.add("PID");
        displayNamesList.add("TVOC");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_uart, displayNamesList);
        listParams.setAdapter(adapter);

        listParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String name = displayNamesList.get(i);
                // The match ignores case, and any other name, which here means PID, clears the
                // flag.
                if (name.equalsIgnoreCase("TVOC")) {
                    mainActivity.isEstimationTvoc = true;
                } else {
                    mainActivity.isEstimationTvoc = false;
                }
                // The label is updated before the popup closes, so the header shows the choice the
                // flag now reflects.
                txtParam.setText(name);
                mPopupWindow.dismiss();
            }
        });
    }
}
