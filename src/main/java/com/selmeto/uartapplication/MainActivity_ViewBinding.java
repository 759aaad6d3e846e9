/*
 * Wires MainActivity's view fields and click handling to an inflated layout. The constructor looks
 * up each layout id under a root view, casts the view to the field's declared type and stores it
 * in the activity. For 24 clickable views it also installs a debouncing listener that forwards to
 * the activity's single onClick. unbind() later nulls every injected field, detaches those 24
 * listeners and clears the binding's own references. Construction must happen after the layout
 * exists, and unbind may run only once.
 */
package com.selmeto.uartapplication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.selmeto.uartapplication.utils.views.VerticalTextView;

/**
 * A binding instance belongs to one activity instance; it holds that activity until unbind() sets
 * target to null.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads it as the guard against a second
   * call.
   */
  private MainActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind() can remove its listener. The
   * activity's own typed fields are nulled first in unbind(), so they cannot be used for that.
   * There are 24 of them, matching the 24 listener clears in unbind().
   */
  private View imgDownloadView;

  private View imgBackView;

  private View llBackView;

  private View downloadAnimationView;

  private View imgInformationView;

  private View llTempView;

  private View llHumView;

  private View imgThreeDotsView;

  private View txtGoView;

  private View txtResetView;

  private View imgBackDataHistoryView;

  private View imgThreeDotsHistoryView;

  private View llTimeUnitView;

  private View llStartDateView;

  private View llEndDateView;

  private View downloadAnimationHistoryView;

  private View llLoadMoreView;

  private View llFreqDropdownView;

  private View llMapTabView;

  private View llHomeTabView;

  private View llSettingsTabView;

  private View llHistoryTabView;

  private View llReportTabView;

  /**
   * Unlike the other clickable views, img_logo_new has no matching field on the activity; this
   * reference is the only handle the binding keeps to it.
   */
  private View imgLogoNewView;

  /**
   * Uses the window's decor view as the search root, so every id below is found anywhere in the
   * activity's window. Call it only after the content view has been set; otherwise the required
   * lookups find nothing and fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains every id bound below. Each lookup searches that
   * subtree, and findViewById returns the first match when an id appears more than once.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Temporary slot shared by all the clickable bindings. Each one needs the found view twice:
    // once for the typed field and once for the listener and the saved reference.
    View view;
    // findRequiredViewAsType finds and casts in one step. A missing id or a wrong type makes
    // ButterKnife throw IllegalStateException, with the quoted description naming the field in the
    // message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgChild = Utils.findRequiredViewAsType(source, R.id.img_child, "field 'imgChild'", ImageView.class);
    target.txtTemp = Utils.findRequiredViewAsType(source, R.id.txt_temp, "field 'txtTemp'", TextView.class);
    target.txtHum = Utils.findRequiredViewAsType(source, R.id.txt_hum, "field 'txtHum'", TextView.class);
    target.txtPressure = Utils.findRequiredViewAsType(source, R.id.txt_pressure, "field 'txtPressure'", TextView.class);
    target.txtAqi = Utils.findRequiredViewAsType(source, R.id.txt_aqi, "field 'txtAqi'", TextView.class);
    target.llAqi = Utils.findRequiredViewAsType(source, R.id.ll_aqi, "field 'llAqi'", LinearLayout.class);
    target.txtCondition = Utils.findRequiredViewAsType(source, R.id.txt_condition, "field 'txtCondition'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    // Clickable views are looked up untyped first, because the same instance must receive the
    // listener. castView then checks the type separately, with a description that names the field
    // only.
    view = Utils.findRequiredView(source, R.id.img_download, "field 'imgDownload' and method 'onClick'");
    target.imgDownload = Utils.castView(view, R.id.img_download, "field 'imgDownload'", ImageView.class);
    // Saved so unbind() can call setOnClickListener(null) on this exact view after
    // target.imgDownload is nulled.
    imgDownloadView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
    // still being handled, until the main thread runs its re-enable. It then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same activity method. For example, a
        // tap on img_download arrives as p0 == the ImageView, so onClick must branch on
        // p0.getId().
        target.onClick(p0);
      }
    });
    // Three separate RecyclerViews are bound here, plus recycler_parameters further down. Any
    // adapter or layout manager setup is left to the activity.
    target.recyclerParametersPm = Utils.findRequiredViewAsType(source, R.id.recycler_parameters_pm, "field 'recyclerParametersPm'", RecyclerView.class);
    target.recyclerParametersGases = Utils.findRequiredViewAsType(source, R.id.recycler_parameters_gases, "field 'recyclerParametersGases'", RecyclerView.class);
    target.recyclerParticleCount = Utils.findRequiredViewAsType(source, R.id.recycler_particle_count, "field 'recyclerParticleCount'", RecyclerView.class);
    // Typed as the androidx ViewPager, so the layout must use that class or a subclass. A
    // framework or ViewPager2 widget would fail the cast check.
    target.viewPagerParameters = Utils.findRequiredViewAsType(source, R.id.viewPagerParameters, "field 'viewPagerParameters'", ViewPager.class);
    target.imgConnected = Utils.findRequiredViewAsType(source, R.id.img_connected, "field 'imgConnected'", ImageView.class);
    target.imgDownloadOn = Utils.findRequiredViewAsType(source, R.id.img_download_on, "field 'imgDownloadOn'", ImageView.class);
    target.llParam = Utils.findRequiredViewAsType(source, R.id.ll_param, "field 'llParam'", LinearLayout.class);
    target.txtParamGraph = Utils.findRequiredViewAsType(source, R.id.txt_param_graph, "field 'txtParamGraph'", TextView.class);
    target.txtCurrent = Utils.findRequiredViewAsType(source, R.id.txt_current, "field 'txtCurrent'", TextView.class);
    target.txtMin = Utils.findRequiredViewAsType(source, R.id.txt_min, "field 'txtMin'", TextView.class);
    target.txtMax = Utils.findRequiredViewAsType(source, R.id.txt_max, "field 'txtMax'", TextView.class);
    target.txtAvg = Utils.findRequiredViewAsType(source, R.id.txt_avg, "field 'txtAvg'", TextView.class);
    target.llAvg = Utils.findRequiredViewAsType(source, R.id.ll_avg, "field 'llAvg'", LinearLayout.class);
    target.llMax = Utils.findRequiredViewAsType(source, R.id.ll_max, "field 'llMax'", LinearLayout.class);
    target.llMin = Utils.findRequiredViewAsType(source, R.id.ll_min, "field 'llMin'", LinearLayout.class);
    // The field name mChart differs from its id R.id.chart. Renaming either side needs the binding
    // regenerated, or the lookup and error text drift apart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    // img_back and ll_back, below, both route to the same onClick. The handler cannot tell them
    // apart by anything except their ids.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through llSideMenuExtension the views are containers and labels bound for display
    // only. They get no listener, so they have no saved View field and are cleared only by nulling
    // the activity field.
    target.llParameters = Utils.findRequiredViewAsType(source, R.id.ll_parameters, "field 'llParameters'", LinearLayout.class);
    target.llGraph = Utils.findRequiredViewAsType(source, R.id.ll_graph, "field 'llGraph'", LinearLayout.class);
    target.llMainContent = Utils.findRequiredViewAsType(source, R.id.ll_main_content, "field 'llMainContent'", LinearLayout.class);
    target.llDataHistory = Utils.findRequiredViewAsType(source, R.id.ll_data_history, "field 'llDataHistory'", LinearLayout.class);
    target.llWeather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    target.txtParam = Utils.findRequiredViewAsType(source, R.id.txt_param, "field 'txtParam'", TextView.class);
    target.llAqiOuter = Utils.findRequiredViewAsType(source, R.id.ll_aqi_outer, "field 'llAqiOuter'", LinearLayout.class);
    target.txtConnected = Utils.findRequiredViewAsType(source, R.id.txt_connected, "field 'txtConnected'", TextView.class);
    target.llConnected = Utils.findRequiredViewAsType(source, R.id.ll_connected, "field 'llConnected'", LinearLayout.class);
    target.llSideMenu = Utils.findRequiredViewAsType(source, R.id.ll_side_menu, "field 'llSideMenu'", LinearLayout.class);
    target.llSideMenuExtension = Utils.findRequiredViewAsType(source, R.id.ll_side_menu_extension, "field 'llSideMenuExtension'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The parameter header, unit text and unit container have no listener. A tap on them reaches
    // no handler bound here.
    target.txtParamNameHeader = Utils.findRequiredViewAsType(source, R.id.txt_param_name_header, "field 'txtParamNameHeader'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
    // A LottieAnimationView doubles as a click target. Its listener is independent of any
    // animation state, so clicks still arrive while it is playing.
    view = Utils.findRequiredView(source, R.id.download_animation, "field 'downloadAnimation' and method 'onClick'");
    target.downloadAnimation = Utils.castView(view, R.id.download_animation, "field 'downloadAnimation'", LottieAnimationView.class);
    downloadAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Information icon: same find, cast, save and listener pattern as imgDownload. Its reference
    // goes to imgInformationView.
    view = Utils.findRequiredView(source, R.id.img_information, "field 'imgInformation' and method 'onClick'");
    target.imgInformation = Utils.castView(view, R.id.img_information, "field 'imgInformation'", ImageView.class);
    imgInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_temp and ll_hum are whole containers made clickable. Inside onClick, p0 is the
    // LinearLayout itself, not a child text view.
    view = Utils.findRequiredView(source, R.id.ll_temp, "field 'llTemp' and method 'onClick'");
    target.llTemp = Utils.castView(view, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    llTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hum, "field 'llHum' and method 'onClick'");
    target.llHum = Utils.castView(view, R.id.ll_hum, "field 'llHum'", LinearLayout.class);
    llHumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_three_dots here and img_three_dots_history below are separate ids and separate
    // listeners. Both still funnel into the same onClick.
    view = Utils.findRequiredView(source, R.id.img_three_dots, "field 'imgThreeDots' and method 'onClick'");
    target.imgThreeDots = Utils.castView(view, R.id.img_three_dots, "field 'imgThreeDots'", ImageView.class);
    imgThreeDotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card, welcome, error and recycler views are plain display bindings. txtError has no
    // listener; only txt_go and txt_reset just below are clickable.
    target.cardAnimation = Utils.findRequiredViewAsType(source, R.id.card_animation, "field 'cardAnimation'", CardView.class);
    target.llWelcome = Utils.findRequiredViewAsType(source, R.id.ll_welcome, "field 'llWelcome'", LinearLayout.class);
    target.recyclerParameters = Utils.findRequiredViewAsType(source, R.id.recycler_parameters, "field 'recyclerParameters'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    // txt_go and txt_reset are TextViews used as buttons. Setting a listener also makes them
    // clickable even if the layout did not declare it.
    view = Utils.findRequiredView(source, R.id.txt_go, "field 'txtGo' and method 'onClick'");
    target.txtGo = Utils.castView(view, R.id.txt_go, "field 'txtGo'", TextView.class);
    txtGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'txtReset' and method 'onClick'");
    target.txtReset = Utils.castView(view, R.id.txt_reset, "field 'txtReset'", TextView.class);
    txtResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The history chart container is cast to RelativeLayout despite the ll prefix, so the layout
    // must declare a RelativeLayout or a subclass there. A LinearLayout would fail the required
    // cast.
    target.llSelectGraphDates = Utils.findRequiredViewAsType(source, R.id.ll_select_graph_dates, "field 'llSelectGraphDates'", LinearLayout.class);
    target.lineChartDataHistory = Utils.findRequiredViewAsType(source, R.id.line_chart_data_history, "field 'lineChartDataHistory'", LineChart.class);
    target.llChartDataHistory = Utils.findRequiredViewAsType(source, R.id.ll_chart_data_history, "field 'llChartDataHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_data_history, "field 'imgBackDataHistory' and method 'onClick'");
    target.imgBackDataHistory = Utils.castView(view, R.id.img_back_data_history, "field 'imgBackDataHistory'", ImageView.class);
    imgBackDataHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtDateHistory is a display field only; the history screen's back and menu actions are the
    // clickable neighbours.
    target.txtDateHistory = Utils.findRequiredViewAsType(source, R.id.txt_date_history, "field 'txtDateHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_three_dots_history, "field 'imgThreeDotsHistory' and method 'onClick'");
    target.imgThreeDotsHistory = Utils.castView(view, R.id.img_three_dots_history, "field 'imgThreeDotsHistory'", ImageView.class);
    imgThreeDotsHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end date texts are plain fields. Taps go through ll_start_date and
    // ll_end_date, which carry the listeners.
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
    // edtTime is an EditText with no listener here. Reading and validating its content is up to
    // the activity.
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'edtTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_time_unit, "field 'llTimeUnit' and method 'onClick'");
    target.llTimeUnit = Utils.castView(view, R.id.ll_time_unit, "field 'llTimeUnit'", LinearLayout.class);
    llTimeUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtTimeUnit shows the unit, while its container ll_time_unit, just above, receives the
    // click.
    target.txtTimeUnit = Utils.findRequiredViewAsType(source, R.id.txt_time_unit, "field 'txtTimeUnit'", TextView.class);
    // Start and end date containers: each gets its own saved reference and listener, so unbind()
    // clears them separately.
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onClick'");
    target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onClick'");
    target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    llEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart progress container, the two VerticalTextView axis labels and the legend are
    // display-only bindings.
    target.llChartProgress = Utils.findRequiredViewAsType(source, R.id.ll_chart_progress, "field 'llChartProgress'", LinearLayout.class);
    // VerticalTextView is the app's own view class. The layout at txt_param_left must use that
    // class for the cast to succeed.
    target.txtParamLeft = Utils.findRequiredViewAsType(source, R.id.txt_param_left, "field 'txtParamLeft'", VerticalTextView.class);
    target.txtParamRight = Utils.findRequiredViewAsType(source, R.id.txt_param_right, "field 'txtParamRight'", VerticalTextView.class);
    target.llLegend = Utils.findRequiredViewAsType(source, R.id.ll_legend, "field 'llLegend'", LinearLayout.class);
    // A second Lottie click target, for the history screen. It uses its own saved reference,
    // separate from downloadAnimationView.
    view = Utils.findRequiredView(source, R.id.download_animation_history, "field 'downloadAnimationHistory' and method 'onClick'");
    target.downloadAnimationHistory = Utils.castView(view, R.id.download_animation_history, "field 'downloadAnimationHistory'", LottieAnimationView.class);
    downloadAnimationHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gradient scale views are bound untyped with findRequiredView, so the fields are plain
    // View and the layout may use any view type there.
    target.viewGradientScale = Utils.findRequiredView(source, R.id.view_gradient_scale, "field 'viewGradientScale'");
    target.viewGradientScaleGraph = Utils.findRequiredView(source, R.id.view_gradient_scale_graph, "field 'viewGradientScaleGraph'");
    // ll_load_more is a clickable container; its reference is kept in llLoadMoreView for unbind().
    view = Utils.findRequiredView(source, R.id.ll_load_more, "field 'llLoadMore' and method 'onClick'");
    target.llLoadMore = Utils.castView(view, R.id.ll_load_more, "field 'llLoadMore'", LinearLayout.class);
    llLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlLineChart is a display binding cast to RelativeLayout, which is checked the same way as
    // llChartDataHistory.
    target.rlLineChart = Utils.findRequiredViewAsType(source, R.id.rl_line_chart, "field 'rlLineChart'", RelativeLayout.class);
    // The frequency dropdown is a clickable container, and txtFreq beneath it is the label.
    // onClick receives the container, never the label.
    view = Utils.findRequiredView(source, R.id.ll_freq_dropdown, "field 'llFreqDropdown' and method 'onClick'");
    target.llFreqDropdown = Utils.castView(view, R.id.ll_freq_dropdown, "field 'llFreqDropdown'", LinearLayout.class);
    llFreqDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtFreq = Utils.findRequiredViewAsType(source, R.id.txt_freq, "field 'txtFreq'", TextView.class);
    // Five tab containers follow: map, home, settings, history and report. Each container gets the
    // listener, while its image and text fields are display-only. For example, a tap on the home
    // tab calls onClick with p0 == the ll_home_tab LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_map_tab, "field 'llMapTab' and method 'onClick'");
    target.llMapTab = Utils.castView(view, R.id.ll_map_tab, "field 'llMapTab'", LinearLayout.class);
    llMapTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMapTab = Utils.findRequiredViewAsType(source, R.id.img_map_tab, "field 'imgMapTab'", ImageView.class);
    target.txtMapTab = Utils.findRequiredViewAsType(source, R.id.txt_map_tab, "field 'txtMapTab'", TextView.class);
    // Home tab container; same pattern as the map tab, with a saved reference in llHomeTabView.
    view = Utils.findRequiredView(source, R.id.ll_home_tab, "field 'llHomeTab' and method 'onClick'");
    target.llHomeTab = Utils.castView(view, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    llHomeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgHomeTab = Utils.findRequiredViewAsType(source, R.id.img_home_tab, "field 'imgHomeTab'", ImageView.class);
    target.txtHomeTab = Utils.findRequiredViewAsType(source, R.id.txt_home_tab, "field 'txtHomeTab'", TextView.class);
    // Settings tab container, with its icon and label bound just after as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_settings_tab, "field 'llSettingsTab' and method 'onClick'");
    target.llSettingsTab = Utils.castView(view, R.id.ll_settings_tab, "field 'llSettingsTab'", LinearLayout.class);
    llSettingsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSettingsTab = Utils.findRequiredViewAsType(source, R.id.img_settings_tab, "field 'imgSettingsTab'", ImageView.class);
    target.txtSettingsTab = Utils.findRequiredViewAsType(source, R.id.txt_settings_tab, "field 'txtSettingsTab'", TextView.class);
    // History tab container; its listener is removed through llHistoryTabView in unbind().
    view = Utils.findRequiredView(source, R.id.ll_history_tab, "field 'llHistoryTab' and method 'onClick'");
    target.llHistoryTab = Utils.castView(view, R.id.ll_history_tab, "field 'llHistoryTab'", LinearLayout.class);
    llHistoryTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgHistoryTab = Utils.findRequiredViewAsType(source, R.id.img_history_tab, "field 'imgHistoryTab'", ImageView.class);
    target.txtHistoryTab = Utils.findRequiredViewAsType(source, R.id.txt_history_tab, "field 'txtHistoryTab'", TextView.class);
    // Report tab, the last of the five tab containers.
    view = Utils.findRequiredView(source, R.id.ll_report_tab, "field 'llReportTab' and method 'onClick'");
    target.llReportTab = Utils.castView(view, R.id.ll_report_tab, "field 'llReportTab'", LinearLayout.class);
    llReportTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgReportTab = Utils.findRequiredViewAsType(source, R.id.img_report_tab, "field 'imgReportTab'", ImageView.class);
    target.txtReportTab = Utils.findRequiredViewAsType(source, R.id.txt_report_tab, "field 'txtReportTab'", TextView.class);
    // contentPager is a second androidx ViewPager, separate from viewPagerParameters. Both must be
    // that class in the layout.
    target.contentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'contentPager'", ViewPager.class);
    target.llSideMenuNew = Utils.findRequiredViewAsType(source, R.id.ll_side_menu_new, "field 'llSideMenuNew'", LinearLayout.class);
    // Bound for its click only: the description names just the method, and no activity field is
    // assigned or cast.
    view = Utils.findRequiredView(source, R.id.img_logo_new, "method 'onClick'");
    imgLogoNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once per binding. Afterwards the activity's view fields are null, so activity
   * code that touches them then gets a NullPointerException.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call, even though the
    // local copy is still used below.
    this.target = null;

    // Nulling every injected field drops the activity's references to the view hierarchy. This
    // list must stay in step with the assignments in the constructor, or a view reference outlives
    // unbind().
    target.imgLogo = null;
    target.imgChild = null;
    target.txtTemp = null;
    target.txtHum = null;
    target.txtPressure = null;
    target.txtAqi = null;
    target.llAqi = null;
    target.txtCondition = null;
    target.txtDate = null;
    target.imgDownload = null;
    target.recyclerParametersPm = null;
    target.recyclerParametersGases = null;
    target.recyclerParticleCount = null;
    target.viewPagerParameters = null;
    target.imgConnected = null;
    target.imgDownloadOn = null;
    target.llParam = null;
    target.txtParamGraph = null;
    target.txtCurrent = null;
    target.txtMin = null;
    target.txtMax = null;
    target.txtAvg = null;
    target.llAvg = null;
    target.llMax = null;
    target.llMin = null;
    target.mChart = null;
    target.imgBack = null;
    target.llParameters = null;
    target.llGraph = null;
    target.llMainContent = null;
    target.llDataHistory = null;
    target.llWeather = null;
    target.llOnline = null;
    target.txtParam = null;
    target.llAqiOuter = null;
    target.txtConnected = null;
    target.llConnected = null;
    target.llSideMenu = null;
    target.llSideMenuExtension = null;
    target.llBack = null;
    target.txtParamNameHeader = null;
    target.txtUnit = null;
    target.llUnit = null;
    target.downloadAnimation = null;
    target.imgInformation = null;
    target.llTemp = null;
    target.llHum = null;
    target.imgThreeDots = null;
    target.cardAnimation = null;
    target.llWelcome = null;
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
    target.txtParamLeft = null;
    target.txtParamRight = null;
    target.llLegend = null;
    target.downloadAnimationHistory = null;
    target.viewGradientScale = null;
    target.viewGradientScaleGraph = null;
    target.llLoadMore = null;
    target.rlLineChart = null;
    target.llFreqDropdown = null;
    target.txtFreq = null;
    target.llMapTab = null;
    target.imgMapTab = null;
    target.txtMapTab = null;
    target.llHomeTab = null;
    target.imgHomeTab = null;
    target.txtHomeTab = null;
    target.llSettingsTab = null;
    target.imgSettingsTab = null;
    target.txtSettingsTab = null;
    target.llHistoryTab = null;
    target.imgHistoryTab = null;
    target.txtHistoryTab = null;
    target.llReportTab = null;
    target.imgReportTab = null;
    target.txtReportTab = null;
    target.contentPager = null;
    target.llSideMenuNew = null;

    // The listeners capture target, so removing them cuts the path from these views back to the
    // activity. This loop of clears runs after the fields are nulled, which is why the saved View
    // references are needed.
    imgDownloadView.setOnClickListener(null);
    imgDownloadView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    downloadAnimationView.setOnClickListener(null);
    downloadAnimationView = null;
    imgInformationView.setOnClickListener(null);
    imgInformationView = null;
    llTempView.setOnClickListener(null);
    llTempView = null;
    llHumView.setOnClickListener(null);
    llHumView = null;
    imgThreeDotsView.setOnClickListener(null);
    imgThreeDotsView = null;
    txtGoView.setOnClickListener(null);
    txtGoView = null;
    txtResetView.setOnClickListener(null);
    txtResetView = null;
    imgBackDataHistoryView.setOnClickListener(null);
    imgBackDataHistoryView = null;
    imgThreeDotsHistoryView.setOnClickListener(null);
    imgThreeDotsHistoryView = null;
    llTimeUnitView.setOnClickListener(null);
    llTimeUnitView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;
    downloadAnimationHistoryView.setOnClickListener(null);
    downloadAnimationHistoryView = null;
    llLoadMoreView.setOnClickListener(null);
    llLoadMoreView = null;
    llFreqDropdownView.setOnClickListener(null);
    llFreqDropdownView = null;
    llMapTabView.setOnClickListener(null);
    llMapTabView = null;
    llHomeTabView.setOnClickListener(null);
    llHomeTabView = null;
    llSettingsTabView.setOnClickListener(null);
    llSettingsTabView = null;
    llHistoryTabView.setOnClickListener(null);
    llHistoryTabView = null;
    llReportTabView.setOnClickListener(null);
    llReportTabView = null;
    // img_logo_new has no activity field to null, so this saved reference is the only thing
    // unbind() clears for it.
    imgLogoNewView.setOnClickListener(null);
    imgLogoNewView = null;
  }
}
