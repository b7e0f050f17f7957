/*
 * Filters a list of users and a list of albums by the text typed into an inflated search field and
 * reports both filtered lists to an OnSearchResultListener. setData stores the lists and
 * precomputes lowercased pinyin tokens for each album label, keyed by the album's secret. Text
 * changes reach onQueryChanged through FuzzyGrepTextWatcher, which filters both lists and hands
 * them to the listener. An item matches when its joined tokens pass StringUtils.isSubsequence
 * against the lowercased query, or when one of its name fields contains the query verbatim.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

import solid.e.PinyinMatcher;
import solid.e.PinyinToken;
import solid.e.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class FuzzyGrepSearchBox extends RelativeLayout {
  @Bind(R.id.search_input) public EditText input;
  @Bind(R.id.clear_text) ImageView clearText;
  private OnSearchResultListener listener;
  private List<User> photos;
  private List<SecretDigit> albums;
  /**
   * Maps an album secret to the lowercased token texts of its label; rebuilt on each setData call
   * with non-null albums and read by filterAlbums.
   */
  private WeakHashMap<String, String[]> tokenCache;

  public FuzzyGrepSearchBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public void setData(List<User> photos, List<SecretDigit> albums, OnSearchResultListener listener) {
    this.listener = listener;
    this.photos = photos;
    this.albums = albums;
    if (albums != null) {
      if (this.tokenCache != null) {
        this.tokenCache.clear();
      }
      this.tokenCache = new WeakHashMap<>(256);
      PinyinMatcher matcher = PinyinMatcher.getInstance();
      // Albums that share a secret overwrite one another's entry, so the last such album's tokens
      // are used for all of them.
      for (SecretDigit album : albums) {
        ArrayList<PinyinToken> tokens = matcher.tokenize(album.label);
        String[] array = new String[tokens.size()];
        for (int i = 0; i < array.length; i++) {
          array[i] = tokens.get(i).text.toLowerCase();
        }
        this.tokenCache.put(album.secret, array);
      }
    }
    // Keeps focus in the field when a query is already present, so typing can continue after new
    // data arrives.
    if (!TextUtils.isEmpty(this.input.getText())) {
      this.input.requestFocus();
    }
  }

  private void init() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.layout_fuzzy_grep_search_box, this);
    ButterKnife.bind(this);

    input.addTextChangedListener(new FuzzyGrepTextWatcher(this));
    clearText.setOnClickListener(new FuzzyGrepClearListener(this));
  }

  final void onQueryChanged(String query) {
    // With no listener nothing is filtered, but focus is still requested.
    if (listener != null) {
      List<User> photoList = filterPhotos(query);
      List<SecretDigit> albumList = filterAlbums(query);
      listener.onSearchResult(photoList, albumList);
    }
    input.requestFocus();
  }

  private List<User> filterPhotos(String query) {
    // An empty query or a missing list returns the stored list itself, not a copy, so the listener
    // receives the caller's list.
    if (!TextUtils.isEmpty(query) && this.photos != null) {
      List<User> result = new ArrayList<>(this.photos.size());
      for (User photo : this.photos) {
        if (matchTokens(photo.getDisplayPinyin(), query)
            || containsText(photo.name, query)
            || containsText(photo.screenName, query)) {
          result.add(photo);
        }
      }
      return result;
    } else {
      return this.photos;
    }
  }

  private List<SecretDigit> filterAlbums(String query) {
    if (!TextUtils.isEmpty(query) && this.albums != null) {
      List<SecretDigit> result = new ArrayList<>();
      for (SecretDigit album : this.albums) {
        // An album missing from the cache yields null tokens, and matchTokens then returns false
        // so only the text checks apply.
        String[] tokens = this.tokenCache.get(album.secret);
        if (matchTokens(tokens, query)
            || containsText(album.secret, query)
            || containsText(album.label, query)) {
          result.add(album);
        }
      }
      return result;
    } else {
      return this.albums;
    }
  }

  private boolean matchTokens(String[] tokens, String query) {
    if (tokens != null) {
      StringBuilder sb = new StringBuilder();
      for (String token : tokens) {
        sb.append(token);
      }
      // Only the query is lowercased here; album tokens were lowercased when cached, and user
      // pinyin is used exactly as getDisplayPinyin returns it.
      return StringUtils.isSubsequence(sb.toString(), query.toLowerCase());
    } else {
      return false;
    }
  }

  private boolean containsText(String label, String query) {
    // Case-sensitive substring test; null or empty labels never match.
    return !TextUtils.isEmpty(label) && label.contains(query);
  }
}
