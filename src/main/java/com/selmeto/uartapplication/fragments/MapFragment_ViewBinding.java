/*
 * Connects a MapFragment to the views of its inflated layout and sends clicks from ten views to
 * the fragment's single onClick, then undoes both steps in unbind. The constructor fills the
 * fragment's view fields from source by id, attaching a listener where a view is clickable. Five
 * clickable views also fill a fragment field; the other five only get a listener. Every clickable
 * view is also kept in this object so that unbind can detach its listener after the fragment's
 * fields are nulled.
 */
package com.selmeto.uartapplication.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeto.uartapplication.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a repeated call.
   */
  private MapFragment target;

  /**
   * Ten clickable views are kept here. Five of them (floppy, customize text, customize image,
   * collapse settings and close) have no fragment field, so these references are the only way
   * unbind can reach them.
   */
  private View imgPlayView;

  private View imgStopView;

  private View gpsCoordView;

  private View boardCoordView;

  private View txtSelectParamView;

  private View imgFloppyView;

  private View txtCustomizeView;

  private View imgCustomizeView;

  private View imgCollapseSettingsView;

  private View imgCloseView;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup; each result is copied into its own field
    // right away, before the next lookup overwrites the local.
    View view;
    // A missing id or a view of the wrong class stops the constructor with an error built from the
    // quoted description, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // The debouncing listener suppresses rapid repeat clicks. Every listener in this class calls
    // the same onClick with the clicked view, so onClick must tell the ten sources apart by that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stop, "field 'imgStop' and method 'onClick'");
    target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
    imgStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and type-checked in a single call.
    target.txtGridSize = Utils.findRequiredViewAsType(source, R.id.txt_grid_size, "field 'txtGridSize'", TextView.class);
    target.seekbarSize = Utils.findRequiredViewAsType(source, R.id.seekbar_size, "field 'seekbarSize'", AppCompatSeekBar.class);
    target.seekbarOpacity = Utils.findRequiredViewAsType(source, R.id.seekbar_opacity, "field 'seekbarOpacity'", AppCompatSeekBar.class);
    target.opacityPercent = Utils.findRequiredViewAsType(source, R.id.opacity_percent, "field 'opacityPercent'", TextView.class);
    target.txtMaxCustomized = Utils.findRequiredViewAsType(source, R.id.txt_max_customized, "field 'txtMaxCustomized'", TextView.class);
    target.llSettings = Utils.findRequiredViewAsType(source, R.id.ll_settings, "field 'llSettings'", LinearLayout.class);
    target.switchAverage = Utils.findRequiredViewAsType(source, R.id.switch_average, "field 'switchAverage'", SwitchCompat.class);
    target.edtMax = Utils.findRequiredViewAsType(source, R.id.edt_max, "field 'edtMax'", EditText.class);
    target.edtMin = Utils.findRequiredViewAsType(source, R.id.edt_min, "field 'edtMin'", EditText.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_coord, "field 'gpsCoord' and method 'onClick'");
    target.gpsCoord = Utils.castView(view, R.id.gps_coord, "field 'gpsCoord'", TextView.class);
    gpsCoordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.board_coord, "field 'boardCoord' and method 'onClick'");
    target.boardCoord = Utils.castView(view, R.id.board_coord, "field 'boardCoord'", TextView.class);
    boardCoordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_param, "field 'txtSelectParam' and method 'onClick'");
    target.txtSelectParam = Utils.castView(view, R.id.txt_select_param, "field 'txtSelectParam'", TextView.class);
    txtSelectParamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerParams = Utils.findRequiredViewAsType(source, R.id.recycler_params, "field 'recyclerParams'", RecyclerView.class);
    // llRightTaskbar is checked as a RelativeLayout, so the element under this id must be a
    // RelativeLayout or a subclass of it.
    target.llRightTaskbar = Utils.findRequiredViewAsType(source, R.id.ll_right_taskbar, "field 'llRightTaskbar'", RelativeLayout.class);
    target.rlTaskbar = Utils.findRequiredViewAsType(source, R.id.rl_taskbar, "field 'rlTaskbar'", RelativeLayout.class);
    target.llGridInfo = Utils.findRequiredViewAsType(source, R.id.ll_grid_info, "field 'llGridInfo'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.recyclerParametersAvg = Utils.findRequiredViewAsType(source, R.id.recycler_parameters_avg, "field 'recyclerParametersAvg'", RecyclerView.class);
    target.txtLatitude = Utils.findRequiredViewAsType(source, R.id.txt_latitude, "field 'txtLatitude'", TextView.class);
    target.txtLongitude = Utils.findRequiredViewAsType(source, R.id.txt_longitude, "field 'txtLongitude'", TextView.class);
    // From here on the views only get a listener: the description names just the method, and there
    // is no cast and no fragment field.
    view = Utils.findRequiredView(source, R.id.img_floppy, "method 'onClick'");
    imgFloppyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_customize, "method 'onClick'");
    txtCustomizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_customize, "method 'onClick'");
    imgCustomizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collapse_settings, "method 'onClick'");
    imgCollapseSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's fields and all ten listeners; it may be called only once per binding.
   */
  @Override
  public void unbind() {
    MapFragment target = this.target;
    // A repeated call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard trips on any later call, even if a step below fails.
    this.target = null;

    // Only the 24 typed fields are nulled here, because the five listener-only views were never
    // stored in the fragment.
    target.imgPlay = null;
    target.imgStop = null;
    target.txtGridSize = null;
    target.seekbarSize = null;
    target.seekbarOpacity = null;
    target.opacityPercent = null;
    target.txtMaxCustomized = null;
    target.llSettings = null;
    target.switchAverage = null;
    target.edtMax = null;
    target.edtMin = null;
    target.txtUnit = null;
    target.gpsCoord = null;
    target.boardCoord = null;
    target.txtSelectParam = null;
    target.recyclerParams = null;
    target.llRightTaskbar = null;
    target.rlTaskbar = null;
    target.llGridInfo = null;
    target.txtTime = null;
    target.txtArea = null;
    target.recyclerParametersAvg = null;
    target.txtLatitude = null;
    target.txtLongitude = null;

    // Each listener is removed through the reference kept by this class, because the fragment's
    // own fields are already null and five of these views never had one.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgStopView.setOnClickListener(null);
    imgStopView = null;
    gpsCoordView.setOnClickListener(null);
    gpsCoordView = null;
    boardCoordView.setOnClickListener(null);
    boardCoordView = null;
    txtSelectParamView.setOnClickListener(null);
    txtSelectParamView = null;
    imgFloppyView.setOnClickListener(null);
    imgFloppyView = null;
    txtCustomizeView.setOnClickListener(null);
    txtCustomizeView = null;
    imgCustomizeView.setOnClickListener(null);
    imgCustomizeView = null;
    imgCollapseSettingsView.setOnClickListener(null);
    imgCollapseSettingsView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
