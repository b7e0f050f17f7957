package solid.widget.scale;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * A photo view whose scale can also be driven from code, as the story covers do. The scale goes
 * through the image matrix, which is in use only while zoom is on, so a view must be prepared
 * before setScale shows.
 */
public class ScalableView extends PhotoView {
    public ScalableView(Context context) {
        super(context);
    }

    public ScalableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isPrepared() {
        return canZoom();
    }

    public void prepare() {
        setZoomable(true);
    }
}
