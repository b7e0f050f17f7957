package lorriren.util.schema;

import android.content.Context;

import java.util.Map;

public abstract class SchemaAction {
    private boolean handled;

    protected void markHandled() {
        handled = true;
    }

    boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    // Returns whether the url was handled | the next action of the route only runs after markHandled()
    public abstract boolean execute(Context context, Map<String, String> args);
}
