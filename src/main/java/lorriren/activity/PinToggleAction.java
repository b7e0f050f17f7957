package lorriren.activity;

class PinToggleAction implements c.c.a_2 {
    private final PinToggleCallback parent;

    PinToggleAction(PinToggleCallback parent) {
        this.parent = parent;
    }

    /**
     * Refreshes the title so the pin change shows.
     */
    @Override
    public void a() {
        parent.activity.refreshTitle();
    }
}
