package lorriren.ui.presenter;

import lorriren.ui.screen.PeopleSelectionHolder;

class SaveSettingsAction implements c.c.b_2 {
    final SyncSettingsPresenter owner;

    SaveSettingsAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        applySettings((PeopleSelectionHolder) o);
    }

    /**
     * Each call starts a separate chain, and its result goes to SettingsSavedSubscriber with the
     * presenter's context.
     */
    public void applySettings(PeopleSelectionHolder selection) {
        c.a_2.a(new ApplySettingsAction(this, selection))
                .b(c.g.n.b())
                .a(c.a.b.a_2.a())
                .b(new SettingsSavedSubscriber(this, owner.context));
    }
}
