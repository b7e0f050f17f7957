/*
 * Follows 301 and 302 handshake replies by reconnecting to the Location target when it passes the
 * checks below; otherwise the failure goes to onFailed.
 */
package websocket;

import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

class RedirectHandler implements FailureHandler {

    final RedirectWebSocketClient owner;

    RedirectHandler(RedirectWebSocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(IOException e, Response response) {
        // response is non-null here, because WebSocketListenerImpl only calls a handler when there
        // is a response.
        String location = redirectTarget(response.header("Location"));
        if (location != null) {
            owner.connect(location);
        } else {
            owner.onFailed(e, response);
        }
    }

    /**
     * The Location is resolved against lastUrl and accepted only with a wss or https scheme on the
     * same host. For example, a relative "/v2" keeps the base scheme and host and is accepted.
     * Another host, an http scheme or an unparsable URI gives null.
     */
    private static String redirectTarget(String location) {
        if (location == null) {
            return null;
        }
        try {
            URI base = new URI(AbstractWebSocketClient.lastUrl);
            URI target = base.resolve(location.trim());
            String scheme = target.getScheme();
            if (!"wss".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return null;
            }
            if (target.getHost() == null || !target.getHost().equalsIgnoreCase(base.getHost())) {
                return null;
            }
            return target.toString();
        } catch (URISyntaxException | IllegalArgumentException ex) {
            return null;
        }
    }
}
