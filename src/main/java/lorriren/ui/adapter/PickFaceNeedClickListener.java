package lorriren.ui.adapter;

import android.view.View;

import lorriren.ui.select.FaceTarget;

class PickFaceNeedClickListener implements View.OnClickListener {
    final PickFaceTargetAdapter adapter;


    PickFaceNeedClickListener(PickFaceTargetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Emits the adapter's query as read at click time, not at construction.
        adapter.subject.onNext(new FaceTarget(adapter.query));
    }
}
