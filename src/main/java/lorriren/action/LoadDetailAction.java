package lorriren.action;

import c.h_2;

import lorriren.model.MediaRepository;
import lorriren.model.SessionState;

final class LoadDetailAction implements h_2 {
    final MediaRepository model;
    final SessionState item;

    LoadDetailAction(MediaRepository model, SessionState item) {
        this.model = model;
        this.item = item;
    }

    @Override
    public void call(Object o) {
        call((c.p) o);
    }

    public void call(c.p<? super MediaStats> subscriber) {
        MediaStats ms = MediaActions.computeStatistics(model, item);
        // favorite is overwritten with isShowSizeChanged for the computed totalSize, whatever
        // computeStatistics left there.
        ms.favorite = item.isShowSizeChanged(ms.totalSize);
        subscriber.a(ms);
        subscriber.f_();
    }
}
