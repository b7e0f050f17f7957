package lorriren.app;

class ObservableTransformer implements c.j {

    final TaskBuilder builder;

    ObservableTransformer(TaskBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Object a(Object o) {
        return applySchedulers((c.a_2) o);
    }

    /**
     * Both calls are applied, in this order, to every observable passed to TaskBuilder.observable.
     */
    public c.a_2 applySchedulers(c.a_2 observable) {
        observable = observable.b(c.g.n.b());
        observable = observable.a(c.a.b.a_2.a());
        return observable;
    }
}
