/*
 * Sends a ping every owner pingInterval milliseconds until interrupted; a failed ping is printed
 * and skipped, while an interrupt during sleep escapes the loop and ends the thread with a log
 * line.
 */
package websocket;

import android.util.Log;

class PingThread extends Thread{
    final PingWebSocketListener owner;
    PingThread(PingWebSocketListener owner) { this.owner=owner; }

    @Override
    public void run(){
        try{
            while(!this.isInterrupted())
            {
                try {
                    owner.sendPing();
                } catch (WebSocketStateException e) {
                    e.printStackTrace();
                }
                Thread.sleep(owner.pingInterval);
            }
        }catch(Exception e){
            Log.i(AbstractWebSocketClient.TAG,"ping stop ");
        }
    }

}
