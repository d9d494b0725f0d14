// Stand-in for data binding's generated OnClickListener callback (the obfuscated build keeps it under this name):
// a click on the view hands the listener's id and the view to the binding's ClickHandler.
package com.google.android.material.datepicker;

import android.view.View;

import app.callback.ClickHandler;

public final class w_2 implements View.OnClickListener {
    public final int id;
    public final int source;
    public final ClickHandler handler;

    public w_2(int id, int source, ClickHandler handler) {
        this.id = id;
        this.source = source;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view, id);
    }
}
