/*
 * Draws a list of strings as centred labels in equal slots down the view's height and maps touch
 * positions back onto those slots, telling the listener a label only when the touched slot
 * changes. Drawing and touch handling use the same arithmetic, so slot i covers heights from
 * i·height/size up to (i+1)·height/size. The touched field carries the last reported slot through
 * one gesture and is cleared when the gesture ends.
 */
package com.fenlelix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical strip of index letters; touching or sliding over a letter reports it.
 */
public class IndexBar extends View {

    /**
     * Starts as an empty list so drawing and touches do nothing before setNavigators is called.
     */
    private List<String> navigators = new ArrayList<>();
    private OnTouchingLetterChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing has been reported in the current gesture.
     */
    private int touched = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp in pixels, scaled by the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNavigators(List<String> navigators) {
        this.navigators = navigators;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (navigators.isEmpty()) {
            return;
        }
        // Height per label; for example, 260 px and 26 letters give 10 px slots.
        float slot = (float) getHeight() / navigators.size();
        for (int i = 0; i < navigators.size(); i++) {
            // The baseline is the slot centre minus half of (ascent + descent), and ascent is
            // negative, so the glyphs sit centred vertically in the slot.
            canvas.drawText(navigators.get(i), getWidth() / 2f, slot * i + slot / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clearing touched here means a new press on the same letter reports it again.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            return true;
        }
        // For example, y = 95 in 260 px with 26 letters gives 9.5, which truncates to 9; y just
        // above the top, within one slot, truncates to 0.
        int index = getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * navigators.size());
        if (index != touched && index >= 0 && index < navigators.size()) {
            touched = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(navigators.get(index));
            }
        }
        // Always consumes the event, so the moves of the gesture keep arriving after ACTION_DOWN.
        return true;
    }

    public interface OnTouchingLetterChangeListener {
        void onTouchingLetterChanged(String s);
    }
}
