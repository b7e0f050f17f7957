/*
 * Opens a stream from a link, joining it first when needed. execute looks up the api, session,
 * stream store and sync beans. It then opens the stream directly if it is stored locally, or shows
 * a toast when no join token was given. Otherwise it joins on a background thread through
 * StreamJoinCallback and lets JoinStreamSubscriber open the result. It returns false only when
 * capture "0" is absent or the id is negative, and it never marks itself handled.
 */
package lorriren.util.schema.action;

import android.content.Context;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

import solid.e.ToastUtils;

public class StreamJoinAction extends SchemaAction {
    /**
     * Package-visible so StreamJoinCallback can call the join API; reassigned on each execute.
     */
    LorrirenApi api;
    private StreamManager streamDao;
    private SessionState session;

    /**
     * Read by StreamJoinCallback to report the join as a user-triggered sync.
     */
    StreamSpirit syncSpirit;

    public void openStream(Context context, long streamId) {
        AppNavigator.openStream(context, streamId);
    }

    public boolean isStreamLocal(long streamId) {
        // With no stream store bean, every stream counts as not local, so the join path is taken.
        if (streamDao != null) {
            return streamDao.getStream(streamId) != null;
        }
        return false;
    }

    // joins on an io thread and delivers the stream id on the main thread
    public rx.Observable<Long> joinStream(final String joinToken) {
        return rx.Observable.create(new StreamJoinCallback(this, joinToken))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public boolean execute(final Context context, Map<String, String> args) {
        api = App.getInstance().getBean("api");
        session = App.getInstance().findBean("session_state");
        streamDao = App.getInstance().findBean("stream_dao");
        syncSpirit = App.getInstance().findBean("sync_spirit");

        // The check uses >= 1 so that query values such as join_token can come along with capture
        // "0". For example, "/streams/42?join_token=ab" with no local stream 42 joins using token
        // "ab".
        if (args.size() >= 1 && args.get("0") != null) {
            final String joinToken = args.get("join_token");
            long streamId = Long.parseLong(args.get("0"));
            if (streamId < 0) {
                return false;
            }
            if (isStreamLocal(streamId)) {
                openStream(context, streamId);
                return true;
            }
            // A stream missing locally cannot be joined without a token, so only a toast appears,
            // yet true is returned.
            if (TextUtils.isEmpty(joinToken)) {
                ToastUtils.showToast(context, context.getString(R.string.toast_apply_stream));
                return true;
            }
            // The subscription is not kept, and execute returns before the join finishes.
            joinStream(joinToken)
                    .subscribe(new JoinStreamSubscriber(this, context));
            return true;
        }
        return false;
    }
}
