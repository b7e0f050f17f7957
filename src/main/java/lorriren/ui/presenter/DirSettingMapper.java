/*
 * Turns the loaded folder list into the settings adapter and stores that adapter on the presenter,
 * where save() reads the selected folders from it. It is mapped after observeOn, so the adapter is
 * built on the main thread.
 */
package lorriren.ui.presenter;

import rx.functions.Func1;
import lorriren.model.data.MediaFolder;
import lorriren.ui.adapter.DirSettingAdapter;

import java.util.List;

class DirSettingMapper implements Func1<List<MediaFolder>, DirSettingAdapter> {
    final DirSettingPresenter presenter;

    DirSettingMapper(DirSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public DirSettingAdapter call(List<MediaFolder> data) {
        presenter.adapter = new DirSettingAdapter(presenter.activity, true,
                presenter.mediaPathSpirit, presenter.photoCache, presenter.requestManager,
                presenter.toAdapterItems(data));
        return presenter.adapter;
    }
}
