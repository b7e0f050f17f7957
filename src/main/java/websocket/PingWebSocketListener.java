/*
 * Starts a ping thread when the socket opens and stops it on close, taking the ping period from
 * the server's response when it sends one.
 */
package websocket;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ws.WebSocket;

public class PingWebSocketListener extends RedirectWebSocketClient {
    private PingThread pingThread;
    int pingInterval=120000;//120 sec
    private Object lock2=new Object();

    @Override
    protected void onOpened(WebSocket webSocket, Response response) {
        String pingIntervalInfo=response.header("X-Ping-Interval");
        if(!TextUtils.isEmpty(pingIntervalInfo))
        {
            int pingInterval2=Integer.parseInt(pingIntervalInfo);
            // The header is in seconds, so "30" becomes 30000 ms; a non-numeric value makes
            // parseInt throw.
            this.pingInterval=pingInterval2*1000;
        }
        startPing();
    }

    @Override
    protected void onClosed(int code, String reason){
        super.onClosed(code,reason);
        stopPing();
    }



    public void startPing(){
        // Interrupting any running thread before replacing it, under lock2, keeps a single ping
        // loop per listener.
        synchronized(lock2){
            if(pingThread!=null){
                pingThread.interrupt();
                pingThread=null;
            }
            pingThread=new PingThread(this);
            pingThread.start();
        }
    }

    public void stopPing(){
        synchronized (lock2){
            if(pingThread!=null){
                pingThread.interrupt();
                pingThread=null;
            }
        }
    }
}
