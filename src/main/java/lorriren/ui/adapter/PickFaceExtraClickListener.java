/*
 * Click handler for a tag row in the face-target picker: it emits a FaceTarget built from the
 * target's Contact tag on the adapter's subject.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.ui.select.FaceTarget;

class PickFaceExtraClickListener implements View.OnClickListener {

    final PickFaceTargetAdapter adapter;
    final PickFaceTarget target;

    PickFaceExtraClickListener(PickFaceTargetAdapter adapter, PickFaceTarget target) {
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        adapter.subject.onNext(new FaceTarget(target.tag));
    }
}
