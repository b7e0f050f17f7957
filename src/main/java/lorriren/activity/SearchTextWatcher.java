package lorriren.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * While a query is typed the mask is lifted so the filtered friends can be tapped; an empty query
 * brings the mask back.
 */
class SearchTextWatcher implements TextWatcher {
    final FriendsActivity activity;

    SearchTextWatcher(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!activity.searchEditText.hasFocus()) {
            return;
        }
        activity.maskView.setVisibility(TextUtils.isEmpty(editable) ? View.VISIBLE : View.GONE);
    }
}
