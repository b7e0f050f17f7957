/*
 * Rx action that shows each emitted HintInfo through HintDialogs, with MainActivity as the host;
 * call throws ClassCastException for any other type.
 */
package lorriren.activity;

import lorriren.model.data.HintInfo;
import lorriren.ui.dialog.HintDialogs;

class HintDialogAction implements rx.functions.Action1 {
    final MainActivity activity;
    HintDialogAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        showHint((HintInfo)o);
    }

    public void showHint(HintInfo info) {
        HintDialogs.showHint(this.activity, info);
    }
}
