package lorriren.ui.main;

import android.app.ProgressDialog;

import lorriren.ui.select.StreamHolder;

class JoinByCodeFunc implements c.c.g<String, c.a_2<StreamHolder>> {
    final StreamListFragment fragment;

    final ProgressDialog progressDialog;

    JoinByCodeFunc(StreamListFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    /**
     * The progress dialog appears only after a code arrives, so cancelling the prompt never shows
     * it.
     */
    @Override
    public c.a_2<StreamHolder> a(String code) {
        this.progressDialog.show();
        return ((StreamListViewModel) this.fragment.viewModel).fetchStreamByCode(code).b(c.g.n.b());
    }
}
