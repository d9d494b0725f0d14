// Stand-in for Material's TextInputLayout: a vertical LinearLayout around an EditText; its hint
// (android:hint) goes to the EditText, and an error text shows in red below the field.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private EditText editText;
    private CharSequence hint;
    private CharSequence error;
    private TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint}, defStyleAttr, 0);
        hint = a.getText(0);
        a.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            // The hint is only set on the EditText here, with no floating label. Material's
            // TextInputLayout shows it as a label that floats above the field.
            if (hint != null) {
                editText.setHint(hint);
            }
        }
    }

    /** Without error display any error text goes. */
    public void setErrorEnabled(boolean enabled) {
        if (!enabled) {
            setError(null);
        }
    }

    public void setError(CharSequence errorText) {
        error = TextUtils.isEmpty(errorText) ? null : errorText;
        if (error != null) {
            if (errorView == null) {
                errorView = new TextView(getContext());
                errorView.setTextColor(Color.rgb(0xB0, 0x00, 0x20));
                super.addView(errorView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            errorView.setText(error);
            errorView.setVisibility(VISIBLE);
        } else if (errorView != null) {
            errorView.setText(null);
            errorView.setVisibility(GONE);
        }
    }

    public CharSequence getError() {
        return error;
    }
}
