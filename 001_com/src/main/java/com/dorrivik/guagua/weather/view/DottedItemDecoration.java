/*
 * Draws a dashed stroke along each visible cell's right and bottom edges, under the items, so that
 * the cells together look like a dotted grid. The paint is configured once in the constructor.
 */
package com.dorrivik.guagua.weather.view;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dotted lines of the given width and colour along the right and bottom edges of every cell.
 */
public class DottedItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DottedItemDecoration(int lineWidth, int color, int dashWidth, int dashGap) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(color);
        // The pattern alternates dashWidth pixels drawn with dashGap pixels skipped, starting at
        // phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildCount covers only attached children, so lines exist only for cells on screen; no
        // offsets are reserved, so each stroke is centred on the cell's edge.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);
            c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
    }
}
