/*
 * Back handler for the Weixin authorization scene; it calls presenter.goBack() without hiding the
 * keyboard.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class WeixinAuthBackClickListener implements View.OnClickListener {
    final WeixinAuthSceneView view;

    WeixinAuthBackClickListener(WeixinAuthSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.presenter.goBack();
    }
}
