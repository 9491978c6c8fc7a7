/*
 * Compound LinearLayout that holds a CircularImage photo and a name TextView from
 * R.layout.my_view, with setters that fill them. The fields are bound only after inflation, so
 * setImageResource and setTextViewText need photo and name to be set first.
 */
package com.ixrevik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.utils.ImageUtils;

public class MyView extends LinearLayout {


    public int idd;

    public int getIdd() {
        return idd;
    }

    public void setIdd(int idd) {
        this.idd = idd;
    }

    public CircularImage getPhoto() {
        return photo;
    }

    public void setPhoto(CircularImage photo) {
        this.photo = photo;
    }

    public TextView getName() {
        return name;
    }

    public void setName(TextView name) {
        this.name = name;
    }

    public CircularImage photo;
    public TextView name;

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot false the inflated tree is not added here; when built from XML,
        // onFinishInflate adds my_view and binds the fields.
        LayoutInflater.from(context).inflate(R.layout.my_view, this, false);

    }

    public MyView(Context context) {
        super(context,null);
        LayoutInflater.from(context).inflate(R.layout.my_view, this, true);
        photo = (CircularImage) findViewById(R.id.photo);
        name = (TextView) findViewById(R.id.name);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs after XML inflation: inflating into this appends my_view's children, and
        // findViewById then binds photo and name.
        LayoutInflater.from(getContext()).inflate(R.layout.my_view, this);
        photo = (CircularImage) findViewById(R.id.photo);
        name = (TextView) findViewById(R.id.name);
    }


    public void setImageResource(String url) {
        // A null or empty url shows ic_logo instead of loading an image.
        if (url == null || url.equals("")) {
            photo.setImageResource(R.drawable.ic_logo);
        } else {
            ImageUtils.displayUserImage(url, photo);
        }
    }


    public void setTextViewText(String text) {
        name.setText(text);
    }
}
