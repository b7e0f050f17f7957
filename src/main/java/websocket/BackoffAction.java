/*
 * Blocks for a randomized exponential delay, then signals once so the subscriber can retry; past
 * 16 retries it calls the owner's init and completes without signalling.
 */
package websocket;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class BackoffAction implements OnSubscribe<Void> {
    final ReconnectingWebSocketListener owner;
    BackoffAction(ReconnectingWebSocketListener owner) { this.owner=owner; }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        retryAfterBackoff(subscriber);
    }

    public void retryAfterBackoff(Subscriber<? super Void> subscriber){
        if(owner.retryCount>16){
            owner.init();
        }else{
            //random exponential backoff in steps of 500 ms
            int delay=((Double)Math.pow(2,owner.retryCount)).intValue();
            // nextInt(2^retryCount) picks 0 to 2^retryCount-1 steps: retry 0 always waits 0 ms,
            // and retry 3 waits between 0 and 3500 ms.
            delay=500*owner.random.nextInt(delay);
            owner.retryCount++;
            long sleepTime=delay;
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            subscriber.onNext((Void) null);
        }
        subscriber.onCompleted();
    }
}
