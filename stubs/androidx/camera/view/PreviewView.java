// Stand-in for androidx.camera:camera-view (CameraX), which no registry here serves: see androidx/camera/core/StandInCamera.java.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.Preview;

/** Stand-in for androidx.camera.view.PreviewView: a FrameLayout that shows the camera stand-in's frame. */
public class PreviewView extends FrameLayout {
    private final ImageView frameView;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        // No surface is given: each call's new provider just shows the request's still frame.
        return request -> frameView.setImageBitmap(request.getFrame());
    }
}
