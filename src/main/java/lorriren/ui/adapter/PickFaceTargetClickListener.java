/*
 * Click handler for a person row in the face-target picker: it emits a FaceTarget wrapping the
 * target's Person on the adapter's subject.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.ui.select.FaceTarget;

class PickFaceTargetClickListener implements View.OnClickListener {
    final PickFaceTargetAdapter adapter;
    final PickFaceTarget target;

    PickFaceTargetClickListener(PickFaceTargetAdapter adapter, PickFaceTarget target) {
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        adapter.subject.onNext(new FaceTarget(target.person));
    }
}
