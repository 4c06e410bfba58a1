/*
 * Item decoration that draws group header bars for a RecyclerView. getItemOffsets leaves a
 * bar-high gap above each item whose adapter position is a key in the map, and onDraw paints the
 * title bar into each visible gap. onDrawOver then paints the current group's bar pinned at the
 * top. As the next group's header nears, that pinned bar is pushed up and out.
 */
package com.fenlelix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Group headers for a list: a bar above each position that starts a group (the map's keys,
 * read at every draw, so the caller may refill it), and the current group's bar held at the top.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The map is read in its insertion order. onDrawOver takes the last key not above the first
     * visible position, so keys must be added in ascending position order.
     */
    private final LinkedHashMap<Integer, String> headers;
    private final int barHeight;
    private final int textLeft;
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingBarItemDecoration(Context context, LinkedHashMap<Integer, String> headers) {
        this.headers = headers;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are converted from dp to pixels. At a density of 3, for example, the bar is 84px
        // high and the text inset is 48px.
        barHeight = (int) (28 * density);
        textLeft = (int) (16 * density);
        barPaint.setColor(Color.rgb(238, 238, 238));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only group starts get the extra top space; every other item gets 0.
        outRect.top = headers.containsKey(parent.getChildAdapterPosition(view)) ? barHeight : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = headers.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                // The bar fills the gap getItemOffsets reserved, from barHeight above the child's
                // top down to that top.
                drawBar(c, parent, child.getTop() - barHeight, title);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // This is the adapter position of the topmost child on screen, which decides the current
        // group.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        String title = null;
        // For example, with keys 0, 5 and 12 and a first position of 7, the loop ends on key 5's
        // title.
        for (Map.Entry<Integer, String> entry : headers.entrySet()) {
            if (entry.getKey() <= first) {
                title = entry.getValue();
            }
        }
        // If the first visible position is before every key, nothing is pinned.
        if (title == null) {
            return;
        }
        // The next group's bar pushes the held one up as it arrives.
        int top = 0;
        if (parent.getChildCount() > 1 && headers.containsKey(first + 1)) {
            // With barHeight 84 and the second child's top at 120, top is -48. The pinned bar
            // spans -48 to 36, right above the incoming bar at 36 to 120. Once that top reaches
            // 168 or more, min keeps the pinned bar at 0.
            top = Math.min(0, parent.getChildAt(1).getTop() - 2 * barHeight);
        }
        drawBar(c, parent, top, title);
    }

    private void drawBar(Canvas c, RecyclerView parent, int top, String title) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + barHeight, barPaint);
        // Because ascent is negative, subtracting half of ascent plus descent centres the text
        // vertically in the bar.
        c.drawText(title, parent.getPaddingLeft() + textLeft, top + barHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
