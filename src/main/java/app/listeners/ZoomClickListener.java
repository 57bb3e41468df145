package app.listeners;

import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom button of PinchZoom: mode 0 scales the image matrix up by 1.25 around the view's centre,
 * mode 1 scales it down by the same step.
 */
public final class ZoomClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final int mode;

    public ZoomClickListener(ImageView imageView, int mode) {
        this.imageView = imageView;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        float factor = mode == 0 ? 1.25f : 0.8f;
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        matrix.postScale(factor, factor, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        imageView.setImageMatrix(matrix);
    }
}
