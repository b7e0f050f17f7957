/*
 * Cancel listener that wakes every thread waiting on the owning item's monitor, so a job blocked
 * in ensureFile notices the cancel.
 */
package lorriren.ui.select.gl;

import lorriren.opengl.util.CancelListener;

class WakeOnCancel implements CancelListener {

    final GlImageItem owner;

    WakeOnCancel(GlImageItem owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        synchronized (owner) {
            owner.notifyAll();
        }
    }

}
