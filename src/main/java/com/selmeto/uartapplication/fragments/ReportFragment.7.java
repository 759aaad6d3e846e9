package com.selmeto.uartapplication.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.adapters.ReportGenParamsAdapter;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.DateStringConverter;
import com.selmeto.uartapplication.utils.db.DownloadData;
import com.selmeto.uartapplication.utils.views.ChartMarkerViewReport;
import com.selmeto.uartapplication.utils.views.ImageLineChartRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;

public class ReportFragment extends Fragment implements OnMapReadyCallback {

    private GoogleMap mMyMap;
    private ArrayList<String> mParamsList;

    private String[] currentDownloadColumns;
    private ArrayList<DownloadData> currentDataList;
    private ArrayList<SensorGrid<Polygon, Marker>> currentTripList;

    private boolean isTrip = false;
    private boolean reportGenIsPdf = true;

    public ArrayList<String> reportGenParamsList;

    @SuppressLint("ClickableViewAccessibility")
    private void showReportGenDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        Drawable bgDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.bg_rectangle);
        FilterHelper.setColorFilter(bgDrawable, ContextCompat.getColor(getActivity(), android.R.color.transparent), FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(bgDrawable);

        dialog.setContentView(R.layout.dialog_report_gen);

        // The selection list is emptied each time the dialog opens, so no earlier choices carry
        // into a new report.
        if(reportGenParamsList == null) {
            reportGenParamsList = new ArrayList<>();
        }else{
            reportGenParamsList.clear();
        }

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView txtSelectParametersDescription = (TextView) dialog.findViewById(R.id.txt_select_parameters_description);
        txtSelectParametersDescription.setText(getString(R.string.enter_file_name_and_click_download));

        RecyclerView recyclerParameters = (RecyclerView) dialog.findViewById(R.id.recycler_parameters);

        // The parameter choices are laid out five per row.
        GridLayoutManager gridLayout = new GridLayoutManager(getActivity(), 5);
        recyclerParameters.setLayoutManager(gridLayout);

        ReportGenParamsAdapter mAdapter = new ReportGenParamsAdapter(mParamsList, this);
        recyclerParameters.setAdapter(mAdapter);

        RadioButton pdfRadioButton = dialog.findViewById(R.id.radio_button_pdf);

        pdfRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only presses by the user change the format. Programmatic changes are ignored,
                // including the setChecked(true) below.
                if (!compoundButton.isPressed()) {
                    return;
                }

                reportGenIsPdf = true;
            }
        });

        RadioButton excelRadioButton = dialog.findViewById(R.id.radio_button_excel);

        excelRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same rule as the PDF button: only a real press switches the format to Excel.
                if (!compoundButton.isPressed()) {
                    return;
                }

                reportGenIsPdf = false;
            }
        });

        // PDF is the default each time the dialog opens, which matches the initial value of
        // reportGenIsPdf.
        pdfRadioButton.setChecked(true);

        EditText edtFileName = dialog.findViewById(R.id.edt_file_name);

        final LineChart tempGraph = dialog.findViewById(R.id.line_chart_history);
        final LinearLayout llGraph = dialog.findViewById(R.id.ll_graph);
        final LinearLayout loading = dialog.findViewById(R.id.ll_loading);
        final LinearLayout loadingDialog = dialog.findViewById(R.id.loading_dialog);

        final TextView download = dialog.findViewById(R.id.txt_download);
        final TextView paramLabel = dialog.findViewById(R.id.txt_history_chart_param_label);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(edtFileName.getText().toString().isEmpty()){
                    edtFileName.setError(getString(R.string.enter_a_file_name));
                }else{
                    //Hide keyboard
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtFileName.getWindowToken(), 0);
                    download.setVisibility(View.GONE);
                    loadingDialog.setVisibility(View.VISIBLE);
                    //Generate Report delayed
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            generateTempGraphs(llGraph, tempGraph, loading, download, paramLabel, loadingDialog);
                            generateReport(edtFileName.getText().toString().trim(), tempGraph, llGraph, paramLabel, loading, download);
                        }
                    }, 100);
                }
            }
        });

        dialog.show();
    }

    private void generateReport(String fileName, LineChart tempGraph, LinearLayout llGraph, TextView paramLabel, LinearLayout loading, TextView download){
        if(reportGenIsPdf){
            generatePdfReport(fileName, tempGraph, llGraph, paramLabel, loading, download);
        }else{
            generateExcelReport(fileName);
        }
    }

    private void generateExcelReport(String fileName){
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fernvale/Report/Excel";

        File directory = new File(path);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        // An existing file with the same name is overwritten.
        File file = new File(directory, fileName + ".xls");

        // HSSF writes the binary .xls format, which is why the file gets that extension.
        HSSFWorkbook hwb = new HSSFWorkbook();
        HSSFSheet sheet = hwb.createSheet("Fernvale");

        Font headerFont = hwb.createFont();
        headerFont.setFontHeightInPoints((short) 10);
        headerFont.setFontName("Arial");
        headerFont.setBoldweight(Font.BOLDWEIGHT_BOLD);

        CellStyle headerCellStyle = hwb.createCellStyle();
        headerCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        headerCellStyle.setFont(headerFont);

        //Create header row
        Row row1 = sheet.createRow(0);

        //Create time header cell
        Cell cellA1 = row1.createCell(0);
        cellA1.setCellValue("Time");
        cellA1.setCellStyle(headerCellStyle);

        // Column width is in 1/256ths of a character: 4096 is about 16 characters, enough for the
        // timestamp.
        sheet.setColumnWidth(0, 4096);

        // Header columns start at index 1 because column 0 holds the time.
        for(int i = 0; i < reportGenParamsList.size(); i++) {
            String currentParameter = reportGenParamsList.get(i);

            Cell cell = row1.createCell(i + 1);
            cell.setCellValue(currentParameter);
            cell.setCellStyle(headerCellStyle);
        }

        Font cellFont = hwb.createFont();
        cellFont.setFontHeightInPoints((short) 10);
        cellFont.setFontName("Arial");

        CellStyle cellStyle = hwb.createCellStyle();
        cellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        cellStyle.setFont(cellFont);

        if(isTrip){
            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector airSector = currentTripList.get(i).getSector();

                // The header occupies row 0, so the first data row gets index 1 and each sector
                // adds one row.
                Row row = sheet.createRow(sheet.getLastRowNum() + 1);

                for (int j = 0; j < reportGenParamsList.size(); j++) {
                    String currentParameter = reportGenParamsList.get(j);

                    for (int k = 0; k < airSector.getSensors().size(); k++) {
                        SensorData sensorData = airSector.getSensors().get(k);

                        double dataValue = sensorData.getValue();

                        // The time cell is written once per row, from the first sensor of the
                        // sector, before any value cells are appended after it.
                        if (j == 0 && k == 0) {
                            Cell cell = row.createCell(0);
                            cell.setCellValue(sensorData.getTimestamp());
                            cell.setCellStyle(cellStyle);
                        }

                        if (currentParameter.equalsIgnoreCase(sensorData.getName())) {
                            // getLastCellNum is one past the highest cell index, so each matched
                            // value is appended in the next free column. Values land in match
                            // order; they line up under the headers only when every selected
                            // parameter is found.
                            Cell cell = row.createCell(row.getLastCellNum());
                            cell.setCellValue(dataValue);
                            cell.setCellStyle(cellStyle);
                            break;
                        }
                    }
                }
            }
        }else{
            for (int i = 0; i < currentDataList.size(); i++) {
                DownloadData downloadData = currentDataList.get(i);

                // One row per download record, placed below the header and the previous rows.
                Row row = sheet.createRow(sheet.getLastRowNum() + 1);

                Cell cellTimestamp = row.createCell(0);

                cellTimestamp.setCellValue(downloadData.timestamp);
                cellTimestamp.setCellStyle(cellStyle);

                for(int j = 0; j < reportGenParamsList.size(); j++) {
                    String currentParameter = reportGenParamsList.get(j);

                    for(int k = 0; k < currentDownloadColumns.length; k++){
                        if(currentParameter.equalsIgnoreCase(currentDownloadColumns[k])){
                            // Cells are appended in the order parameters match, as in the trip
                            // branch. A parameter with no matching column leaves no gap, so later
                            // values move one column left.
                            Cell cell = row.createCell(row.getLastCellNum());
                            cell.setCellValue(getValueFromColumn(downloadData, currentDownloadColumns[k]));
                            cell.setCellStyle(cellStyle);
                            break;
                        }
                    }
                }
            }
        }

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            hwb.write(fileOutputStream);
            fileOutputStream.close();
            Global.showToast(getActivity(), "Excel Sheet created");
        } catch ( IOException ex ) {
            ex.printStackTrace();
            Global.logItWithTag("Report excel", "Could not save file");
        }
    }

    /**
     * Column names are compared case-insensitively. An unrecognised name returns null.
     */
    private String getValueFromColumn(DownloadData downloadData, String currentDownloadColumn) {
        if(currentDownloadColumn.equalsIgnoreCase("AQI")){
            return downloadData.aqi;
        }

        if(currentDownloadColumn.equalsIgnoreCase("CO2")){
            return downloadData.co2;
        }

        if(currentDownloadColumn.equalsIgnoreCase("pm25a")){
            return downloadData.pm25a;
        }

        if(currentDownloadColumn.equalsIgnoreCase("pm1a")){
            return downloadData.pm1a;
        }

        if(currentDownloadColumn.equalsIgnoreCase("pm10a")){
            return downloadData.pm10a;
        }

        if(currentDownloadColumn.equalsIgnoreCase("SO2")){
            return downloadData.so2;
        }

        if(currentDownloadColumn.equalsIgnoreCase("NO2")){
            return downloadData.no2;
        }

        if(currentDownloadColumn.equalsIgnoreCase("O3")){
            return downloadData.o3;
        }

        if(currentDownloadColumn.equalsIgnoreCase("H2S")){
            return downloadData.h2s;
        }

        if(currentDownloadColumn.equalsIgnoreCase("TVOC")){
            return downloadData.tvoc;
        }

        if(currentDownloadColumn.equalsIgnoreCase("PID")){
            return downloadData.pid;
        }

        if(currentDownloadColumn.equalsIgnoreCase("CO")){
            return downloadData.co;
        }

        if(currentDownloadColumn.equalsIgnoreCase("O2")){
            return downloadData.o2;
        }

        if(currentDownloadColumn.equalsIgnoreCase("NH3")){
            return downloadData.nh3;
        }

        return null;
    }

    /**
     * A single chart is redrawn once per parameter. Only the data of the last parameter stays in
     * it when the loop ends, and the label set after the loop refers to that same parameter.
     */
    private void generateTempGraphs(LinearLayout llGraph, LineChart historyChart, LinearLayout loading, TextView download, TextView paramLabel, LinearLayout loadingDialog){
        for(int m = 0; m < mParamsList.size(); m++){
            String currentParameter = mParamsList.get(m);

            ArrayList<String> timestamps = new ArrayList<>();
            ArrayList<Entry> values = new ArrayList<>();

            List<BarEntry> barEntries = new ArrayList<>();

            long min = 0;
            long max = 0;

            if(isTrip){
                for (int i = 0; i < currentTripList.size(); i++) {
                    AirSector airSector = currentTripList.get(i).getSector();

                    for(int j = 0; j < airSector.getSensors().size(); j++) {
                        SensorData sensorData = airSector.getSensors().get(j);

                        if (sensorData.getName().equalsIgnoreCase(currentParameter)) {
                            values.add(new Entry(i, (float) sensorData.getValue()));

                            barEntries.add(new BarEntry(i, (float) sensorData.getValue()));

                            // In trip mode, min is seeded only when the first sector has a
                            // matching sensor. Otherwise it stays at its initial 0.
                            if (i == 0)
                                min = (long) sensorData.getValue();
                            else
                                min = Math.min((long) sensorData.getValue(), min);

                            // max starts at 0, so for negative values it stays 0. Values are
                            // truncated to whole numbers, so 12.9 counts as 12.
                            max = Math.max((long) sensorData.getValue(), max);
                        }

                        // One x-axis label per sector, taken from its first sensor. A timestamp
                        // that fails to parse adds no label, so later labels shift to earlier
                        // indexes.
                        if(j == 0) {
                            String timestamp = sensorData.getTimestamp();

                            Date convertedDate = DateStringConverter.toDate(timestamp);

                            if(convertedDate != null) {
                                SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("dd MMM. yyyy");

                                String strHour = simpleDateFormatHour.format(convertedDate);
                                String strDate = simpleDateFormatDate.format(convertedDate);

                                timestamps.add(strHour);
                            }
                        }
                    }
                }
            }else{
                for (int i = 0; i < currentDataList.size(); i++) {
                    DownloadData downloadData = currentDataList.get(i);

                    // A value that is not numeric is plotted as 0 rather than skipped, so x
                    // indexes stay aligned with the records.
                    double paramValue = 0.00;

                    String value = getParamValueForData(downloadData, currentParameter);

                    if(Global.isNumeric(value)){
                        paramValue = Double.parseDouble(value);
                    }

                    values.add(new Entry(i, (float) paramValue));

                    barEntries.add(new BarEntry(i, (float) paramValue));

                    if (i == 0)
                        min = (long) paramValue;
                    else
                        min = Math.min((long) paramValue, min);

                    max = Math.max((long) paramValue, max);

                    String timestamp = downloadData.timestamp;

                    Date convertedDate = DateStringConverter.toDate(timestamp);

                    // A timestamp that fails to parse adds no label, so later labels shift to
                    // earlier indexes.
                    if(convertedDate != null) {
                        SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("hh:mm:ss");
                        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("dd MMM. yyyy");

                        String strHour = simpleDateFormatHour.format(convertedDate);
                        String strDate = simpleDateFormatDate.format(convertedDate);

                        timestamps.add(strHour);
                    }
                }
            }

            LineDataSet mainDataset = null;

            // With no matching values the chart gets empty LineData instead of a dataset.
            if(values.size() > 0) {
                mainDataset = new LineDataSet(values, getParamDisplayName(currentParameter));
                mainDataset.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));
                mainDataset.setDrawCircles(false);
                mainDataset.setDrawValues(false);
                mainDataset.setDrawHighlightIndicators(false);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            if (mainDataset != null) {
                dataSets.add(mainDataset);
            }

            LineData finalData = new LineData(dataSets);
            finalData.setValueTextSize(10f);

            Legend legend = historyChart.getLegend();
            legend.setEnabled(false);

            Description description = historyChart.getDescription();
            description.setEnabled(false);

            XAxis xAxis = historyChart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(timestamps));
            xAxis.setDrawAxisLine(false);

            YAxis yAxisRight = historyChart.getAxisRight();
            yAxisRight.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            yAxisRight.setDrawAxisLine(false);
            yAxisRight.setEnabled(false);

            YAxis yAxisLeft = historyChart.getAxisLeft();
            yAxisLeft.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            yAxisLeft.setDrawAxisLine(false);

            yAxisLeft.setAxisMinimum(0f);
            // 30% headroom above the peak, e.g. max 50 gives an axis top of 65. When max is 0 the
            // axis spans 0 to 0.
            yAxisLeft.setAxisMaximum(max * 1.30f);

            Bitmap dot;
            dot = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            ImageLineChartRenderer imageLineChartRenderer = new ImageLineChartRenderer(historyChart, historyChart.getAnimator(), historyChart.getViewPortHandler(), dot);
            historyChart.setRenderer(imageLineChartRenderer);

            // Fixed pixel margins (left, top, right, bottom) leave room for the left axis labels
            // and the bottom time labels.
            historyChart.setViewPortOffsets(60f, 0f, 30f, 30f);

            historyChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    historyChart.setMarkerView(new ChartMarkerViewReport(getActivity(), R.layout.chart_marker_view_report, e.getY()));
                }

                @Override
                public void onNothingSelected() {

                }
            });

            historyChart.setData(finalData);
            // Clears any earlier highlight before taping, so only the peak set below is marked.
            historyChart.highlightValues(null);
            historyChart.setHighlightPerTapEnabled(false);
            historyChart.setHighlightPerDragEnabled(false);

            // Only the first point equal to max is highlighted, and none at all when max is 0.
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).getY() == max) {
                    if (max > 0)
                        historyChart.highlightValue(values.get(i).getX(), 0);

                    break;
                }
            }

            historyChart.invalidate();
        }

        // Requires mParamsList to be non-empty, or indexing size() - 1 throws.
        paramLabel.setText(mParamsList.get(mParamsList.size() - 1));

        loadingDialog.setVisibility(View.GONE);
    }

    private void generatePdfReport(String fileName, LineChart historyChart, LinearLayout llGraph, TextView paramLabel, LinearLayout loading, TextView download) {
        PdfDocument pdfDocument = new PdfDocument();
        // 595 × 842 points is A4 at 72 points per inch, matching the canvas density set next.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        page.getCanvas().setDensity(72);

        loading.setVisibility(View.VISIBLE);
        llGraph.setVisibility(View.VISIBLE);

        // The map snapshot is delivered asynchronously, so the page is finished, written and the
        // document closed only inside this callback. Nothing after the snapshot call may touch the
        // page or the document.
        mMyMap.snapshot(bitmap -> {
            // The snapshot is drawn at the top-left corner at its own pixel size.
            page.getCanvas().drawBitmap(bitmap, 0, 0, new Paint());

            String fileNameFinal = fileName;

            // The name arrives trimmed, so input of only spaces ends here and falls back to the
            // common report name.
            if(!fileName.equalsIgnoreCase("")){
                fileNameFinal = fileNameFinal + ".pdf";
            }else{
                fileNameFinal = getString(R.string.common_report) + ".pdf";
            }

            // finish the page
            pdfDocument.finishPage(page);

            // PDFs are saved one level above the Excel folder, and a file of the same name is
            // replaced.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fernvale/Report";

            File directory = new File(path);

            if (!directory.exists()) {
                directory.mkdirs();
            }

            File file = new File(directory, fileNameFinal);

            try {
                pdfDocument.writeTo(new FileOutputStream(file));
                Global.logItWithTag("Report", "File created");
                Global.showToast(getActivity(), "Report Generated Successfully");
            } catch (IOException e) {
                e.printStackTrace();
                Global.logItWithTag("Report", "Could not save file");
            }

            //close the document
            pdfDocument.close();
            // Restores the download button and hides the graph and loading views whether or not
            // the write succeeded.
            download.setVisibility(View.VISIBLE);
            llGraph.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        });
    }
}
