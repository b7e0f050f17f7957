package lorriren.activity;

class SecretMediaEmptyAction implements c.c.a_2 {
    final SecretMediaRemoveProgressSubscriber parent;

    SecretMediaEmptyAction(SecretMediaRemoveProgressSubscriber parent) {
        this.parent = parent;
    }

    /**
     * Error action for removal; it takes no further step.
     */
    @Override
    public void a() {
    }
}
