package lorriren.flow;

/**
 * A scene view that can consume a back press before the flow goes back.
 */
public interface BackHandler {
    boolean hideProgress();
}
