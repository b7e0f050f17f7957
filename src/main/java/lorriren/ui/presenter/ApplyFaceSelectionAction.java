package lorriren.ui.presenter;

import java.util.Map;

class ApplyFaceSelectionAction implements c.c.b_2 {
    final SyncSettingsPresenter owner;

    ApplyFaceSelectionAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        applyFaceSelection((Map) o);
    }

    /**
     * Each call starts a separate chain and hands the result to FaceSelectionSubscriber.
     */
    public void applyFaceSelection(Map<Long, Boolean> selection) {
        c.a_2.a(new FaceSelectionTask(this, selection))
                .b(c.g.n.b())
                .a(c.a.b.a_2.a())
                .b(new FaceSelectionSubscriber(this));
    }
}
