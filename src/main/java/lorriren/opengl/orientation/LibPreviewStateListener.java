package lorriren.opengl.orientation;

/**
 * Told by PhotoSlideController when a slide shows another photo.
 */
public interface LibPreviewStateListener {
    void onPositionChanged(int position);
}
