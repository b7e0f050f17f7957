/*
 * On each Integer from its stream, ignores the value and has the new stream screen recompute its
 * done state via updateDoneState.
 */
package lorriren.ui.screen;

class RefreshStreamAction implements rx.functions.Action1<Integer> {
    final NewStreamScreen screen;

    RefreshStreamAction(NewStreamScreen screen) {
        this.screen = screen;
    }

    public void call(Integer data) {
        refreshStream(data);
    }

    public void refreshStream(Integer data) {
        screen.updateDoneState();
    }
}
