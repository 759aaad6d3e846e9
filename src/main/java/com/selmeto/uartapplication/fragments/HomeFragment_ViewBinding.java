/*
 * Connects a HomeFragment to the views of its inflated layout and routes clicks on three of them
 * to the fragment's onClick, then undoes both steps in unbind. The constructor looks up every view
 * in source by id and writes it into the matching fragment field. For the dropdown image, the
 * download animation and the back layout, it also installs a click listener and keeps its own
 * reference to the view. unbind nulls every field, detaches those three listeners and marks the
 * binding as used, so it works once per binding.
 */
package com.selmeto.uartapplication.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.selmeto.uartapplication.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the binding has already been
   * released, which is what the guard in unbind tests.
   */
  private HomeFragment target;

  /**
   * The three clickable views are also kept here, apart from the fragment's fields, because unbind
   * nulls those fields before it removes the listeners.
   */
  private View imgDropdownView;

  private View downloadAnimationView;

  private View llBackView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view's class. A missing id or a view of
    // another class stops the constructor with an error message built from the quoted description,
    // so the layout must contain every id used below.
    target.txtConnected = Utils.findRequiredViewAsType(source, R.id.txt_connected, "field 'txtConnected'", TextView.class);
    target.llConnected = Utils.findRequiredViewAsType(source, R.id.ll_connected, "field 'llConnected'", LinearLayout.class);
    target.llSideMenuExtension = Utils.findRequiredViewAsType(source, R.id.ll_side_menu_extension, "field 'llSideMenuExtension'", LinearLayout.class);
    target.txtParamNameHeader = Utils.findRequiredViewAsType(source, R.id.txt_param_name_header, "field 'txtParamNameHeader'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
    target.txtAqi = Utils.findRequiredViewAsType(source, R.id.txt_aqi, "field 'txtAqi'", TextView.class);
    target.llAqi = Utils.findRequiredViewAsType(source, R.id.ll_aqi, "field 'llAqi'", LinearLayout.class);
    target.txtCondition = Utils.findRequiredViewAsType(source, R.id.txt_condition, "field 'txtCondition'", TextView.class);
    target.imgChild = Utils.findRequiredViewAsType(source, R.id.img_child, "field 'imgChild'", ImageView.class);
    target.txtTempHome = Utils.findRequiredViewAsType(source, R.id.txt_temp_home, "field 'txtTempHome'", TextView.class);
    target.txtHum = Utils.findRequiredViewAsType(source, R.id.txt_hum, "field 'txtHum'", TextView.class);
    target.viewPagerParameters = Utils.findRequiredViewAsType(source, R.id.viewPagerParameters, "field 'viewPagerParameters'", ViewPager.class);
    // A clickable view is looked up once as a plain View and then cast for the field, so one
    // object serves both the field and the listener; the field imgDropdown is filled from id
    // img_three_dots.
    View view = Utils.findRequiredView(source, R.id.img_three_dots, "field 'imgDropdown' and method 'onClick'");
    target.imgDropdown = Utils.castView(view, R.id.img_three_dots, "field 'imgDropdown'", ImageView.class);
    imgDropdownView = view;
    // The debouncing listener suppresses rapid repeat clicks. All three listeners call the same
    // onClick with the clicked view, so onClick has to tell the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_animation, "field 'downloadAnimation' and method 'onClick'");
    target.downloadAnimation = Utils.castView(view, R.id.download_animation, "field 'downloadAnimation'", LottieAnimationView.class);
    downloadAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.llMainContent = Utils.findRequiredViewAsType(source, R.id.ll_main_content, "field 'llMainContent'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.llParticleCountInfo = Utils.findRequiredViewAsType(source, R.id.ll_particle_count_info, "field 'llParticleCountInfo'", LinearLayout.class);
    target.llParamWithChild = Utils.findRequiredViewAsType(source, R.id.ll_param_with_child, "field 'llParamWithChild'", LinearLayout.class);
    target.txtClassNumber = Utils.findRequiredViewAsType(source, R.id.txt_class_number, "field 'txtClassNumber'", TextView.class);
    target.txt0_5_micronMax = Utils.findRequiredViewAsType(source, R.id.txt_0_5_micron_max, "field 'txt0_5_micronMax'", TextView.class);
    target.txt5_0_micronMax = Utils.findRequiredViewAsType(source, R.id.txt_5_0_micron_max, "field 'txt5_0_micronMax'", TextView.class);
    target.llGraph = Utils.findRequiredViewAsType(source, R.id.ll_graph, "field 'llGraph'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtParam = Utils.findRequiredViewAsType(source, R.id.txt_param, "field 'txtParam'", TextView.class);
    target.llAvg = Utils.findRequiredViewAsType(source, R.id.ll_avg, "field 'llAvg'", LinearLayout.class);
    target.txtAvg = Utils.findRequiredViewAsType(source, R.id.txt_avg, "field 'txtAvg'", TextView.class);
    target.llMax = Utils.findRequiredViewAsType(source, R.id.ll_max, "field 'llMax'", LinearLayout.class);
    target.txtMax = Utils.findRequiredViewAsType(source, R.id.txt_max, "field 'txtMax'", TextView.class);
    target.llMin = Utils.findRequiredViewAsType(source, R.id.ll_min, "field 'llMin'", LinearLayout.class);
    target.txtMin = Utils.findRequiredViewAsType(source, R.id.txt_min, "field 'txtMin'", TextView.class);
    // Bound as a plain View with no type check, so a view of any class under this id is accepted.
    target.viewGradientScaleGraph = Utils.findRequiredView(source, R.id.view_gradient_scale_graph, "field 'viewGradientScaleGraph'");
  }

  /**
   * Releases every field set by the constructor and the three listeners; it may be called only
   * once per binding.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard trips on any later call even if a step below
    // fails.
    this.target = null;

    target.txtConnected = null;
    target.llConnected = null;
    target.llSideMenuExtension = null;
    target.txtParamNameHeader = null;
    target.txtUnit = null;
    target.llUnit = null;
    target.txtAqi = null;
    target.llAqi = null;
    target.txtCondition = null;
    target.imgChild = null;
    target.txtTempHome = null;
    target.txtHum = null;
    target.viewPagerParameters = null;
    target.imgDropdown = null;
    target.downloadAnimation = null;
    target.txtDate = null;
    target.llMainContent = null;
    target.tabLayout = null;
    target.llParticleCountInfo = null;
    target.llParamWithChild = null;
    target.txtClassNumber = null;
    target.txt0_5_micronMax = null;
    target.txt5_0_micronMax = null;
    target.llGraph = null;
    target.mChart = null;
    target.llBack = null;
    target.txtParam = null;
    target.llAvg = null;
    target.txtAvg = null;
    target.llMax = null;
    target.txtMax = null;
    target.llMin = null;
    target.txtMin = null;
    target.viewGradientScaleGraph = null;

    // The listeners are removed through the kept references because the fragment fields were
    // nulled above; without this the views would keep listeners that still refer to the fragment.
    imgDropdownView.setOnClickListener(null);
    imgDropdownView = null;
    downloadAnimationView.setOnClickListener(null);
    downloadAnimationView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
