/*
 * Receives one search result made of matching users and SecretDigit labels.
 */
package lorriren.ui.widget;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

import java.util.List;

public interface OnSearchResultListener {
  void onSearchResult(List<User> users, List<SecretDigit> labels);
}
