/*
 * Fades and slides the social view's triangle and tints the view's background according to an
 * alpha from 0 to 1.
 */
package lorriren.ui.widget;

class MediaSocialAlphaAction implements rx.functions.Action1 {
    final MediaSocialView view;

    MediaSocialAlphaAction(MediaSocialView view1) {
        this.view = view1;
    }

    public void applyAlpha(Float alpha) {
        this.view.ivTriangle.setAlpha(alpha);
        this.view.ivTriangle.setTranslationY(-this.view.ivTriangle.getMeasuredHeight() * (1.0F - alpha));
        // The alpha byte is round(153 * alpha) over black; alpha 0.5 gives 77, which is color
        // 0x4D000000.
        int color = (int)((double)(153.0F * alpha) + 0.5D) << 24;
        this.view.setBackgroundColor(color | 0);
    }

    @Override
    public void call(Object value) {
        this.applyAlpha((Float) value);
    }

}
