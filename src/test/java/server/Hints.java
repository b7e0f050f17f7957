package server;

/**
 * Puts a hint on offer to an account at the API server's replacement, as the service's console
 * does; the app's main screen shows it.
 */
public final class Hints {
    private Hints() {
    }

    /** type 1 is a tip with one button, 2 a confirm that has buttonCancel too. */
    public static void offer(String mobile, int type, String title, String content, String buttonPrimary,
                             String buttonCancel) {
        Store.Hint h = new Store.Hint();
        h.id = ApiServer.store.newId();
        h.type = type;
        h.title = title;
        h.content = content;
        h.buttonPrimary = buttonPrimary;
        h.buttonCancel = buttonCancel;
        ApiServer.store.userByMobile(mobile).hints.add(h);
    }
}
