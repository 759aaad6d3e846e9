package com.selmeto.uartapplication.utils.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Map fragment that reports touches on the map, so a surrounding ScrollView can be told to stop
 * intercepting while the map is dragged.
 */
public class WorkaroundMapFragment extends SupportMapFragment {

    public interface OnTouchListener {
        void onTouch();
    }

    /**
     * Null until setListener is called; touches still reach the map, just unreported.
     */
    private OnTouchListener mListener;

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        // The wrapper sees every touch before the map view does.
        FrameLayout wrapper = new FrameLayout(inflater.getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                int action = event.getActionMasked();
                // UP and CANCEL are not reported, and the listener runs again on every move of a
                // drag.
                if (mListener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                    mListener.onTouch();
                }
                // Every event still goes on to the map; the wrapper only watches and never
                // consumes.
                return super.dispatchTouchEvent(event);
            }
        };
        // The fragment's view is this FrameLayout, with the map view as its only child.
        wrapper.addView(mapView);
        return wrapper;
    }
}
