package lorriren.flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable stack of stages, oldest first. Changes go through a Builder.
 */
public final class FlowHistory<T> {
    private final List<T> stages;

    public FlowHistory() {
        this(new ArrayList<T>());
    }

    FlowHistory(List<T> stages) {
        this.stages = Collections.unmodifiableList(new ArrayList<>(stages));
    }

    public T top() {
        return stages.isEmpty() ? null : stages.get(stages.size() - 1);
    }

    public int size() {
        return stages.size();
    }

    List<T> asList() {
        return stages;
    }

    public Builder<T> buildUpon() {
        return new Builder<>(stages);
    }

    public static final class Builder<T> {
        private final List<T> stages;

        Builder(List<T> stages) {
            this.stages = new ArrayList<>(stages);
        }

        public Builder<T> push(T stage) {
            stages.add(stage);
            return this;
        }

        public Builder<T> pop() {
            if (!stages.isEmpty()) {
                stages.remove(stages.size() - 1);
            }
            return this;
        }

        public FlowHistory<T> build() {
            return new FlowHistory<>(stages);
        }
    }
}
