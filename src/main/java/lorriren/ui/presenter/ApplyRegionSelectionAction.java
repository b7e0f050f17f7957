package lorriren.ui.presenter;

import java.util.Map;

class ApplyRegionSelectionAction implements c.c.b_2 {
    final SyncSettingsPresenter owner;

    ApplyRegionSelectionAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        applyRegionSelection((Map) o);
    }

    /**
     * Each call starts a separate chain and hands the result to RegionSelectionSubscriber.
     */
    public void applyRegionSelection(Map<Long, Boolean> selection) {
        c.a_2.a(new RegionSelectionTask(this, selection))
                .b(c.g.n.b())
                .a(c.a.b.a_2.a())
                .b(new RegionSelectionSubscriber(this));
    }
}
