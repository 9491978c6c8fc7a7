/*
 * Asks for a new player's phone and name. onCreate inflates the layout, then initView finds the
 * two inputs with their icons and underlines and wires the contact area and add button to this
 * class. initChangeColor then adds focus listeners. Focus on a field switches its icon to the
 * selected image and its underline to the header colour, and losing focus switches both back.
 * Clicks on the contact area or add button go to the caller's listener, and the public EditText
 * fields let the caller read what was typed.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrevik.R;

/**
 * 选择新球员对话框
 */

public class SelectPlayerDialog extends Dialog implements View.OnClickListener {

    private SelectPlayerDialog.OnClickListener listener;
    private Context context;
    public EditText phoneEditText;
    public EditText nameEditText;
    private ImageView mIvPhone;
    private ImageView mIvName;
    private View mLinePhone;
    private View mLineName;
    private FrameLayout contactView;
    private Button addButton;


    public SelectPlayerDialog(Context context) {
        super(context);
    }

    public SelectPlayerDialog(Context context, int themeId, SelectPlayerDialog.OnClickListener listener) {
        super(context, themeId);
        this.context = context;
        this.listener = listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_player_dialog);
        // initView must run first, because initChangeColor registers listeners on the EditTexts
        // that initView looks up.
        this.initView();
        this.initChangeColor();
    }

    /**
     * Each field's listener changes only its own icon and line, so the two fields highlight
     * independently. Resources come from the stored context, which only the three-argument
     * constructor sets.
     */
    private void initChangeColor() {
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mIvPhone.setImageDrawable(context.getResources().getDrawable(R.mipmap.phone_selector));
                    mLinePhone.setBackgroundColor(context.getResources().getColor(R.color.header));
                } else {
                    mIvPhone.setImageDrawable(context.getResources().getDrawable(R.mipmap.phone_normal));
                    mLinePhone.setBackgroundColor(context.getResources().getColor(R.color.line_color));
                }
            }
        });
        nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mIvName.setImageDrawable(context.getResources().getDrawable(R.mipmap.name_selector));
                    mLineName.setBackgroundColor(context.getResources().getColor(R.color.header));
                } else {
                    mIvName.setImageDrawable(context.getResources().getDrawable(R.mipmap.name_normal));
                    mLineName.setBackgroundColor(context.getResources().getColor(R.color.line_color));

                }
            }
        });
    }

    /**
     * Both the contact layout and the add button arrive here; the listener tells them apart by
     * view id.
     */
    public void onClick(View v) {
        listener.onClick(v);
    }

    private void initView() {
        this.phoneEditText = (EditText) findViewById(R.id.et_phone);
        this.nameEditText = (EditText) findViewById(R.id.et_name);
        mIvPhone = (ImageView) findViewById(R.id.iv_phone);
        mIvName = (ImageView) findViewById(R.id.iv_icon_name);
        mLinePhone = findViewById(R.id.phone_line);
        mLineName = findViewById(R.id.name_line);

        // The whole FrameLayout is clickable, so a tap anywhere in the contact area reaches
        // onClick.
        contactView = (FrameLayout) findViewById(R.id.contact_layout);
        contactView.setOnClickListener(this);

        addButton = (Button) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);
    }

    public static interface OnClickListener {
        void onClick(View v);
    }

}
