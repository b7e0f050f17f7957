package server;

/**
 * Answers a feedback conversation at the API server's replacement, as the feedback service's
 * console does.
 */
public final class FeedbackConsole {
    private FeedbackConsole() {
    }

    public static void reply(String conversationId, String text) {
        synchronized (ApiServer.store) {
            ApiServer.store.feedback(conversationId).replies.add(text);
        }
    }
}
