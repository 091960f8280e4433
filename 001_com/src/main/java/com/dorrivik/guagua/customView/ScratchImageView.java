/*
 * Scratch-card view: a light gray bitmap coat is drawn over the image, and touch moves erase
 * strokes in it while every touch point marks cells of an 8 by 8 grid. When enough cells are
 * marked, openImg removes the coat, stops taking touches and tells the listener once.
 * onSizeChanged makes a fresh coat for each new size until the view is revealed, and recycle frees
 * it.
 */
package com.dorrivik.guagua.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A scratch coat over the views beneath it. The finger erases the coat; once most of the grid
 * cells under it are scratched, or openImg is called, the coat goes and the listener hears once.
 */
public class ScratchImageView extends AppCompatImageView {
    private static final int GRID = 8;
    /**
     * 60% of the 64 cells gives 38.4, so 39 marked cells reveal.
     */
    private static final float REVEAL_PART = 0.6f;

    public interface RevealListener {
        void onRevealed(ScratchImageView view);
    }

    private final boolean[] scratched = new boolean[GRID * GRID];
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private Bitmap coat;
    private Canvas coatCanvas;
    private boolean revealed;
    private RevealListener revealListener;

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR makes each stroke cut transparent holes in the coat; the stroke is 30dp wide with
        // round ends.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 30);
    }

    public void setRevealListener(RevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize drops the old coat with its scratches and paints a whole new one, but the
        // scratched cells are kept.
        recycle();
        if (w > 0 && h > 0 && !revealed) {
            coat = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coat.eraseColor(Color.LTGRAY);
            coatCanvas = new Canvas(coat);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (coat != null && !revealed) {
            canvas.drawBitmap(coat, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        // Only moves erase, from the last point to this one; a down just sets the start point.
        // Every event still marks cells, taps included, so a tap can count toward the reveal
        // without erasing any pixels.
        if (event.getAction() == MotionEvent.ACTION_MOVE && coatCanvas != null) {
            coatCanvas.drawLine(lastX, lastY, x, y, erasePaint);
        }
        lastX = x;
        lastY = y;
        markScratched(x, y);
        invalidate();
        // Returning true keeps the later events of the gesture coming here; once revealed,
        // returning false lets touches pass on.
        return true;
    }

    private void markScratched(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float r = erasePaint.getStrokeWidth() / 2;
        int count = 0;
        for (int i = 0; i < scratched.length; i++) {
            float cx = (i % GRID + 0.5f) * getWidth() / GRID, cy = (i / GRID + 0.5f) * getHeight() / GRID;
            // A cell counts when the point lies within max(r, half a cell) of its center on both
            // axes. Example: a width of 800 gives 100-pixel cells; at density 3, r is 45, so the
            // reach is 50, and x = 100 marks the columns centered at 50 and 150.
            if (Math.abs(cx - x) <= Math.max(r, getWidth() / (2f * GRID)) && Math.abs(cy - y) <= Math.max(r, getHeight() / (2f * GRID))) {
                scratched[i] = true;
            }
            if (scratched[i]) {
                count++;
            }
        }
        if (count >= REVEAL_PART * scratched.length) {
            openImg();
        }
    }

    /** Takes the whole coat off. */
    public void openImg() {
        if (revealed) {
            return;
        }
        revealed = true;
        recycle();
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealed(this);
        }
    }

    public void recycle() {
        if (coat != null) {
            coat.recycle();
            coat = null;
            coatCanvas = null;
        }
    }
}
