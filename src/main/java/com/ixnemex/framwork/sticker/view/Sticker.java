/*
 * View that draws one bitmap through a Matrix and turns touches into drags, scale-rotate gestures
 * and handle taps. The bitmap is centred by setStickerBitmap or by onSizeChanged, whichever first
 * sees a size. Handle hit tests use the mapped corners. Gesture state lives in fields between
 * events, and results go out through OperationListener.
 */
package com.ixnemex.framwork.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Base sticker view. It fills its container and draws one bitmap through its own matrix, which
 * the user can move, scale and rotate. In edit mode a frame and three handles are drawn:
 * delete at the top-left corner, "to top" at the top-right and scale/rotate at the bottom-right.
 */
public class Sticker extends View {

    /** Callbacks for the gestures of a sticker. */
    public interface OperationListener {
        /**
         * Called for a tap on the top-left handle; no sticker is passed, so the listener must
         * already know which one it owns.
         */
        void onDeleteClick();

        void onEdit(Sticker sticker);

        /**
         * Called on release after a drag that never went past the touch slop.
         */
        void onClick(Sticker sticker);

        void onTop(Sticker sticker);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_SCALE_ROTATE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // mapped corners: top-left, top-right, bottom-right, bottom-left
    private final float[] corners = new float[8];
    /**
     * This is also the hit radius of each handle, so the drawn size and the touch area match.
     */
    private final float handleRadius;
    private final int touchSlop;

    private Bitmap bitmap;
    /**
     * Stays false until place runs for the current bitmap; once true, later size changes no longer
     * reset the user's transform.
     */
    private boolean placed;
    private boolean inEdit;
    private OperationListener listener;

    private int mode = MODE_NONE;
    private boolean moved;
    private float downX, downY, lastX, lastY;

    public Sticker(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
    }

    public void setOperationListener(OperationListener l) {
        listener = l;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Replaces the bitmap. It is placed centred once the view has a size.
     */
    protected void setStickerBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        if (getWidth() > 0 && getHeight() > 0) place(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size after a new bitmap places it; later resizes leave the matrix alone.
        if (!placed && w > 0 && h > 0) place(w, h);
    }

    // centres the bitmap, scaled to fit half of the view's smaller side
    private void place(int w, int h) {
        if (bitmap == null) return;
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        // Example: a 400x200 view and a 300x150 bitmap give a scale of 100/300, about 0.333, so
        // the image becomes 100x50 and is moved by (150, 75). A bitmap with a zero side keeps
        // scale 1.
        float scale = bw > 0 && bh > 0 ? Math.min(w, h) / 2f / Math.max(bw, bh) : 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bw * scale) / 2f, (h - bh * scale) / 2f);
        placed = true;
    }

    private void mapCorners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h};
        // Must run after any matrix change and before onHandle, which reads these cached values.
        matrix.mapPoints(corners, src);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) return;
        mapCorners();
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], framePaint);
        }
        drawHandle(canvas, corners[0], corners[1], Color.RED);
        drawHandle(canvas, corners[2], corners[3], Color.BLUE);
        drawHandle(canvas, corners[4], corners[5], Color.GREEN);
    }

    private void drawHandle(Canvas canvas, float x, float y, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(x, y, handleRadius, handlePaint);
    }

    private boolean onHandle(float x, float y, int corner) {
        return Math.hypot(x - corners[corner * 2], y - corners[corner * 2 + 1]) <= handleRadius;
    }

    private boolean insideImage(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        // The touch is tested in the bitmap's own pixel space, so a rotated or scaled image is hit
        // by its true shape, not its bounding box.
        return p[0] >= 0 && p[0] <= bitmap.getWidth() && p[1] >= 0 && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mapCorners();
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                mode = MODE_NONE;
                // Handles are checked only in edit mode, in the order delete, top, scale-rotate,
                // so where handles overlap the earlier one wins. Delete and top leave mode at
                // NONE, so the moves that follow do nothing.
                if (inEdit && onHandle(x, y, 0)) {
                    if (listener != null) listener.onDeleteClick();
                    return true;
                }
                if (inEdit && onHandle(x, y, 1)) {
                    if (listener != null) listener.onTop(this);
                    return true;
                }
                if (inEdit && onHandle(x, y, 2)) {
                    mode = MODE_SCALE_ROTATE;
                    return true;
                }
                // Returning false lets the touch go to views behind this one, which matters
                // because each sticker fills the whole container.
                if (!insideImage(x, y)) return false;
                mode = MODE_DRAG;
                if (listener != null) listener.onEdit(this);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // Moves by the step since the last event, not since the down, so the image
                    // follows the finger one step at a time.
                    matrix.postTranslate(x - lastX, y - lastY);
                    if (Math.hypot(x - downX, y - downY) > touchSlop) moved = true;
                } else if (mode == MODE_SCALE_ROTATE) {
                    scaleAndRotate(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_DRAG && !moved && listener != null) listener.onClick(this);
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    // scales and rotates about the image centre so the handle follows the finger
    private void scaleAndRotate(float x, float y) {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        double oldDist = Math.hypot(lastX - c[0], lastY - c[1]);
        double newDist = Math.hypot(x - c[0], y - c[1]);
        // A zero distance from the centre would make the ratio zero or infinite, so scaling is
        // skipped in that case.
        if (oldDist > 0 && newDist > 0) {
            // Example: with the centre at (100,100), a finger moving from (150,100) to (200,100)
            // goes from 50 to 100 px away, giving scale 2; moving from (150,100) to (100,150)
            // instead adds a 90° turn.
            float scale = (float) (newDist / oldDist);
            matrix.postScale(scale, scale, c[0], c[1]);
        }
        double angle = Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]);
        matrix.postRotate((float) Math.toDegrees(angle), c[0], c[1]);
    }
}
