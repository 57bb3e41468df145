package app.listeners;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handling of PinchZoom's image (scaleType matrix): two fingers pinch-zoom around their
 * focus, one finger drags the image.
 */
public final class ZoomTouchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener implements View.OnTouchListener {
    public final ImageView imageView;
    public final ScaleGestureDetector detector;
    public float lastX, lastY;
    public boolean dragging;

    public ZoomTouchListener(ImageView imageView) {
        this.imageView = imageView;
        detector = new ScaleGestureDetector(imageView.getContext(), this);
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        matrix.postScale(scaleDetector.getScaleFactor(), scaleDetector.getScaleFactor(), scaleDetector.getFocusX(), scaleDetector.getFocusY());
        imageView.setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A drag step needs one finger in this event and in the one before, so lifting the second
        // finger of a pinch does not make the image jump.
        if (action == MotionEvent.ACTION_MOVE && dragging && event.getPointerCount() == 1) {
            Matrix matrix = new Matrix(imageView.getImageMatrix());
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            imageView.setImageMatrix(matrix);
        }
        dragging = event.getPointerCount() == 1 && action != MotionEvent.ACTION_UP;
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
