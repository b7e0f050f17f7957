/*
 * Holds the cached list of stream holders and a chain of three keyword filters. observeStreams
 * loads from storage and refreshes the cache, and observeCachedStreams replays the cache. filterBy
 * returns a predicate that pushes a keyword into the filters and applies the chain. Neither
 * observable sets a scheduler, so each runs on the subscribing thread.
 */
package lorriren.ui.presenter;

import lorriren.App;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.ui.select.StreamHolder;
import lorriren.util.Filter;
import lorriren.util.FilterChain;

import java.util.ArrayList;
import java.util.List;

public class StreamListPresenter {

  /**
   * Replaced by LoadStreamsOnSubscribe and copied by CachedStreamsOnSubscribe. It starts empty, so
   * a cached read before any load emits an empty list.
   */
  List<StreamHolder> streams = new ArrayList<>();

  final StreamManager streamDao;
  final UserSettings appState;
  private final FilterChain<StreamHolder> listeners;

  public StreamListPresenter() {
    this.listeners = new FilterChain<>();
    this.streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
    this.appState = (UserSettings) App.getInstance().getBean("app_state");

    initFilters();
  }

  public void updateStreams(List<StreamHolder> models, String keyword) {
    // Every filter that implements KeywordListener gets the keyword before applyFilters runs, so
    // the chain always uses the latest keyword.
    for (Filter<StreamHolder> lis : listeners.filters) {
      if (lis instanceof KeywordListener) {
        ((KeywordListener) lis).onKeywordChanged(keyword);
      }
    }
    listeners.applyFilters(models);
  }

  public rx.Observable<List<StreamHolder>> observeStreams() {
    return rx.Observable.create(new LoadStreamsOnSubscribe(this));
  }

  public rx.Observable<List<StreamHolder>> observeCachedStreams() {
    return rx.Observable.create(new CachedStreamsOnSubscribe(this));
  }

  public rx.functions.Func1<List<StreamHolder>, Boolean> filterBy(String keyword) {
    return new KeywordStreamFilter(this, keyword);
  }

  // -- filters

  private void initFilters() {
    // Of these, KeywordFilter receives keywords; the other two receive them only if they also
    // implement KeywordListener.
    listeners.addFilter(new KeywordFilter())
        .addFilter(new TagKeywordFilter())
        .addFilter(new NameKeywordFilter());
  }
}
