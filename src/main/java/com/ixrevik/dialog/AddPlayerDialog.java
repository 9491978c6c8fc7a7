/*
 * Shows the add-player form from add_player_dialog and sends both the contacts row and the add
 * button to one listener, which must tell them apart by view id. The three EditText fields are
 * public and are assigned only in onCreate, so the caller can read them only after the dialog has
 * been shown.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrevik.R;

/**
 * 添加球员的dialog: phone, name and shirt number fields, a contacts entry and the add button.
 * Both clicks go to the listener; the caller reads and clears the three fields itself.
 */
public class AddPlayerDialog extends Dialog implements View.OnClickListener {

    private OnClickListener listener;
    public EditText nameEditText;
    public EditText phoneEditText;
    public EditText playerNumberEditText;

    public AddPlayerDialog(Context context, int theme, OnClickListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_player_dialog);
        phoneEditText = (EditText) findViewById(R.id.et_player_phone);
        nameEditText = (EditText) findViewById(R.id.et_player_name);
        playerNumberEditText = (EditText) findViewById(R.id.et_player_number);
//        从通讯录选择
        LinearLayout contactLayout = (LinearLayout) findViewById(R.id.contact_layout);
        contactLayout.setOnClickListener(this);
//        添加
        Button addButton = (Button) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both registered views arrive here unchanged and nothing is dismissed; a null listener
        // passed to the constructor would make the first click throw.
        listener.onClick(view);
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
