/*
 * Edit box whose right drawable acts as a clear button. The constructor takes the drawable and
 * hides it. A text watcher then shows it while the text is non-empty, and a tap released over it
 * clears the text.
 */
package com.fenlelix.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An edit box whose end drawable (drawableEnd/drawableRight in the layout) shows while it holds
 * text and clears the text when tapped.
 */
public class CleanableEditText extends AppCompatEditText {

    /**
     * This is kept here because the slot itself is set to null while the box is empty.
     */
    private Drawable clearDrawable;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of getCompoundDrawables is the right drawable, in the order left, top, right,
        // bottom.
        clearDrawable = getCompoundDrawables()[2];
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, deleting the last character gives a length of 0, which hides the
                // button.
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The left, top and bottom drawables are passed back unchanged, so only the right slot
     * toggles.
     */
    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the drawable's width, so the hit area is the strip from
        // the drawable's left edge to the view's right edge. The check only runs while the button
        // is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            // Returning true consumes the release, so the base class does not also handle it, for
            // example by moving the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
