/*
 * Connects EstimationFragment's annotated fields to views in its layout by id and routes clicks on
 * ll_param to the fragment's onClick. Every lookup is required, so a layout missing one of these
 * ids fails during construction. unbind() nulls the fields, detaches the click listener and can
 * run only once.
 */
package com.selmeto.uartapplication.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeto.uartapplication.R;

public class EstimationFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(), which uses it to detect a second call.
   */
  private EstimationFragment target;

  /**
   * Kept so unbind() can remove the click listener after the fragment's field has been cleared.
   */
  private View viewLlParam;

  public EstimationFragment_ViewBinding(final EstimationFragment target, View source) {
    this.target = target;

    View view;
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    // A single lookup serves both the llParam field and the click binding.
    view = Utils.findRequiredView(source, R.id.ll_param, "field 'llParam' and method 'onClick'");
    target.llParam = Utils.castView(view, R.id.ll_param, "field 'llParam'", LinearLayout.class);
    viewLlParam = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtParam = Utils.findRequiredViewAsType(source, R.id.txt_param, "field 'txtParam'", TextView.class);
    target.recyclerParameters = Utils.findRequiredViewAsType(source, R.id.recycler_parameters, "field 'recyclerParameters'", RecyclerView.class);
    target.txtNoSensor = Utils.findRequiredViewAsType(source, R.id.txt_no_sensor, "field 'txtNoSensor'", TextView.class);
    target.llDropdown = Utils.findRequiredViewAsType(source, R.id.ll_dropdown, "field 'llDropdown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EstimationFragment target = this.target;
    // Calling unbind() a second time throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUnit = null;
    target.txtUnit = null;
    target.llParam = null;
    target.txtParam = null;
    target.recyclerParameters = null;
    target.txtNoSensor = null;
    target.llDropdown = null;

    // Detaching the listener stops the view from holding a reference back to the fragment.
    viewLlParam.setOnClickListener(null);
    viewLlParam = null;
  }
}
