package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;

/**
 * One-button notice dialog showing the given message; only the cancel_exit view is wired, and it
 * forwards clicks to the listener.
 */
public class KnowDialog extends Dialog implements View.OnClickListener {


    private ChooseListener listener;
    private RelativeLayout cannel_exit;
    private RelativeLayout sure_exit;
    TextView showMessageView;
    private String messageTips;
    Context context;

    /**
     * Leaves the listener null, so a click after using this constructor throws.
     */
    public KnowDialog(Context context) {
        super(context);
    }

    public KnowDialog(
            Context context, int theme, ChooseListener listener, String messageTips) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.messageTips = messageTips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.know_dialog);
        // sure_exit is not set up here; the one button is cancel_exit.
        showMessageView = (TextView) findViewById(R.id.tv_know_message);
        showMessageView.setText(messageTips);
        cannel_exit = (RelativeLayout) findViewById(R.id.cancel_exit);
        cannel_exit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    public interface ChooseListener {
        void onClick(View v);
    }
}
