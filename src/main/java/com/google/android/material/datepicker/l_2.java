package com.google.android.material.datepicker;

import android.view.View;

import app.emoji.ActionAdapter;

/** A click listener merged into this class (kind 5): hands the clicked view to the adapter's callback. */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public l_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((ActionAdapter) owner).callback.invoke(view);
    }
}
