package com.selmeto.uartapplication.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.DateStringConverter;
import com.selmeto.uartapplication.utils.db.DownloadData;
import com.selmeto.uartapplication.utils.views.ImageLineChartRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportFragment extends Fragment implements OnMapReadyCallback {

    @BindView(R.id.ll_avg_aqi)
    LinearLayout llAvgAqi;

    @BindView(R.id.rl_seekbar)
    RelativeLayout rlSeekbar;

    @BindView(R.id.txt_data)
    public TextView txtData;
    
    // Flag to track if we're viewing trip data or historical data
    private boolean isTrip = false;
    
    // Store parameter list
    private ArrayList<String> mParamsList;
    
    // Store the current trip/data list
    private ArrayList<SensorGrid<Polygon, Marker>> currentTripList;
    private ArrayList<DownloadData> currentDataList;

    // Draws the report pages, writes the PDF to external storage and restores the views
    public void  renderAndWritePdf(PdfDocument.Page page, PdfDocument document, LineChart lineChart, TextView txtGraphParam, LinearLayout llGraph, TextView txtExport, LinearLayout llLoading, String fileName, Bitmap originalBitmap) {
        // Anti-aliasing, bitmap filtering and dithering smooth the scaled-down view snapshots when
        // they are drawn into the fixed point grid of the PDF page.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // The same watermark bitmap is drawn centred on every page, so it is decoded once here and
        // reused for pages two to four.
        Bitmap bmp = BitmapFactory.decodeResource(requireActivity().getResources(), R.drawable.prana_air_watermark);
        // A page is 595 by 842 units, the same size used in every PageInfo below. The watermark is
        // centred by halving the space left over; for example, a 295 wide bitmap starts at x =
        // (595 - 295) / 2 = 150.
        page.getCanvas().drawBitmap(bmp, ((595-bmp.getScaledWidth(page.getCanvas()))/2f), ((842-bmp.getScaledHeight(page.getCanvas()))/2f), paint);

        Paint paintText = new Paint();
        paintText.setColor(ContextCompat.getColor(requireActivity(),R.color.report_main_text));
        paintText.setTextSize(requireActivity().getResources().getDimension(R.dimen._5ssp));
        paintText.setTypeface(Typeface.create(Typeface.createFromAsset(requireActivity().getAssets(), getString(R.string.font_nunito_sans_extraBold)), Typeface.BOLD));
        // Header title at the top-left margin; x = 25 is the left margin that every block on the
        // page lines up with.
        page.getCanvas().drawText(getString(R.string.report), 25, 35, paintText);
        paintText.setTextSize(requireActivity().getResources().getDimension(R.dimen._2ssp));
        paintText.setTypeface(Typeface.createFromAsset(requireActivity().getAssets(), getString(R.string.font_nunito_sans_bold)));
        // The text of txtData is drawn at x = 460, so it sits at the right end of the header line
        // next to the title.
        page.getCanvas().drawText(txtData.getText().toString(),460,35,paintText);
        paintText.setColor(ContextCompat.getColor(requireActivity(),R.color.report_pdf_divider));
        // The divider runs from x = 25 to x = 570, which leaves a 25 unit margin on each side of a
        // 595 wide page.
        page.getCanvas().drawLine(25,50,570,50,paintText);

        Rect src = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        // The caller's bitmap is stretched to the full content width (545 units) and keeps its own
        // scaled height, starting 25 units below the divider.
        RectF dst = new RectF(25, 75, 570, 75 + originalBitmap.getScaledHeight(page.getCanvas()));
        page.getCanvas().drawBitmap(originalBitmap, src, dst, paint);

        // The white cache background fills any transparent areas of the view, because the copy
        // below uses RGB_565, which has no alpha channel.
        llAvgAqi.setDrawingCacheBackgroundColor(Color.WHITE);
        llAvgAqi.setDrawingCacheEnabled(true);
        // The cache is copied before caching is turned off, because disabling the drawing cache
        // can release the cached bitmap.
        Bitmap bitmap1 = llAvgAqi.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
        llAvgAqi.setDrawingCacheEnabled(false);
        Rect src1 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        // The average block goes 25 units below the caller's bitmap. For example, if that bitmap's
        // scaled height is 300, this block starts at y = 100 + 300 = 400 and runs down by its own
        // scaled height.
        RectF dst1 = new RectF(25, 100 + originalBitmap.getScaledHeight(page.getCanvas()), 570, 100+ originalBitmap.getScaledHeight(page.getCanvas()) + bitmap1.getScaledHeight(page.getCanvas()));
        page.getCanvas().drawBitmap(bitmap1, src1, dst1, paint);

        rlSeekbar.setDrawingCacheBackgroundColor(Color.WHITE);
        rlSeekbar.setDrawingCacheEnabled(true);
        rlSeekbar.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
        rlSeekbar.setDrawingCacheEnabled(false);

        // PdfDocument allows only one page to be open at a time, so each page is finished before
        // the next one is started.
        document.finishPage(page);

        PdfDocument.PageInfo pageInfo2 = new PdfDocument.PageInfo.Builder(595, 842, 2).create();
        PdfDocument.Page page2 = document.startPage(pageInfo2);
        // Setting the density to 72 matches one bitmap pixel to one page unit, so getScaledWidth
        // and getScaledHeight return sizes in page units for the layout arithmetic below.
        page2.getCanvas().setDensity(72);

        page2.getCanvas().drawBitmap(bmp, ((595-bmp.getScaledWidth(page2.getCanvas()))/2f), ((842-bmp.getScaledHeight(page2.getCanvas()))/2f), paint);

        // Every parameter in mParamsList is charted on the shared lineChart in turn. A chart
        // snapshot is drawn on this page only when the index is 3 to 7.
        for(int i=0;i<mParamsList.size();i++) {
            ArrayList<String> xAxisLabels = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();

            // Both bounds start at 0, so maxValue never drops below 0 even when every reading is
            // negative.
            long minValue = 0;
            long maxValue = 0;
            String selectedParam = mParamsList.get(i);

            // Handle different data sources based on isTrip flag
            if (isTrip) {
                // Handle trip data
                for (int j = 0; j < currentTripList.size(); j++) {
                    SensorGrid<Polygon, Marker> sensorGrid = currentTripList.get(j);
                    AirSector airSector = sensorGrid.getSector();
                    
                    for (int k = 0; k < airSector.getSensors().size(); k++) {
                        SensorData sensorData = (SensorData) airSector.getSensors().get(k);
                        
                        // Add data for the selected parameter
                        if (sensorData.getName().equalsIgnoreCase(selectedParam)) {
                            // In trip mode the x value is the grid index j, so each sector that
                            // has a matching sensor adds one point at its own position.
                            entries.add(new Entry(j, (float)sensorData.getValue()));
                            barEntries.add(new BarEntry(j, (float) sensorData.getValue()));
                            
                            // Update min/max values
                            if (j == 0) {
                                minValue = (long)sensorData.getValue();
                            } else {
                                minValue = Math.min((long)sensorData.getValue(), minValue);
                            }
                            maxValue = Math.max((long)sensorData.getValue(), maxValue);
                        }
                        
                        // Add timestamp for x-axis (only once)
                        if (k == 0) { // Only add timestamp once per data point
                            String timestamp = sensorData.getTimestamp();
                            Date convertedDate = DateStringConverter.toDate(timestamp);
                            // A timestamp that cannot be parsed adds no label, so from that point
                            // on the labels are shifted against the x indexes.
                            if (convertedDate != null) {
                                // "hh" is the 12-hour clock, so the labels carry no AM/PM marker
                                // and morning and evening times look the same.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                                String formattedTime = simpleDateFormat.format(convertedDate);
                                simpleDateFormat2.format(convertedDate);
                                xAxisLabels.add(formattedTime);
                            }
                        }
                    }
                }
            } else {
                // Handle historical data
                for (int j = 0; j < currentDataList.size(); j++) {
                    DownloadData downloadData = currentDataList.get(j);
                    
                    String param_value = getParamValueForData(downloadData, selectedParam);
                    double paramValue = 0;
                    
                    // A value that is not numeric is plotted as 0 instead of being skipped, so
                    // every historical record still adds exactly one point at index j.
                    if (Global.isNumeric(param_value)) {
                        paramValue = Double.parseDouble(param_value);
                    }
                    
                    entries.add(new Entry(j, (float)paramValue));
                    barEntries.add(new BarEntry(j, (float) paramValue));
                    
                    // Update min/max values
                    if (j == 0) {
                        minValue = (long)paramValue;
                    } else {
                        minValue = Math.min((long)paramValue, minValue);
                    }
                    maxValue = Math.max((long)paramValue, maxValue);
                    
                    // Add timestamp for x-axis
                    String timestamp = downloadData.timestamp;
                    Date convertedDate = DateStringConverter.toDate(timestamp);
                    if (convertedDate != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                        String formattedTime = simpleDateFormat.format(convertedDate);
                        simpleDateFormat2.format(convertedDate);
                        xAxisLabels.add(formattedTime);
                    }
                }
            }

            LineDataSet lineDataSet1 = null;

            // Only create dataset if entries list is not empty
            if (!entries.isEmpty()) {
                lineDataSet1 = new LineDataSet(entries, getParamDisplayName(mParamsList.get(i)));
                lineDataSet1.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));
                lineDataSet1.setDrawCircles(false); // Don't draw circle points on the line
                lineDataSet1.setDrawValues(false); // Don't draw values on the line
                lineDataSet1.setDrawHighlightIndicators(false); // Don't draw highlight indicators
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            if (lineDataSet1 != null) {
                dataSets.add(lineDataSet1);
            }
            LineData data = new LineData(dataSets);
            data.setValueTextSize(10);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false); // Disable the legend

            Description description = lineChart.getDescription();
            description.setEnabled(false); // Disable the description

            // Set up X-axis
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(false); // Remove X-axis gridlines
            xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // Place X-axis labels at the bottom
            // IndexAxisValueFormatter maps the x value to a position in xAxisLabels, so labels
            // line up only while exactly one label was added for each index.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels)); // Timestamp labels

            // Remove X-axis line
            xAxis.setDrawAxisLine(false); // Hides the thin line on X-axis

            // Set up right Y-axis (hide it completely)
            YAxis rightYAxis = lineChart.getAxisRight();
            rightYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            rightYAxis.setDrawAxisLine(false); // Hide the line of the right axis
            rightYAxis.setEnabled(false); // Disable the right Y-axis completely

            // Set up left Y-axis
            YAxis leftYAxis = lineChart.getAxisLeft();
            leftYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            leftYAxis.setDrawAxisLine(false); // Remove Y-axis line on the left side

            // Manually set the range for the left Y-axis to control its boundaries
            leftYAxis.setAxisMinimum(0f); // Set the minimum value for the Y-axis
            // The top of the axis is 30% above the largest value, which leaves headroom over the
            // peak; for example, a maximum of 100 gives an axis up to 130. If maxValue is 0, the
            // axis spans 0 to 0.
            leftYAxis.setAxisMaximum((float)maxValue*1.3f); // Set the maximum value for the Y-axis

            // Load the custom bitmap image
            Bitmap customBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            // Set custom renderer to display bitmap instead of circles
            lineChart.setRenderer(new ImageLineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), customBitmap));

            // The fixed offsets keep the plot area the same from one snapshot to the next, so
            // every chart image has the same size on the page.
            lineChart.setViewPortOffsets(60f, 0f, 30f, 30f);

            // Handle data point selection
            lineChart.setOnChartValueSelectedListener(new PdfFirstPageChartListener(ReportFragment.this,lineChart));

            // The axes, renderer and offsets must all be set before the data is set, so that the
            // snapshot reflects this parameter's settings.
            lineChart.setData(data);
            lineChart.highlightValues(null); // Reset any existing highlights
            lineChart.setHighlightPerTapEnabled(false); // Disable highlighting by tap
            lineChart.setHighlightPerDragEnabled(false);

            for (int m = 0; m < entries.size(); m++) {
                Entry entry = entries.get(m);
                if (entry.getY() == maxValue && maxValue > 0) {
                    break;
                }
            }
            
            // The title view is updated before the chart is redrawn, so the captured llGraph shows
            // the matching title and chart together.
            txtGraphParam.setText(mParamsList.get(i));
            lineChart.invalidate();

            llGraph.setDrawingCacheBackgroundColor(Color.WHITE);
            llGraph.setDrawingCacheEnabled(true);
            // llGraph holds both the title and the chart, so one snapshot captures both. A copy is
            // taken because the cache is released on the next line.
            Bitmap bitmap3 = llGraph.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
            llGraph.setDrawingCacheEnabled(false);

            // Slots are spaced by one chart height plus 25 units, starting at y = 25. With a chart
            // 150 units tall, the slots begin at y = 25, 200, 375, 550 and 725, and five of them
            // fit on an 842 unit page.
            if(i==3){
                // The chart is centred horizontally in the same way as the watermark, by halving
                // the space left over.
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), 25, paint);
            } else if(i==4){
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), bitmap3.getScaledHeight(page2.getCanvas())+50, paint);
            } else if(i==5){
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), (bitmap3.getScaledHeight(page2.getCanvas()))*2+75, paint);
            } else if(i==6){
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), (bitmap3.getScaledHeight(page2.getCanvas()))*3+100, paint);
            } else if(i==7){
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), (bitmap3.getScaledHeight(page2.getCanvas()))*4+125, paint);
            }
        }

        // The third page can be started only after this page has been finished.
        document.finishPage(page2);

        PdfDocument.PageInfo pageInfo3 = new PdfDocument.PageInfo.Builder(595, 842, 2).create();
        PdfDocument.Page page3 = document.startPage(pageInfo3);
        // The density is again 72, so the scaled sizes used for the five slots are in page units.
        page3.getCanvas().setDensity(72);

        page3.getCanvas().drawBitmap(bmp, ((595-bmp.getScaledWidth(page3.getCanvas()))/2f), ((842-bmp.getScaledHeight(page3.getCanvas()))/2f), paint);

        // This pass rebuilds every parameter's chart in the same way as the second page, but only
        // indexes 8 to 12 are drawn here.
        for(int i=0;i<mParamsList.size();i++) {
            ArrayList<String> xAxisLabels = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();

            long minValue = 0;
            long maxValue = 0;
            String selectedParam = mParamsList.get(i);

            // Handle different data sources based on isTrip flag
            if (isTrip) {
                // Handle trip data
                for (int j = 0; j < currentTripList.size(); j++) {
                    SensorGrid<Polygon, Marker> sensorGrid = currentTripList.get(j);
                    AirSector airSector = sensorGrid.getSector();
                    
                    for (int k = 0; k < airSector.getSensors().size(); k++) {
                        SensorData sensorData = (SensorData) airSector.getSensors().get(k);
                        
                        // Add data for the selected parameter
                        if (sensorData.getName().equalsIgnoreCase(selectedParam)) {
                            entries.add(new Entry(j, (float)sensorData.getValue()));
                            barEntries.add(new BarEntry(j, (float) sensorData.getValue()));
                            
                            // Update min/max values
                            if (j == 0) {
                                minValue = (long)sensorData.getValue();
                            } else {
                                minValue = Math.min((long)sensorData.getValue(), minValue);
                            }
                            maxValue = Math.max((long)sensorData.getValue(), maxValue);
                        }
                        
                        // Add timestamp for x-axis (only once)
                        if (k == 0) { // Only add timestamp once per data point
                            String timestamp = sensorData.getTimestamp();
                            Date convertedDate = DateStringConverter.toDate(timestamp);
                            if (convertedDate != null) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                                String formattedTime = simpleDateFormat.format(convertedDate);
                                simpleDateFormat2.format(convertedDate);
                                xAxisLabels.add(formattedTime);
                            }
                        }
                    }
                }
            } else {
                // Handle historical data
                for (int j = 0; j < currentDataList.size(); j++) {
                    DownloadData downloadData = currentDataList.get(j);
                    
                    String param_value = getParamValueForData(downloadData, selectedParam);
                    double paramValue = 0;
                    
                    if (Global.isNumeric(param_value)) {
                        paramValue = Double.parseDouble(param_value);
                    }
                    
                    entries.add(new Entry(j, (float)paramValue));
                    barEntries.add(new BarEntry(j, (float) paramValue));
                    
                    // Update min/max values
                    if (j == 0) {
                        minValue = (long)paramValue;
                    } else {
                        minValue = Math.min((long)paramValue, minValue);
                    }
                    maxValue = Math.max((long)paramValue, maxValue);
                    
                    // Add timestamp for x-axis
                    String timestamp = downloadData.timestamp;
                    Date convertedDate = DateStringConverter.toDate(timestamp);
                    if (convertedDate != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                        String formattedTime = simpleDateFormat.format(convertedDate);
                        simpleDateFormat2.format(convertedDate);
                        xAxisLabels.add(formattedTime);
                    }
                }
            }

            LineDataSet lineDataSet1 = null;

            // Only create dataset if entries list is not empty
            if (!entries.isEmpty()) {
                lineDataSet1 = new LineDataSet(entries, getParamDisplayName(mParamsList.get(i)));
                lineDataSet1.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));
                lineDataSet1.setDrawCircles(false); // Don't draw circle points on the line
                lineDataSet1.setDrawValues(false); // Don't draw values on the line
                lineDataSet1.setDrawHighlightIndicators(false); // Don't draw highlight indicators
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            if (lineDataSet1 != null) {
                dataSets.add(lineDataSet1);
            }
            LineData data = new LineData(dataSets);
            data.setValueTextSize(10);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false); // Disable the legend

            Description description = lineChart.getDescription();
            description.setEnabled(false); // Disable the description

            // Set up X-axis
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(false); // Remove X-axis gridlines
            xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // Place X-axis labels at the bottom
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels)); // Timestamp labels

            // Remove X-axis line
            xAxis.setDrawAxisLine(false); // Hides the thin line on X-axis

            // Set up right Y-axis (hide it completely)
            YAxis rightYAxis = lineChart.getAxisRight();
            rightYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            rightYAxis.setDrawAxisLine(false); // Hide the line of the right axis
            rightYAxis.setEnabled(false); // Disable the right Y-axis completely

            // Set up left Y-axis
            YAxis leftYAxis = lineChart.getAxisLeft();
            leftYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            leftYAxis.setDrawAxisLine(false); // Remove Y-axis line on the left side

            // Manually set the range for the left Y-axis to control its boundaries
            leftYAxis.setAxisMinimum(0f); // Set the minimum value for the Y-axis
            leftYAxis.setAxisMaximum((float)maxValue*1.3f); // Set the maximum value for the Y-axis

            // Load the custom bitmap image
            Bitmap customBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            // Set custom renderer to display bitmap instead of circles
            lineChart.setRenderer(new ImageLineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), customBitmap));

            lineChart.setViewPortOffsets(60f, 0f, 30f, 30f);

            // Handle data point selection
            lineChart.setOnChartValueSelectedListener(new PdfSecondPageChartListener(ReportFragment.this,lineChart));

            lineChart.setData(data);
            lineChart.highlightValues(null); // Reset any existing highlights
            lineChart.setHighlightPerTapEnabled(false); // Disable highlighting by tap
            lineChart.setHighlightPerDragEnabled(false);

            for (int m = 0; m < entries.size(); m++) {
                Entry entry = entries.get(m);
                if (entry.getY() == maxValue && maxValue > 0) {
                    break;
                }
            }
            
            txtGraphParam.setText(mParamsList.get(i));
            lineChart.invalidate();

            llGraph.setDrawingCacheBackgroundColor(Color.WHITE);
            llGraph.setDrawingCacheEnabled(true);
            Bitmap bitmap4 = llGraph.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
            llGraph.setDrawingCacheEnabled(false);

            // The slot spacing matches the second page: y = 25, then one chart height plus 50,
            // then two heights plus 75, and so on.
            if(i==8){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), 25, paint);
            } else if(i==9){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), bitmap4.getScaledHeight(page3.getCanvas())+50, paint);
            } else if(i==10){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), (bitmap4.getScaledHeight(page3.getCanvas()))*2+75, paint);
            } else if(i==11){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), (bitmap4.getScaledHeight(page3.getCanvas()))*3+100, paint);
            } else if(i==12){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), (bitmap4.getScaledHeight(page3.getCanvas()))*4+125, paint);
            }
        }

        document.finishPage(page3);

        PdfDocument.PageInfo pageInfo4 = new PdfDocument.PageInfo.Builder(595, 842, 2).create();
        PdfDocument.Page page4 = document.startPage(pageInfo4);
        // The density is again 72, so the scaled width of the snapshot gives a correct centring
        // offset.
        page4.getCanvas().setDensity(72);

        page4.getCanvas().drawBitmap(bmp, ((595-bmp.getScaledWidth(page4.getCanvas()))/2f), ((842-bmp.getScaledHeight(page4.getCanvas()))/2f), paint);

        // Each parameter is charted once more, but only the chart at index 13 is placed on the
        // fourth page.
        for(int i=0;i<mParamsList.size();i++) {
            ArrayList<String> xAxisLabels = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();

            long minValue = 0;
            long maxValue = 0;
            String selectedParam = mParamsList.get(i);

            // Handle different data sources based on isTrip flag
            if (isTrip) {
                // Handle trip data
                for (int j = 0; j < currentTripList.size(); j++) {
                    SensorGrid<Polygon, Marker> sensorGrid = currentTripList.get(j);
                    AirSector airSector = sensorGrid.getSector();
                    
                    for (int k = 0; k < airSector.getSensors().size(); k++) {
                        SensorData sensorData = (SensorData) airSector.getSensors().get(k);
                        
                        // Add data for the selected parameter
                        if (sensorData.getName().equalsIgnoreCase(selectedParam)) {
                            entries.add(new Entry(j, (float)sensorData.getValue()));
                            barEntries.add(new BarEntry(j, (float) sensorData.getValue()));
                            
                            // Update min/max values
                            if (j == 0) {
                                minValue = (long)sensorData.getValue();
                            } else {
                                minValue = Math.min((long)sensorData.getValue(), minValue);
                            }
                            maxValue = Math.max((long)sensorData.getValue(), maxValue);
                        }
                        
                        // Add timestamp for x-axis (only once)
                        if (k == 0) { // Only add timestamp once per data point
                            String timestamp = sensorData.getTimestamp();
                            Date convertedDate = DateStringConverter.toDate(timestamp);
                            if (convertedDate != null) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                                String formattedTime = simpleDateFormat.format(convertedDate);
                                simpleDateFormat2.format(convertedDate);
                                xAxisLabels.add(formattedTime);
                            }
                        }
                    }
                }
            } else {
                // Handle historical data
                for (int j = 0; j < currentDataList.size(); j++) {
                    DownloadData downloadData = currentDataList.get(j);
                    
                    String param_value = getParamValueForData(downloadData, selectedParam);
                    double paramValue = 0;
                    
                    if (Global.isNumeric(param_value)) {
                        paramValue = Double.parseDouble(param_value);
                    }
                    
                    entries.add(new Entry(j, (float)paramValue));
                    barEntries.add(new BarEntry(j, (float) paramValue));
                    
                    // Update min/max values
                    if (j == 0) {
                        minValue = (long)paramValue;
                    } else {
                        minValue = Math.min((long)paramValue, minValue);
                    }
                    maxValue = Math.max((long)paramValue, maxValue);
                    
                    // Add timestamp for x-axis
                    String timestamp = downloadData.timestamp; // Use 'timestamp' field
                    Date convertedDate = DateStringConverter.toDate(timestamp);
                    if (convertedDate != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                        String formattedTime = simpleDateFormat.format(convertedDate);
                        simpleDateFormat2.format(convertedDate);
                        xAxisLabels.add(formattedTime);
                    }
                }
            }

            LineDataSet lineDataSet1 = null;

            // Only create dataset if entries list is not empty
            if (!entries.isEmpty()) {
                lineDataSet1 = new LineDataSet(entries, getParamDisplayName(mParamsList.get(i)));
                lineDataSet1.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));
                lineDataSet1.setDrawCircles(false); // Don't draw circle points on the line
                lineDataSet1.setDrawValues(false); // Don't draw values on the line
                lineDataSet1.setDrawHighlightIndicators(false); // Don't draw highlight indicators
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            if (lineDataSet1 != null) {
                dataSets.add(lineDataSet1);
            }
            LineData data = new LineData(dataSets);
            data.setValueTextSize(10);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false); // Disable the legend

            Description description = lineChart.getDescription();
            description.setEnabled(false); // Disable the description

            // Set up X-axis
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(false); // Remove X-axis gridlines
            xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // Place X-axis labels at the bottom
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels)); // Timestamp labels

            // Remove X-axis line
            xAxis.setDrawAxisLine(false); // Hides the thin line on X-axis

            // Set up right Y-axis (hide it completely)
            YAxis rightYAxis = lineChart.getAxisRight();
            rightYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            rightYAxis.setDrawAxisLine(false); // Hide the line of the right axis
            rightYAxis.setEnabled(false); // Disable the right Y-axis completely

            // Set up left Y-axis
            YAxis leftYAxis = lineChart.getAxisLeft();
            leftYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            leftYAxis.setDrawAxisLine(false); // Remove Y-axis line on the left side

            // Manually set the range for the left Y-axis to control its boundaries
            leftYAxis.setAxisMinimum(0f); // Set the minimum value for the Y-axis
            leftYAxis.setAxisMaximum((float)maxValue*1.3f); // Set the maximum value for the Y-axis

            // Load the custom bitmap image
            Bitmap customBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            // Set custom renderer to display bitmap instead of circles
            lineChart.setRenderer(new ImageLineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), customBitmap));

            lineChart.setViewPortOffsets(60f, 0f, 30f, 30f);

            // Handle data point selection
            lineChart.setOnChartValueSelectedListener(new PdfThirdPageChartListener(ReportFragment.this,lineChart));

            lineChart.setData(data);
            lineChart.highlightValues(null); // Reset any existing highlights
            lineChart.setHighlightPerTapEnabled(false); // Disable highlighting by tap
            lineChart.setHighlightPerDragEnabled(false);

            for (int m = 0; m < entries.size(); m++) {
                Entry entry = entries.get(m);
                if (entry.getY() == maxValue && maxValue > 0) {
                    break;
                }
            }
            
            txtGraphParam.setText(mParamsList.get(i));
            lineChart.invalidate();

            llGraph.setDrawingCacheBackgroundColor(Color.WHITE);
            llGraph.setDrawingCacheEnabled(true);
            Bitmap bitmap5 = llGraph.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
            llGraph.setDrawingCacheEnabled(false);

            // This chart takes the top slot, 25 units below the top edge of the page.
            if(i==13){
                page4.getCanvas().drawBitmap(bitmap5, ((595 - bitmap5.getScaledWidth(page4.getCanvas())) / 2f), 25, paint);
            }
        }

        document.finishPage(page4);

        // The views are reset after all pages are drawn but before the file is written, so the
        // export control comes back even if the write fails.
        txtExport.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        llGraph.setVisibility(View.GONE);

        // The folder is built from the external storage root, so writing the file depends on
        // storage permission being granted.
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AcmeLabs/Report";

        File directory = new File(targetPath);

        if (!directory.exists()) {
            // mkdirs creates any missing parent folders. Its result is not checked, so a failure
            // here shows up only when the file is opened below.
            directory.mkdirs();
        }

        //Create pdf output
        File filePath = new File(directory,fileName+".pdf");
        try {
            // If the file cannot be opened or written, the error is logged under the "PDF" tag and
            // nothing is thrown to the caller.
            OutputStream out = new FileOutputStream(filePath);
            document.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            Global.logItWithTag("PDF", "Write failed");
        } finally {
            // The document is closed in every case, so it cannot receive more pages after this
            // method returns.
            document.close();
        }

        // Show completion message
        Global.showToast(getActivity(), getString(R.string.report_generated));
    }
}
