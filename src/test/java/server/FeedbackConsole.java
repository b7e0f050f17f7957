package server;

/**
 * Answers a feedback conversation at the API server's replacement, as the feedback service's
 * console does.
 */
public final class FeedbackConsole {
    private FeedbackConsole() {
    }

    /** The user's messages that the service has in the conversation. */
    public static java.util.List<String> messages(String conversationId) {
        synchronized (ApiServer.store) {
            return new java.util.ArrayList<>(ApiServer.store.feedback(conversationId).messages);
        }
    }

    public static void reply(String conversationId, String text) {
        synchronized (ApiServer.store) {
            ApiServer.store.feedback(conversationId).replies.add(text);
        }
    }
}
