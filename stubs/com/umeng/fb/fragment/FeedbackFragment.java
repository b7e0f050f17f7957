// Stand-in for the Umeng feedback SDK's FeedbackFragment (the SDK is served by no registry here): shows a conversation kept on the device, adds the user's replies to it and syncs it at once.
package com.umeng.fb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.util.Res;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends Fragment {
    private static final String ARG_CONVERSATION_ID = "conversation_id";

    private Conversation conversation;
    private ArrayAdapter<String> adapter;
    private EditText input;

    /**
     * A null id opens the device's default conversation.
     */
    public static FeedbackFragment newInstance(String conversationId) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONVERSATION_ID, conversationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        String id = getArguments() == null ? null : getArguments().getString(ARG_CONVERSATION_ID);
        FeedbackAgent agent = new FeedbackAgent(context);
        conversation = id == null ? agent.getDefaultConversation() : Conversation.newInstance(context, id);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText(sendLabel(context));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        showReplies();
        return root;
    }

    private void sendReply() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        conversation.addUserReply(text);
        input.setText("");
        showReplies();
        // The service has the message at once; replies it brings back are shown.
        conversation.sync(new SyncListener() {
            @Override
            public void onReceiveDevReply(List<Reply> replies) {
                if (isAdded()) {
                    showReplies();
                }
            }

            @Override
            public void onSendUserReply(List<Reply> replies) {
            }
        });
    }

    /**
     * The welcome text first, then every reply in the order it was added.
     */
    private void showReplies() {
        List<String> lines = new ArrayList<>();
        String welcome = FeedbackAgent.getWelcomeInfo();
        if (!TextUtils.isEmpty(welcome)) {
            lines.add(welcome);
        }
        for (Reply reply : conversation.getReplyList()) {
            lines.add(reply.content);
        }
        adapter.clear();
        adapter.addAll(lines);
        adapter.notifyDataSetChanged();
    }

    /**
     * The "send" string of the package named through Res, or of the app when none is named.
     */
    private CharSequence sendLabel(Context context) {
        String packageName = Res.getPackageName() != null ? Res.getPackageName() : context.getPackageName();
        int id = context.getResources().getIdentifier("send", "string", packageName);
        if (id == 0) {
            id = context.getResources().getIdentifier("send", "string", context.getPackageName());
        }
        return id != 0 ? context.getString(id) : "Send";
    }
}
