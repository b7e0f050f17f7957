/*
 * Rx source that counts cloud media in the presenter's libDao and emits that single number;
 * MineFragment subscribes it on the io scheduler and shows it through ReddotCountSubscriber.
 */
package lorriren.ui.main;

import rx.Observable;

class LibCountOnSubscribe implements Observable.OnSubscribe<Integer> {

    final MinePresenter fragment;

    LibCountOnSubscribe(MinePresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(rx.Subscriber<? super Integer> subscriber) {
        emitLibCount(subscriber);
    }

    public void emitLibCount(rx.Subscriber<? super Integer> subscriber) {
        int value = this.fragment.libDao.countCloudMedia();
        subscriber.onNext(value);
        subscriber.onCompleted();
    }
}
