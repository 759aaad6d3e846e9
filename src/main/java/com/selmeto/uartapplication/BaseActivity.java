package com.selmeto.uartapplication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout that the activity names, binds its views and then lets it set itself up.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks the views up in it, and
        // init() runs last so it can use the bound fields.
        setContentView(getLayout());
        ButterKnife.bind(this);
        init();
    }

    public abstract int getLayout();

    /**
     * Runs once the views are bound.
     */
    public abstract void init();
}
