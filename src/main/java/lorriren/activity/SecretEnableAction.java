package lorriren.activity;

class SecretEnableAction implements c.c.a_2 {
    private final SecretEnableCallback parent;

    SecretEnableAction(SecretEnableCallback parent) {
        this.parent = parent;
    }

    /**
     * Refreshes the title to reflect the now hidden stream.
     */
    @Override
    public void a() {
        parent.parent.activity.refreshTitle();
    }
}
