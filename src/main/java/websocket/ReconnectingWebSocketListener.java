/*
 * Adds automatic reconnection with backoff to the ping listener: each failure marks the state
 * disconnected and starts a backoff on an IO thread, whose signal reconnects on the main thread. A
 * successful open resets the retry count, which the backoff reads and increments across threads.
 */
package websocket;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ws.WebSocket;

import java.io.IOException;
import java.util.Random;

public class ReconnectingWebSocketListener extends PingWebSocketListener {
    public static int STATE_DISCONNECTED = 0;
    public static int STATE_CONNECTING = 1;
    public static int STATE_CONNECTED = 2;

    private volatile int state;

    public ReconnectingWebSocketListener()
    {
        super();
        autoReconnect=true;
    }

    int retryCount=0;
    Random random=new Random();
    volatile boolean autoReconnect=true;

    public void init(){}

    public synchronized void setState(int newState){
        state=newState;
    }


    @Override
    protected void onOpened(WebSocket webSocket, Response response) {
        super.onOpened(webSocket,response);
        // Resetting here makes the next failure start backoff again from a zero delay.
        retryCount=0;
        state=STATE_CONNECTED;
        // Auto-reconnect may have been switched off while a reconnect was pending, so the fresh
        // connection is closed with code 1000.
        if(!autoReconnect){
            super.disconnect(1000,"BEBOReconnect have already stop").subscribe(new CloseSubscriber(this));
        }
    }

    public synchronized void setAutoReconnect(boolean autoReconnect){
        this.autoReconnect=autoReconnect;
    }

    @Override
    protected void onFailed(IOException e, Response response){
        super.onFailed(e,response);
        state=STATE_DISCONNECTED;
        scheduleReconnect();
    }


    private void scheduleReconnect(){
        // Each call starts an independent backoff; nothing cancels an earlier one.
        Observable.create(new BackoffAction(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReconnectSubscriber(this));
    }

    //reconnects with a fresh retry count, only when disconnected
    public void userAgent(){
        if (state== STATE_DISCONNECTED){
            retryCount=0;
            connect(lastUrl);
        }
    }

}
