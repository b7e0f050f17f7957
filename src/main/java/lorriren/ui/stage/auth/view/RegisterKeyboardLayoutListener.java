/*
 * Listens for global layout changes on the register scene and, when the soft keyboard looks open,
 * smoothly scrolls the form toward its middle.
 */
package lorriren.ui.stage.auth.view;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class RegisterKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RegisterSceneView sceneView;
    final ViewGroup rootGroup;

    RegisterKeyboardLayoutListener(RegisterSceneView sceneView, ViewGroup rootGroup) {
        this.sceneView = sceneView;
        this.rootGroup = rootGroup;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootGroup.getWindowVisibleDisplayFrame(r);
        int screenHeight = sceneView.contentView.getRootView().getHeight();

        // The keyboard height is the root height minus the visible frame's bottom. For example,
        // 2000 minus 1200 gives 800, which is above the 15% threshold of 300.
        int keypadHeight = screenHeight - r.bottom;

        if (keypadHeight > screenHeight * 0.15) {
            // 软键盘弹出后需要让输入界面居中.
            int contentHeight = sceneView.scrollView.getChildAt(0).getMeasuredHeight();
            int scrollViewHeight = ((ViewGroup) sceneView.scrollView.getParent()).getMeasuredHeight();
            int dis = contentHeight - scrollViewHeight;
            // The target is half the overflow: content 1400 high in a 1000-high parent scrolls to
            // 200.
            sceneView.scrollView.smoothScrollTo(0, dis >> 1);
        }

    }
}
