/*
 * Connects a ReportFragment to the views of its inflated layout and later releases them. The
 * constructor finds each required view by resource id inside source. It casts the view to the
 * field's declared type and stores it on the target fragment. Views that also take clicks get a
 * DebouncingOnClickListener that forwards to target.onClick, and each such view is also kept in a
 * private field of this class. unbind undoes this: it clears its own target reference, nulls the
 * same fragment fields, then detaches every listener through those private fields. A second unbind
 * throws IllegalStateException.
 */
package com.selmeto.uartapplication.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.selmeto.uartapplication.R;

/**
 * One instance serves one inflated layout. It holds the fragment and each click-bound view from
 * construction until unbind.
 */
public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null first, and the guard there
   * tests that null to reject a second call.
   */
  private ReportFragment target;

  /**
   * Kept only so unbind can remove the listener. The fragment's llTrip field points at the same
   * view but is nulled before the listeners are removed, so it cannot be used for that.
   */
  private View llTripView;

  private View txtGenPdfView;

  private View llParamSeekbarView;

  private View llParamChartHistoryView;

  private View imgLineChartView;

  private View imgBarChartView;

  private View llParamComparisonDropdown1View;

  private View llParamComparisonDropdown2View;

  private View txtParamStandardsDropdownView;

  /**
   * For this field and llSelectDataView the fragment has no matching field. This private reference
   * is therefore the only way unbind can reach those views to detach their listeners.
   */
  private View txtSaveChartView;

  private View llSelectDataView;

  /**
   * Binds in a fixed order, each lookup searching source by id. source must contain every id used
   * here, because each lookup is required and a missing view ends construction with an exception
   * whose message carries the quoted field description. Fields are set on target as they are
   * found, so if a later lookup fails, the earlier fields stay assigned.
   */
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    // Stored before any lookup, so this binding knows which fragment to clear when unbind runs.
    this.target = target;

    // findRequiredViewAsType combines the lookup with a checked cast to the given class, so a view
    // of another type is rejected rather than assigned. The string only describes the field in a
    // failure message.
    target.cardMapFragment = Utils.findRequiredViewAsType(source, R.id.card_map_fragment, "field 'cardMapFragment'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.txtNoTrips = Utils.findRequiredViewAsType(source, R.id.txt_no_trips, "field 'txtNoTrips'", TextView.class);
    // Click-bound views take two steps: a plain required lookup into the shared local view, then
    // castView for the typed fragment field. The same View object ends up both on the fragment and
    // in llTripView for later listener removal.
    View view = Utils.findRequiredView(source, R.id.ll_trip, "field 'llTrip' and method 'onClick'");
    target.llTrip = Utils.castView(view, R.id.ll_trip, "field 'llTrip'", LinearLayout.class);
    llTripView = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely, so a quick
    // double tap does not reach onClick twice. The anonymous class captures target, so while
    // attached the view keeps the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls this same target.onClick and passes the clicked view.
        // The fragment must tell the sources apart from that argument, for example by its id.
        target.onClick(p0);
      }
    });
    target.txtTrip = Utils.findRequiredViewAsType(source, R.id.txt_trip, "field 'txtTrip'", TextView.class);
    target.frameLoading = Utils.findRequiredViewAsType(source, R.id.frame_loading, "field 'frameLoading'", FrameLayout.class);
    target.txtData = Utils.findRequiredViewAsType(source, R.id.txt_data, "field 'txtData'", TextView.class);
    // The local view is reassigned for each click-bound view. Its previous value was already saved
    // in its own private field, so no reference is lost.
    view = Utils.findRequiredView(source, R.id.txt_gen_pdf, "field 'txtGenPdf' and method 'onClick'");
    target.txtGenPdf = Utils.castView(view, R.id.txt_gen_pdf, "field 'txtGenPdf'", TextView.class);
    txtGenPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtAvgAqi = Utils.findRequiredViewAsType(source, R.id.txt_avg_aqi, "field 'txtAvgAqi'", TextView.class);
    target.txtConditionAqi = Utils.findRequiredViewAsType(source, R.id.txt_condition_aqi, "field 'txtConditionAqi'", TextView.class);
    target.txtMinAqi = Utils.findRequiredViewAsType(source, R.id.txt_min_aqi, "field 'txtMinAqi'", TextView.class);
    target.txtMaxAqi = Utils.findRequiredViewAsType(source, R.id.txt_max_aqi, "field 'txtMaxAqi'", TextView.class);
    target.txtLastUpdated = Utils.findRequiredViewAsType(source, R.id.txt_last_updated, "field 'txtLastUpdated'", TextView.class);
    target.llAvgAqi = Utils.findRequiredViewAsType(source, R.id.ll_avg_aqi, "field 'llAvgAqi'", LinearLayout.class);
    target.rlSeekbar = Utils.findRequiredViewAsType(source, R.id.rl_seekbar, "field 'rlSeekbar'", RelativeLayout.class);
    target.llBgAvgAqi = Utils.findRequiredViewAsType(source, R.id.ll_bg_avg_aqi, "field 'llBgAvgAqi'", FrameLayout.class);
    target.imgBgAvgAqi = Utils.findRequiredViewAsType(source, R.id.img_bg_avg_aqi, "field 'imgBgAvgAqi'", ImageView.class);
    target.imgChildAvgAqi = Utils.findRequiredViewAsType(source, R.id.img_child_avg_aqi, "field 'imgChildAvgAqi'", ImageView.class);
    // Unlike the others, maxDot and minDot are looked up without a type. They arrive as plain View
    // with no cast check, so any view class under these ids is accepted.
    target.maxDot = Utils.findRequiredView(source, R.id.max_dot, "field 'maxDot'");
    target.minDot = Utils.findRequiredView(source, R.id.min_dot, "field 'minDot'");
    target.seekbarParamCurrentValue = Utils.findRequiredViewAsType(source, R.id.seekbar_param_current_value, "field 'seekbarParamCurrentValue'", AppCompatSeekBar.class);
    target.txtCurrentValue = Utils.findRequiredViewAsType(source, R.id.txt_current_value, "field 'txtCurrentValue'", TextView.class);
    target.txtStandardValue = Utils.findRequiredViewAsType(source, R.id.txt_standard_value, "field 'txtStandardValue'", TextView.class);
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);
    // Like llTrip, this row is both a typed fragment field and a click source routed to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_param_seekbar, "field 'llParamSeekbar' and method 'onClick'");
    target.llParamSeekbar = Utils.castView(view, R.id.ll_param_seekbar, "field 'llParamSeekbar'", LinearLayout.class);
    llParamSeekbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtParamSeekbarDropdown = Utils.findRequiredViewAsType(source, R.id.txt_param_seekbar_dropdown, "field 'txtParamSeekbarDropdown'", TextView.class);
    target.txtParamNameSeekbar = Utils.findRequiredViewAsType(source, R.id.txt_param_name_seekbar, "field 'txtParamNameSeekbar'", TextView.class);
    target.imgParamIconSeekbar = Utils.findRequiredViewAsType(source, R.id.img_param_icon_seekbar, "field 'imgParamIconSeekbar'", ImageView.class);
    // LineChart and BarChart are MPAndroidChart classes bound like any other view. The layout must
    // declare these classes, or subclasses, under these ids, or the cast fails.
    target.lineChartHistory = Utils.findRequiredViewAsType(source, R.id.line_chart_history, "field 'lineChartHistory'", LineChart.class);
    target.barChartHistory = Utils.findRequiredViewAsType(source, R.id.bar_chart_history, "field 'barChartHistory'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.ll_param_chart_history, "field 'llParamChartHistory' and method 'onClick'");
    target.llParamChartHistory = Utils.castView(view, R.id.ll_param_chart_history, "field 'llParamChartHistory'", LinearLayout.class);
    llParamChartHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtHistoryChartParamLabel = Utils.findRequiredViewAsType(source, R.id.txt_history_chart_param_label, "field 'txtHistoryChartParamLabel'", TextView.class);
    target.txtMinValueHistory = Utils.findRequiredViewAsType(source, R.id.txt_min_value_history, "field 'txtMinValueHistory'", TextView.class);
    target.txtMaxValueHistory = Utils.findRequiredViewAsType(source, R.id.txt_max_value_history, "field 'txtMaxValueHistory'", TextView.class);
    // imgLineChart and imgBarChart get two separate listener objects that forward to the same
    // handler. Only the view passed in distinguishes a click on one from a click on the other.
    view = Utils.findRequiredView(source, R.id.img_line_chart, "field 'imgLineChart' and method 'onClick'");
    target.imgLineChart = Utils.castView(view, R.id.img_line_chart, "field 'imgLineChart'", ImageView.class);
    imgLineChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_chart, "field 'imgBarChart' and method 'onClick'");
    target.imgBarChart = Utils.castView(view, R.id.img_bar_chart, "field 'imgBarChart'", ImageView.class);
    imgBarChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtParamChartHistory = Utils.findRequiredViewAsType(source, R.id.txt_param_chart_history, "field 'txtParamChartHistory'", TextView.class);
    target.lineChartComparison = Utils.findRequiredViewAsType(source, R.id.line_chart_comparison, "field 'lineChartComparison'", LineChart.class);
    // Both comparison dropdown rows are click-bound and share the one onClick. Their matching
    // TextViews, bound just after, are plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.ll_param_comparison_dropdown_1, "field 'llParamComparisonDropdown1' and method 'onClick'");
    target.llParamComparisonDropdown1 = Utils.castView(view, R.id.ll_param_comparison_dropdown_1, "field 'llParamComparisonDropdown1'", LinearLayout.class);
    llParamComparisonDropdown1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_param_comparison_dropdown_2, "field 'llParamComparisonDropdown2' and method 'onClick'");
    target.llParamComparisonDropdown2 = Utils.castView(view, R.id.ll_param_comparison_dropdown_2, "field 'llParamComparisonDropdown2'", LinearLayout.class);
    llParamComparisonDropdown2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtParamComparisonDropdown1 = Utils.findRequiredViewAsType(source, R.id.txt_param_comparison_dropdown_1, "field 'txtParamComparisonDropdown1'", TextView.class);
    target.txtParamComparisonDropdown2 = Utils.findRequiredViewAsType(source, R.id.txt_param_comparison_dropdown_2, "field 'txtParamComparisonDropdown2'", TextView.class);
    target.txtLegendComparison1 = Utils.findRequiredViewAsType(source, R.id.txt_legend_comparison_1, "field 'txtLegendComparison1'", TextView.class);
    target.txtLegendComparison2 = Utils.findRequiredViewAsType(source, R.id.txt_legend_comparison_2, "field 'txtLegendComparison2'", TextView.class);
    target.txtMinValueComparison1 = Utils.findRequiredViewAsType(source, R.id.txt_min_value_comparison_1, "field 'txtMinValueComparison1'", TextView.class);
    target.txtMaxValueComparison1 = Utils.findRequiredViewAsType(source, R.id.txt_max_value_comparison_1, "field 'txtMaxValueComparison1'", TextView.class);
    target.txtMinValueComparison2 = Utils.findRequiredViewAsType(source, R.id.txt_min_value_comparison_2, "field 'txtMinValueComparison2'", TextView.class);
    target.txtMaxValueComparison2 = Utils.findRequiredViewAsType(source, R.id.txt_max_value_comparison_2, "field 'txtMaxValueComparison2'", TextView.class);
    target.txtParamComparisonLabel1 = Utils.findRequiredViewAsType(source, R.id.txt_param_comparison_label_1, "field 'txtParamComparisonLabel1'", TextView.class);
    target.txtParamComparisonLabel2 = Utils.findRequiredViewAsType(source, R.id.txt_param_comparison_label_2, "field 'txtParamComparisonLabel2'", TextView.class);
    // llSaveChart is bound only as a field with no listener. Clicks are wired separately on the
    // txt_save_chart view further down.
    target.llSaveChart = Utils.findRequiredViewAsType(source, R.id.ll_save_chart, "field 'llSaveChart'", LinearLayout.class);
    target.llDataComparison1 = Utils.findRequiredViewAsType(source, R.id.ll_data_comparison_1, "field 'llDataComparison1'", LinearLayout.class);
    target.llDataComparison2 = Utils.findRequiredViewAsType(source, R.id.ll_data_comparison_2, "field 'llDataComparison2'", LinearLayout.class);
    target.llDataComparison3 = Utils.findRequiredViewAsType(source, R.id.ll_data_comparison_3, "field 'llDataComparison3'", LinearLayout.class);
    target.averageComparisonChart = Utils.findRequiredViewAsType(source, R.id.average_comparison_chart, "field 'averageComparisonChart'", BarChart.class);
    // Only the RecyclerView itself is bound. Nothing here sets its adapter or layout manager.
    target.recyclerStandards = Utils.findRequiredViewAsType(source, R.id.recycler_standards, "field 'recyclerStandards'", RecyclerView.class);
    // Here the clickable view is a TextView rather than a container row. The pattern is unchanged:
    // look up, cast, keep in txtParamStandardsDropdownView, attach the listener.
    view = Utils.findRequiredView(source, R.id.txt_param_standards_dropdown, "field 'txtParamStandardsDropdown' and method 'onClick'");
    target.txtParamStandardsDropdown = Utils.castView(view, R.id.txt_param_standards_dropdown, "field 'txtParamStandardsDropdown'", TextView.class);
    txtParamStandardsDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtStandardCurrentParam = Utils.findRequiredViewAsType(source, R.id.txt_standard_current_param, "field 'txtStandardCurrentParam'", TextView.class);
    target.txtStandardCurrentParamValue = Utils.findRequiredViewAsType(source, R.id.txt_standard_current_param_value, "field 'txtStandardCurrentParamValue'", TextView.class);
    target.txtStandardCurrentParamUnit = Utils.findRequiredViewAsType(source, R.id.txt_standard_current_param_unit, "field 'txtStandardCurrentParamUnit'", TextView.class);
    // The twelve llStandardNames rows, four grouped llStandard containers, and twelve short and
    // twelve full name TextViews are each bound with their own line. Adding a row means a new id,
    // a new fragment field, a line here and a matching null in unbind.
    target.llStandardNames1 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_1, "field 'llStandardNames1'", LinearLayout.class);
    target.llStandardNames2 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_2, "field 'llStandardNames2'", LinearLayout.class);
    target.llStandardNames3 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_3, "field 'llStandardNames3'", LinearLayout.class);
    target.llStandardNames4 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_4, "field 'llStandardNames4'", LinearLayout.class);
    target.llStandardNames5 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_5, "field 'llStandardNames5'", LinearLayout.class);
    target.llStandardNames6 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_6, "field 'llStandardNames6'", LinearLayout.class);
    target.llStandardNames7 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_7, "field 'llStandardNames7'", LinearLayout.class);
    target.llStandardNames8 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_8, "field 'llStandardNames8'", LinearLayout.class);
    target.llStandardNames9 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_9, "field 'llStandardNames9'", LinearLayout.class);
    target.llStandardNames10 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_10, "field 'llStandardNames10'", LinearLayout.class);
    target.llStandardNames11 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_11, "field 'llStandardNames11'", LinearLayout.class);
    target.llStandardNames12 = Utils.findRequiredViewAsType(source, R.id.ll_standard_names_12, "field 'llStandardNames12'", LinearLayout.class);
    target.llStandard123 = Utils.findRequiredViewAsType(source, R.id.ll_standard_123, "field 'llStandard123'", LinearLayout.class);
    target.llStandard456 = Utils.findRequiredViewAsType(source, R.id.ll_standard_456, "field 'llStandard456'", LinearLayout.class);
    target.llStandard789 = Utils.findRequiredViewAsType(source, R.id.ll_standard_789, "field 'llStandard789'", LinearLayout.class);
    target.llStandard10 = Utils.findRequiredViewAsType(source, R.id.ll_standard_10, "field 'llStandard10'", LinearLayout.class);
    target.txtStandardName1 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_1, "field 'txtStandardName1'", TextView.class);
    target.txtStandardName2 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_2, "field 'txtStandardName2'", TextView.class);
    target.txtStandardName3 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_3, "field 'txtStandardName3'", TextView.class);
    target.txtStandardName4 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_4, "field 'txtStandardName4'", TextView.class);
    target.txtStandardName5 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_5, "field 'txtStandardName5'", TextView.class);
    target.txtStandardName6 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_6, "field 'txtStandardName6'", TextView.class);
    target.txtStandardName7 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_7, "field 'txtStandardName7'", TextView.class);
    target.txtStandardName8 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_8, "field 'txtStandardName8'", TextView.class);
    target.txtStandardName9 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_9, "field 'txtStandardName9'", TextView.class);
    target.txtStandardName10 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_10, "field 'txtStandardName10'", TextView.class);
    target.txtStandardName11 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_11, "field 'txtStandardName11'", TextView.class);
    target.txtStandardName12 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_12, "field 'txtStandardName12'", TextView.class);
    target.txtStandardNameFull1 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_1, "field 'txtStandardNameFull1'", TextView.class);
    target.txtStandardNameFull2 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_2, "field 'txtStandardNameFull2'", TextView.class);
    target.txtStandardNameFull3 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_3, "field 'txtStandardNameFull3'", TextView.class);
    target.txtStandardNameFull4 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_4, "field 'txtStandardNameFull4'", TextView.class);
    target.txtStandardNameFull5 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_5, "field 'txtStandardNameFull5'", TextView.class);
    target.txtStandardNameFull6 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_6, "field 'txtStandardNameFull6'", TextView.class);
    target.txtStandardNameFull7 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_7, "field 'txtStandardNameFull7'", TextView.class);
    target.txtStandardNameFull8 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_8, "field 'txtStandardNameFull8'", TextView.class);
    target.txtStandardNameFull9 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_9, "field 'txtStandardNameFull9'", TextView.class);
    target.txtStandardNameFull10 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_10, "field 'txtStandardNameFull10'", TextView.class);
    target.txtStandardNameFull11 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_11, "field 'txtStandardNameFull11'", TextView.class);
    target.txtStandardNameFull12 = Utils.findRequiredViewAsType(source, R.id.txt_standard_name_full_12, "field 'txtStandardNameFull12'", TextView.class);
    // This description names only the method because no fragment field receives this view. The
    // view is held solely in txtSaveChartView, and only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.txt_save_chart, "method 'onClick'");
    txtSaveChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as txt_save_chart: a click source with no fragment field. It is the last binding, so
    // reaching the end of the constructor means all lookups succeeded.
    view = Utils.findRequiredView(source, R.id.ll_select_data, "method 'onClick'");
    llSelectDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Valid at most once after construction. It nulls the fragment's view fields and then removes
   * all eleven click listeners that the constructor attached.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared immediately while the fragment is still
    // reachable for the nulling below.
    ReportFragment target = this.target;
    // A second call finds null here and throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if something below throws, a retry stops at the guard
    // rather than redoing partial work.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, in the same order. The fragment keeps no
    // view after unbinding, and later use of these fields in the fragment fails with
    // NullPointerException rather than touching a detached view.
    target.cardMapFragment = null;
    target.scrollView = null;
    target.txtNoTrips = null;
    target.llTrip = null;
    target.txtTrip = null;
    target.frameLoading = null;
    target.txtData = null;
    target.txtGenPdf = null;
    target.txtAvgAqi = null;
    target.txtConditionAqi = null;
    target.txtMinAqi = null;
    target.txtMaxAqi = null;
    target.txtLastUpdated = null;
    target.llAvgAqi = null;
    target.rlSeekbar = null;
    target.llBgAvgAqi = null;
    target.imgBgAvgAqi = null;
    target.imgChildAvgAqi = null;
    target.maxDot = null;
    target.minDot = null;
    target.seekbarParamCurrentValue = null;
    target.txtCurrentValue = null;
    target.txtStandardValue = null;
    target.txtLimit = null;
    target.llParamSeekbar = null;
    target.txtParamSeekbarDropdown = null;
    target.txtParamNameSeekbar = null;
    target.imgParamIconSeekbar = null;
    target.lineChartHistory = null;
    target.barChartHistory = null;
    target.llParamChartHistory = null;
    target.txtHistoryChartParamLabel = null;
    target.txtMinValueHistory = null;
    target.txtMaxValueHistory = null;
    target.imgLineChart = null;
    target.imgBarChart = null;
    target.txtParamChartHistory = null;
    target.lineChartComparison = null;
    target.llParamComparisonDropdown1 = null;
    target.llParamComparisonDropdown2 = null;
    target.txtParamComparisonDropdown1 = null;
    target.txtParamComparisonDropdown2 = null;
    target.txtLegendComparison1 = null;
    target.txtLegendComparison2 = null;
    target.txtMinValueComparison1 = null;
    target.txtMaxValueComparison1 = null;
    target.txtMinValueComparison2 = null;
    target.txtMaxValueComparison2 = null;
    target.txtParamComparisonLabel1 = null;
    target.txtParamComparisonLabel2 = null;
    target.llSaveChart = null;
    target.llDataComparison1 = null;
    target.llDataComparison2 = null;
    target.llDataComparison3 = null;
    target.averageComparisonChart = null;
    target.recyclerStandards = null;
    target.txtParamStandardsDropdown = null;
    target.txtStandardCurrentParam = null;
    target.txtStandardCurrentParamValue = null;
    target.txtStandardCurrentParamUnit = null;
    target.llStandardNames1 = null;
    target.llStandardNames2 = null;
    target.llStandardNames3 = null;
    target.llStandardNames4 = null;
    target.llStandardNames5 = null;
    target.llStandardNames6 = null;
    target.llStandardNames7 = null;
    target.llStandardNames8 = null;
    target.llStandardNames9 = null;
    target.llStandardNames10 = null;
    target.llStandardNames11 = null;
    target.llStandardNames12 = null;
    target.llStandard123 = null;
    target.llStandard456 = null;
    target.llStandard789 = null;
    target.llStandard10 = null;
    target.txtStandardName1 = null;
    target.txtStandardName2 = null;
    target.txtStandardName3 = null;
    target.txtStandardName4 = null;
    target.txtStandardName5 = null;
    target.txtStandardName6 = null;
    target.txtStandardName7 = null;
    target.txtStandardName8 = null;
    target.txtStandardName9 = null;
    target.txtStandardName10 = null;
    target.txtStandardName11 = null;
    target.txtStandardName12 = null;
    target.txtStandardNameFull1 = null;
    target.txtStandardNameFull2 = null;
    target.txtStandardNameFull3 = null;
    target.txtStandardNameFull4 = null;
    target.txtStandardNameFull5 = null;
    target.txtStandardNameFull6 = null;
    target.txtStandardNameFull7 = null;
    target.txtStandardNameFull8 = null;
    target.txtStandardNameFull9 = null;
    target.txtStandardNameFull10 = null;
    target.txtStandardNameFull11 = null;
    target.txtStandardNameFull12 = null;

    // Listeners are removed through this class's own fields, because the fragment fields were just
    // nulled and two of these views never had one. Passing null drops each anonymous listener and
    // its captured target, so a view that outlives the fragment no longer keeps it reachable.
    llTripView.setOnClickListener(null);
    // The reference is dropped after its listener is gone, so this binding ends up holding no
    // views. Each later pair repeats the same two steps.
    llTripView = null;
    txtGenPdfView.setOnClickListener(null);
    txtGenPdfView = null;
    llParamSeekbarView.setOnClickListener(null);
    llParamSeekbarView = null;
    llParamChartHistoryView.setOnClickListener(null);
    llParamChartHistoryView = null;
    imgLineChartView.setOnClickListener(null);
    imgLineChartView = null;
    imgBarChartView.setOnClickListener(null);
    imgBarChartView = null;
    llParamComparisonDropdown1View.setOnClickListener(null);
    llParamComparisonDropdown1View = null;
    llParamComparisonDropdown2View.setOnClickListener(null);
    llParamComparisonDropdown2View = null;
    txtParamStandardsDropdownView.setOnClickListener(null);
    txtParamStandardsDropdownView = null;
    txtSaveChartView.setOnClickListener(null);
    txtSaveChartView = null;
    // Last of the eleven pairs, matching construction order. Order among the pairs does not
    // matter, since each touches only its own view.
    llSelectDataView.setOnClickListener(null);
    llSelectDataView = null;
  }
}
