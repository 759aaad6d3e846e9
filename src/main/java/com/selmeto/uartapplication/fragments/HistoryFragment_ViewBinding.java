/*
 * Connects HistoryFragment's annotated fields to views in its layout by id and wires six of those
 * views to the fragment's onClick. Each lookup is required and type-checked, so a missing id or a
 * view of the wrong class fails while the binding is constructed. The clickable views are also
 * kept in fields here, so their listeners can be removed later without going through the fragment.
 * unbind() clears all fields on the fragment, detaches all six listeners and throws if called
 * twice. The bound views include an MPAndroidChart line chart, two VerticalTextView axis labels
 * and a Lottie download animation.
 */
package com.selmeto.uartapplication.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.utils.views.VerticalTextView;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as already cleared.
   */
  private HistoryFragment target;

  /**
   * These six fields hold the clickable views, txtGo through llLoadMore, so their listeners can
   * still be reached after the fragment's fields are nulled.
   */
  private View viewTxtGo;

  private View viewTxtReset;

  private View viewImgBackDataHistory;

  private View viewLlStartDate;

  private View viewLlEndDate;

  private View viewLlLoadMore;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the field name string only
    // appears in the error when the view is absent.
    target.recyclerParameters = Utils.findRequiredViewAsType(source, R.id.recycler_parameters, "field 'recyclerParameters'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    // Clickable views are found once with findRequiredView, then cast for the field, and the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_go, "field 'txtGo' and method 'onClick'");
    target.txtGo = Utils.castView(view, R.id.txt_go, "field 'txtGo'", TextView.class);
    viewTxtGo = view;
    // Each of the six listeners calls the same onClick, which tells them apart by the clicked
    // view's id; debouncing drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'txtReset' and method 'onClick'");
    target.txtReset = Utils.castView(view, R.id.txt_reset, "field 'txtReset'", TextView.class);
    viewTxtReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectGraphDates = Utils.findRequiredViewAsType(source, R.id.ll_select_graph_dates, "field 'llSelectGraphDates'", LinearLayout.class);
    // Chart from the MPAndroidChart library, bound like any other view.
    target.lineChartDataHistory = Utils.findRequiredViewAsType(source, R.id.line_chart_data_history, "field 'lineChartDataHistory'", LineChart.class);
    target.llChartDataHistory = Utils.findRequiredViewAsType(source, R.id.ll_chart_data_history, "field 'llChartDataHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_data_history, "field 'imgBackDataHistory' and method 'onClick'");
    target.imgBackDataHistory = Utils.castView(view, R.id.img_back_data_history, "field 'imgBackDataHistory'", ImageView.class);
    viewImgBackDataHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtDateHistory = Utils.findRequiredViewAsType(source, R.id.txt_date_history, "field 'txtDateHistory'", TextView.class);
    target.imgThreeDotsHistory = Utils.findRequiredViewAsType(source, R.id.img_three_dots_history, "field 'imgThreeDotsHistory'", ImageView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'edtTime'", EditText.class);
    target.llTimeUnit = Utils.findRequiredViewAsType(source, R.id.ll_time_unit, "field 'llTimeUnit'", LinearLayout.class);
    target.txtTimeUnit = Utils.findRequiredViewAsType(source, R.id.txt_time_unit, "field 'txtTimeUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onClick'");
    target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    viewLlStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onClick'");
    target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    viewLlEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChartProgress = Utils.findRequiredViewAsType(source, R.id.ll_chart_progress, "field 'llChartProgress'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The left and right axis titles are VerticalTextView, so a plain TextView in the layout would
    // fail the type check.
    target.txtParamLeft = Utils.findRequiredViewAsType(source, R.id.txt_param_left, "field 'txtParamLeft'", VerticalTextView.class);
    target.txtParamRight = Utils.findRequiredViewAsType(source, R.id.txt_param_right, "field 'txtParamRight'", VerticalTextView.class);
    // Lottie animation view, bound only as a field and with no listener.
    target.downloadAnimationHistory = Utils.findRequiredViewAsType(source, R.id.download_animation_history, "field 'downloadAnimationHistory'", LottieAnimationView.class);
    // Left as a plain View, so only the lookup is needed and no cast is applied.
    target.viewGradientScale = Utils.findRequiredView(source, R.id.view_gradient_scale, "field 'viewGradientScale'");
    // The load-more row is the last clickable view bound, and the remaining lookups are plain
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_load_more, "field 'llLoadMore' and method 'onClick'");
    target.llLoadMore = Utils.castView(view, R.id.ll_load_more, "field 'llLoadMore'", LinearLayout.class);
    viewLlLoadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLineChart = Utils.findRequiredViewAsType(source, R.id.rl_line_chart, "field 'rlLineChart'", RelativeLayout.class);
    target.llFreqDropdown = Utils.findRequiredViewAsType(source, R.id.ll_freq_dropdown, "field 'llFreqDropdown'", LinearLayout.class);
    target.txtFreq = Utils.findRequiredViewAsType(source, R.id.txt_freq, "field 'txtFreq'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind() throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released while the fragment object lives on.
    target.recyclerParameters = null;
    target.llError = null;
    target.txtError = null;
    target.txtGo = null;
    target.txtReset = null;
    target.llSelectGraphDates = null;
    target.lineChartDataHistory = null;
    target.llChartDataHistory = null;
    target.imgBackDataHistory = null;
    target.txtDateHistory = null;
    target.imgThreeDotsHistory = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.edtTime = null;
    target.llTimeUnit = null;
    target.txtTimeUnit = null;
    target.llStartDate = null;
    target.llEndDate = null;
    target.llChartProgress = null;
    target.llNoData = null;
    target.txtParamLeft = null;
    target.txtParamRight = null;
    target.downloadAnimationHistory = null;
    target.viewGradientScale = null;
    target.llLoadMore = null;
    target.rlLineChart = null;
    target.llFreqDropdown = null;
    target.txtFreq = null;

    // Listeners are removed through the fields kept in this class, because the fragment's own
    // references are already null at this point.
    viewTxtGo.setOnClickListener(null);
    viewTxtGo = null;
    viewTxtReset.setOnClickListener(null);
    viewTxtReset = null;
    viewImgBackDataHistory.setOnClickListener(null);
    viewImgBackDataHistory = null;
    viewLlStartDate.setOnClickListener(null);
    viewLlStartDate = null;
    viewLlEndDate.setOnClickListener(null);
    viewLlEndDate = null;
    viewLlLoadMore.setOnClickListener(null);
    viewLlLoadMore = null;
  }
}
