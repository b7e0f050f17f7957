package lorriren.action;

import com.zhujing.everphotoly.R;

import lorriren.model.ex.api.data.NUsersResponse;

import solid.e.ToastUtils;

class ContactSyncResultSubscriber extends rx.Subscriber<NUsersResponse> {
    final ContactSyncSubscriber subscriber;

    ContactSyncResultSubscriber(ContactSyncSubscriber syncSubscriber) {
        this.subscriber = syncSubscriber;
    }

    /**
     * Completion and errors are ignored on purpose, so a failed sync shows nothing to the user.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(NUsersResponse response) {
        // A toast appears only when the response is non-null and reports at least one user.
        if (response != null && response.data.length > 0) {
            String friend = subscriber.context.getString(R.string.new_contact_count, response.data.length);
            ToastUtils.showToast(subscriber.context, friend);
        }
    }
}
