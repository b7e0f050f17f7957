/*
 * Client that registers one RedirectHandler for both 301 and 302, so those handshake failures are
 * retried at the Location target.
 */
package websocket;

public class RedirectWebSocketClient extends AbstractWebSocketClient{
    public RedirectWebSocketClient() {
        super();
        registerRedirectHandlers();
    }

    private void registerRedirectHandlers() {
        RedirectHandler redirectHandler = new RedirectHandler(this);
        addFailureHandler(301, redirectHandler);
        addFailureHandler(302, redirectHandler);
    }



}
