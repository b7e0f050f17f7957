package lorriren.activity;

class SecretToggleAction implements c.c.a_2 {
    private final SecretToggleCallback parent;

    SecretToggleAction(SecretToggleCallback parent) {
        this.parent = parent;
    }

    /**
     * Refreshes the title to reflect the unhidden stream.
     */
    @Override
    public void a() {
        parent.activity.refreshTitle();
    }
}
