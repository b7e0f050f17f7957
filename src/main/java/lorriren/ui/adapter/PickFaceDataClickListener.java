/*
 * Click handler for a contact row in the face-target picker: it wraps the target's User contact in
 * a FaceTarget and emits it on the adapter's subject.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.ui.select.FaceTarget;

class PickFaceDataClickListener implements View.OnClickListener {
    final PickFaceTargetAdapter adapter;
    final PickFaceTarget target;

    PickFaceDataClickListener(PickFaceTargetAdapter adapter, PickFaceTarget target) {
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        adapter.subject.onNext(new FaceTarget(target.contact));
    }
}
