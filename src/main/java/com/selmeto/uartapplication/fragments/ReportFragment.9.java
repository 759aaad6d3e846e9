package com.selmeto.uartapplication.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.adapters.ReportDropdownAdapter;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.Download;
import com.selmeto.uartapplication.utils.db.DownloadData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ReportFragment extends Fragment implements OnMapReadyCallback {

    @BindView(R.id.ll_trip)                             LinearLayout llTrip;

    @BindView(R.id.ll_save_chart)                       LinearLayout llSaveChart;

    private ArrayList<Download> mDownloads;
    private ArrayList<String> mTrips;

    private GoogleMap mMyMap;

    /**
     * Maps a parameter key, matched case-insensitively, to the matching DownloadData field; any
     * key not listed returns null, so callers must handle null. Display names such as "PM2.5" must
     * first go through getParamNameFromDisplayName.
     */
    private String getParamValueForData(DownloadData data, String param) {
        if(param.equalsIgnoreCase("AQI")) {
            return data.aqi;
        } else if(param.equalsIgnoreCase("CO2")) {
            return data.co2;
        } else if(param.equalsIgnoreCase("pm25a")) {
            return data.pm25a;
        } else if(param.equalsIgnoreCase("pm1a")) {
            return data.pm1a;
        } else if(param.equalsIgnoreCase("pm10a")) {
            return data.pm10a;
        } else if(param.equalsIgnoreCase("SO2")) {
            return data.so2;
        } else if(param.equalsIgnoreCase("NO2")) {
            return data.no2;
        } else if(param.equalsIgnoreCase("O3")) {
            return data.o3;
        } else if(param.equalsIgnoreCase("H2S")) {
            return data.h2s;
        } else if(param.equalsIgnoreCase("TVOC")) {
            return data.tvoc;
        } else if(param.equalsIgnoreCase("PID")) {
            return data.pid;
        } else if(param.equalsIgnoreCase("CO")) {
            return data.co;
        } else if(param.equalsIgnoreCase("O2")) {
            return data.o2;
        } else if(param.equalsIgnoreCase("NH3")) {
            return data.nh3;
        }

        return null;
    }

    /**
     * Builds a dialog with two lists sharing one search box: download ids and trip names. The tab
     * buttons toggle which list is visible.
     */
    private void showDataAndTripDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // The background is tinted transparent so only the layout's own drawing shows, without the
        // default dialog frame.
        Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.bg_rectangle);
        FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), android.R.color.transparent), FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.setContentView(R.layout.dialog_data_and_trip);

        TextView txtHeader = dialog.findViewById(R.id.txt_header);
        LinearLayout llSearch = dialog.findViewById(R.id.ll_search);
        EditText edtSearch = dialog.findViewById(R.id.edt_search);

        ArrayList<String> mListNames = new ArrayList<>();
        for (int i = 0; i < mDownloads.size(); i++) {
            mListNames.add(mDownloads.get(i).downloadId);
        }

        ArrayList<String> mListNamesMap = new ArrayList<>();
        // Copied into a new list so filtering inside the adapter cannot change mTrips.
        mListNamesMap.addAll(mTrips);

        // The header switches to the empty message only when both lists are empty; if just one is
        // empty its tab still shows an empty list.
        if(mListNames.isEmpty() && mListNamesMap.isEmpty()) {
            txtHeader.setText(getString(R.string.no_data_collected));
            llSearch.setVisibility(View.GONE);
        }

        RecyclerView recyclerList = dialog.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));

        RecyclerView recyclerListMap = dialog.findViewById(R.id.recycler_list_map);
        recyclerListMap.setLayoutManager(new LinearLayoutManager(getActivity()));

        // One decoration instance is shared by both lists, which works because it holds no
        // per-list state.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        recyclerList.addItemDecoration(itemDecoration);
        recyclerListMap.addItemDecoration(itemDecoration);

        ReportDropdownAdapter adapter = new ReportDropdownAdapter(mListNames, this, dialog);
        recyclerList.setAdapter(adapter);

        ReportDropdownAdapter adapterMap = new ReportDropdownAdapter(mListNamesMap, this, dialog);
        recyclerListMap.setAdapter(adapterMap);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both adapters are filtered on every change so switching tabs shows results
                // already matching the current search text.
                adapter.getFilter().filter(editable.toString());
                adapterMap.getFilter().filter(editable.toString());
            }
        });

        LinearLayout llDownloadData = dialog.findViewById(R.id.ll_download_data);
        LinearLayout llMapData = dialog.findViewById(R.id.ll_map_data);
        TextView txtDownloadData = dialog.findViewById(R.id.txt_download_data);
        TextView txtMapData = dialog.findViewById(R.id.txt_map_data);

        llDownloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //change bg color of Download data 
                Drawable d = llDownloadData.getBackground();
                // Tinting the shared background drawables changes the selected tab to the
                // highlight color and clears the other, keeping exactly one tab marked.
                FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), R.color.report_text), FilterHelper.Mode.SRC_IN);

                //change color of Download data text
                txtDownloadData.setTextColor(Color.WHITE);

                //change bg color of Map data
                d = llMapData.getBackground();
                FilterHelper.setColorFilter(d, Color.TRANSPARENT, FilterHelper.Mode.SRC_IN);
                txtMapData.setTextColor(ContextCompat.getColor(getActivity(), R.color.report_main_text));

                recyclerList.setVisibility(View.VISIBLE);
                recyclerListMap.setVisibility(View.GONE);
            }
        });

        llMapData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //change bg color of Map data 
                Drawable d = llMapData.getBackground();
                FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), R.color.report_text), FilterHelper.Mode.SRC_IN);

                //change color of Map data text
                txtMapData.setTextColor(Color.WHITE);

                //change bg color of Download data
                d = llDownloadData.getBackground();
                FilterHelper.setColorFilter(d, Color.TRANSPARENT, FilterHelper.Mode.SRC_IN);
                txtDownloadData.setTextColor(ContextCompat.getColor(getActivity(), R.color.report_main_text));

                recyclerList.setVisibility(View.GONE);
                recyclerListMap.setVisibility(View.VISIBLE);
            }
        });

        final ImageView imgClose = dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows a dropdown anchored below llTrip, 100sdp wide; the combined list of download ids then
     * trip names is built but no adapter is attached to the RecyclerView.
     */
    private void showDataAndTripDropdown() {
        final View viewPopUp = LayoutInflater.from(getActivity()).inflate(R.layout.popup_report_dropdown,null);
        PopupWindow mPopupWindow = new PopupWindow(viewPopUp, (int) getResources().getDimension(R.dimen._100sdp), ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setContentView(viewPopUp);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        colorDrawable.setAlpha(250);
        // A background drawable is set so the focusable popup dismisses on an outside touch.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Gravity 3 is passed as the raw value used for the drop-down alignment.
        mPopupWindow.showAsDropDown(llTrip,0,0,3);

        ArrayList<String> mListNames = new ArrayList<>();
        for (int i = 0; i < mDownloads.size(); i++) {
            mListNames.add(mDownloads.get(i).downloadId);
        }
        mListNames.addAll(mTrips);

        RecyclerView recyclerList = viewPopUp.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void showPopupForSavingChart() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through Cancel or a successful or failed save.
        dialog.setCancelable(false);

        Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.bg_rounded_corners);
        FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), R.color.bg_blur), FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.setContentView(R.layout.dialog_save_trip);

        TextView txtSetMax = dialog.findViewById(R.id.txt_set_max);
        txtSetMax.setText(getActivity().getString(R.string.save_the_graph));

        final EditText graphName = dialog.findViewById(R.id.edt_trip_name);
        graphName.setHint(getString(R.string.set_graph_name));

        TextView cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        TextView ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A name of only spaces passes this check and produces a file named by those
                // spaces.
                if(graphName.getText().toString().isEmpty()) {
                    graphName.setError("Please enter a name");
                    return;
                }

                // The drawing cache must be enabled before reading it and disabled right after;
                // the copy is taken first because disabling the cache releases the cached bitmap.
                llSaveChart.setDrawingCacheEnabled(true);
                // RGB_565 drops the alpha channel, which JPEG cannot store anyway, and halves the
                // memory of the copy.
                Bitmap bmp = llSaveChart.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
                llSaveChart.setDrawingCacheEnabled(false);
                // The chart is written under the shared external storage root, so the folder
                // survives app uninstall; mkdirs failure is not checked and surfaces later as an
                // IOException from the stream.
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PranaAir/Report/Charts");
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                // The user's text is used directly as the file name, so an existing chart with the
                // same name is overwritten, and a name containing a slash points into a subfolder
                // that was never created.
                File file = new File(folder, graphName.getText().toString() + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Quality 100 keeps the chart lines sharp at the cost of file size.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    Global.showToast(getActivity(), "Saved");
                } catch (IOException e) {
                    e.printStackTrace();
                    Global.showToast(getActivity(), "Could not be saved");
                }

                // The dialog closes on both success and failure; only an empty name keeps it open.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only the three particulate display names are renamed, e.g. "PM2.5" becomes "pm25a"; every
     * other name is returned unchanged and is expected to already match a key in
     * getParamValueForData.
     */
    private String getParamNameFromDisplayName(String displayName) {
        String paramName = displayName;
        if (displayName.equalsIgnoreCase("PM2.5")) {
            paramName = "pm25a";
        } else if (displayName.equalsIgnoreCase("PM1")) {
            paramName = "pm1a";
        } else if (displayName.equalsIgnoreCase("PM10")) {
            paramName = "pm10a";
        }
        return paramName;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMyMap = googleMap;
    }
}
