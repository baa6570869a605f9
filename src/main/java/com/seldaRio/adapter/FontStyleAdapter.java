package com.seldaRio.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * Lists the asset names of Constants.files in their own order, so a clicked position is the
 * index into that array.
 */
public class FontStyleAdapter extends ArrayAdapter<String> {

    public FontStyleAdapter(Activity activity, String[] files) {
        super(activity, android.R.layout.simple_list_item_1, files);
    }
}
