package server;

/**
 * Reads the SMS codes and invitations that the API server's replacement wrote to its log, as a
 * user reads the message on the phone.
 */
public final class SmsCodes {
    private SmsCodes() {
    }

    /** purpose is "register" or "password". */
    public static String last(String purpose, String mobile) {
        return ApiServer.store.smsCodes.get(purpose + ":" + mobile);
    }

    /** The last invitation to the app sent to mobile, or null. */
    public static String invitation(String mobile) {
        return ApiServer.store.invitations.get(mobile);
    }
}
