/*
 * Display modes, each carrying a choosable flag; ViewOnly is the only mode whose flag is false.
 */
package lorriren.ui.mode;

public enum ViewMode {
    ViewChoice(true),
    ViewOnly(false),
    ChoiceOnly(true),
    PickChoice(true);

    private boolean choosable;

    ViewMode(boolean choosable) {
        this.choosable = choosable;
    }

    public boolean getChoosable() {
        return choosable;
    }
}
