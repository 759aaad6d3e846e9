/*
 * Looks up MapActivity's nineteen view fields in a view tree and wires sixteen further views to
 * the activity's single onClick method, then undoes both in unbind(). Every lookup is a required
 * one, so the view tree must already hold the activity's layout when the constructor runs, or
 * binding stops with an exception at the first missing id. The click views get no field on the
 * activity; this class keeps each one only so unbind() can remove its listener. The target
 * reference serves unbind() twice over, to null the activity's fields and to detect a second call.
 */
package com.selmeto.uartapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MapActivity's view fields and its one onClick. The click ids are the raw values the
 * activity's @OnClick lists, so each click view is kept under its id in hex for unbind().
 */
public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind(); that null is how a repeated
   * unbind() is caught.
   */
  private MapActivity target;

  /**
   * Each click-view field is written once in the two-argument constructor and cleared in unbind();
   * read at any other time it is null.
   */
  private View view7f09014f;

  private View view7f090171;

  private View view7f090135;

  private View view7f090159;

  private View view7f090151;

  private View view7f090155;

  private View view7f09014b;

  private View view7f0900fa;

  private View view7f0900fd;

  private View view7f0900f0;

  private View view7f0902bf;

  private View view7f090265;

  private View view7f0900ed;

  private View view7f0900ea;

  private View view7f0900cf;

  private View view7f09005d;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's window are found; the
   * content must already be set on the window.
   */
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are bound before click listeners; if a required view is missing, the exception leaves
   * every assignment made before it in place.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // Reused for each click view in turn, then copied into that view's own field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.recyclerParams = Utils.findRequiredViewAsType(source, R.id.recycler_params, "field 'recyclerParams'", RecyclerView.class);
    target.llRightTaskbar = Utils.findRequiredViewAsType(source, R.id.ll_right_taskbar, "field 'llRightTaskbar'", RelativeLayout.class);
    target.rlTaskbar = Utils.findRequiredViewAsType(source, R.id.rl_taskbar, "field 'rlTaskbar'", RelativeLayout.class);
    target.seekbarSize = Utils.findRequiredViewAsType(source, R.id.seekbar_size, "field 'seekbarSize'", AppCompatSeekBar.class);
    target.seekbarOpacity = Utils.findRequiredViewAsType(source, R.id.seekbar_opacity, "field 'seekbarOpacity'", AppCompatSeekBar.class);
    target.opacityPercent = Utils.findRequiredViewAsType(source, R.id.opacity_percent, "field 'opacityPercent'", TextView.class);
    target.txtSelectParam = Utils.findRequiredViewAsType(source, R.id.txt_select_param, "field 'txtSelectParam'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.imgStop = Utils.findRequiredViewAsType(source, R.id.img_stop, "field 'imgStop'", ImageView.class);
    target.llStop = Utils.findRequiredViewAsType(source, R.id.ll_stop, "field 'llStop'", LinearLayout.class);
    target.llSettings = Utils.findRequiredViewAsType(source, R.id.ll_settings, "field 'llSettings'", LinearLayout.class);
    target.boardCoord = Utils.findRequiredViewAsType(source, R.id.board_coord, "field 'boardCoord'", TextView.class);
    target.gpsCoord = Utils.findRequiredViewAsType(source, R.id.gps_coord, "field 'gpsCoord'", TextView.class);
    target.txtMaxCustomized = Utils.findRequiredViewAsType(source, R.id.txt_max_customized, "field 'txtMaxCustomized'", TextView.class);
    target.recyclerTabs = Utils.findRequiredViewAsType(source, R.id.recycler_tabs, "field 'recyclerTabs'", RecyclerView.class);
    target.txtParam = Utils.findRequiredViewAsType(source, R.id.txt_param, "field 'txtParam'", TextView.class);
    target.txtGridSize = Utils.findRequiredViewAsType(source, R.id.txt_grid_size, "field 'txtGridSize'", TextView.class);
    target.imgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'imgTemp'", ImageView.class);
    // From here on the views are not handed to the activity; it meets them only as the argument of
    // onClick, so it must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, 2131296591, "method 'onClick'");
    view7f09014f = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // across all its instances, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call this same method, passing the clicked view through as p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296625, "method 'onClick'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296565, "method 'onClick'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296601, "method 'onClick'");
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296593, "method 'onClick'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296597, "method 'onClick'");
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296587, "method 'onClick'");
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296506, "method 'onClick'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296509, "method 'onClick'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296496, "method 'onClick'");
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296959, "method 'onClick'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296869, "method 'onClick'");
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296493, "method 'onClick'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296490, "method 'onClick'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296463, "method 'onClick'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296349, "method 'onClick'");
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is nulled on the next line, before the activity's fields
    // are cleared.
    MapActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's fields are null, so code that reads them after unbind() must
    // expect null.
    target.recyclerParams = null;
    target.llRightTaskbar = null;
    target.rlTaskbar = null;
    target.seekbarSize = null;
    target.seekbarOpacity = null;
    target.opacityPercent = null;
    target.txtSelectParam = null;
    target.imgPlay = null;
    target.llPlay = null;
    target.imgStop = null;
    target.llStop = null;
    target.llSettings = null;
    target.boardCoord = null;
    target.gpsCoord = null;
    target.txtMaxCustomized = null;
    target.recyclerTabs = null;
    target.txtParam = null;
    target.txtGridSize = null;
    target.imgTemp = null;

    // The listener is removed before the field is dropped, so the view no longer calls back into
    // the activity.
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
