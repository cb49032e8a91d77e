package com.example.leavelibrary.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.leavelibrary.ChatMessageBean;
import com.talnono.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A message list with a text box and a send button. The pane sends nothing itself: the send button
 * hands the typed text to the host through InteractionInterface, and the host, once the server has
 * taken a message, shows it here (showMessage and the like) or replaces the whole list (setTbList).
 */
public class LeaveFragment extends Fragment {

    /**
     * Implemented by the host: it posts what the pane hands over.
     */
    public interface InteractionInterface {
        void sendMessage(String message);

        void sendImgMessage(String path);

        void sendVoiceMessage(String path, float length);
    }

    private InteractionInterface interactionInterface;
    private final List<ChatMessageBean> messages = new ArrayList<>();
    private LeaveMessageAdapter adapter;
    private RecyclerView listView;
    private EditText inputEdit;

    public void setInteractionInterface(InteractionInterface interactionInterface) {
        this.interactionInterface = interactionInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leave_fragment, container, false);
        listView = view.findViewById(R.id.leave_list);
        inputEdit = view.findViewById(R.id.leave_input);
        TextView sendBtn = view.findViewById(R.id.leave_send);

        listView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new LeaveMessageAdapter(view.getContext(), messages);
        listView.setAdapter(adapter);
        scrollToLast();

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionInterface != null) {
                    interactionInterface.sendMessage(inputEdit.getText().toString());
                }
            }
        });
        return view;
    }

    /**
     * Shows exactly the given messages, in their order. The list is copied, so the caller may clear
     * and refill its own list for the next call.
     */
    public void setTbList(List<ChatMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        refresh();
    }

    /**
     * A text this user sent and the server took: added at the end, and the text box emptied.
     */
    public void showMessage(String message) {
        ChatMessageBean bean = newSentMessage(ChatMessageBean.TEXT_ME);
        bean.setUserContent(message);
        messages.add(bean);
        if (inputEdit != null) {
            inputEdit.setText("");
        }
        refresh();
    }

    /**
     * A voice message this user sent and the server took.
     */
    public void showVoiceMessage() {
        messages.add(newSentMessage(ChatMessageBean.VOICE_ME));
        refresh();
    }

    /**
     * An image this user sent and the server took.
     */
    public void showImgMessage() {
        messages.add(newSentMessage(ChatMessageBean.IMAGE_ME));
        refresh();
    }

    private ChatMessageBean newSentMessage(int type) {
        ChatMessageBean bean = new ChatMessageBean();
        bean.setType(type);
        bean.setSendState(1);
        bean.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        return bean;
    }

    /**
     * Before the view exists there is nothing to redraw: onCreateView shows the list as it is then.
     */
    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            scrollToLast();
        }
    }

    private void scrollToLast() {
        if (messages.size() > 0) {
            listView.scrollToPosition(messages.size() - 1);
        }
    }
}
