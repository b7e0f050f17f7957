package lorriren.action;

import rx.Observable;

import lorriren.model.ex.api.LorrirenApi;

import java.util.Map;

final class SubmitMapAction implements Observable.OnSubscribe {
    final LorrirenApi api;
    final Map map;
    SubmitMapAction(LorrirenApi api, Map map) {
        this.api = api;
        this.map = map;
    }
    /**
     * The subscriber argument is ignored, and any result of updateUserSettings is discarded.
     */
    @Override public void call(Object o) {
        api.updateUserSettings(map);
    }
}
