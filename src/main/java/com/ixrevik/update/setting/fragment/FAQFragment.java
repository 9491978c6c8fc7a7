/*
 * Shows a fixed FAQ text: onCreateView inflates the layout and fills its one TextView from
 * readFaq. The asset is read whole on the calling thread each time the view is created.
 */
package com.ixrevik.update.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.fragment.BaseFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Description:  常见问题, read from the assets text file faq.txt.
 */
public class FAQFragment extends BaseFragment {

    private static final String FILE_NAME = "faq.txt";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        TextView contentView = (TextView) view.findViewById(R.id.tv_faq_content);
        contentView.setText(readFaq());
        return view;
    }

    /**
     * The whole file, line by line; an unreadable file gives an empty page.
     */
    private String readFaq() {
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        try {
            is = getActivity().getAssets().open(FILE_NAME);
            // Decoding is fixed to UTF-8, so the asset has to be stored in that encoding.
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = br.readLine();
            while (line != null) {
                // readLine drops line endings, so one newline is added back per line; a two-line
                // file a, b gives "a\nb\n", with a trailing newline.
                sb.append(line);
                sb.append("\n");
                line = br.readLine();
            }
        } catch (IOException e) {
            // A failed read keeps the lines already appended, so a read that fails part-way shows
            // the text up to that point.
            e.printStackTrace();
        } finally {
            // Closing the asset stream is enough, since the readers on top of it hold nothing
            // else; a failure to close is ignored.
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {

                }
        }
        return sb.toString();
    }
}
