/*
 * Dialog that lists the font files named in Constants.files and applies the chosen one to the note
 * editor. A tap loads that font from the app's assets and records its index in Constants.font. A
 * note already saved (newnote false) also has its font written to the database at once, using the
 * note found at Constants.noteListPos. The dialog closes after any choice.
 */
package com.seldaRio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.seldaRio.R;
import com.seldaRio.activity.WritenoteActivity;
import com.seldaRio.adapter.FontStyleAdapter;
import com.seldaRio.constant.Constants;
import com.seldaRio.helper.Helper;

public class FontStyle extends Dialog {

    ListView fontStyleListview;
    public Activity activity;

    public FontStyle(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.font_style);
        fontStyleListview = findViewById(R.id.fontStyleListview);
        FontStyleAdapter fontStyleAdapter = new FontStyleAdapter(activity, Constants.files);
        fontStyleListview.setAdapter(fontStyleAdapter);
        fontStyleListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tapped index i is used directly as an index into Constants.files, so the
                // adapter rows must keep that array's order. A null or missing asset name makes
                // createFromAsset throw.
                WritenoteActivity.linedEditText.setTypeface(Typeface.createFromAsset(activity.getAssets(), Constants.files[i]));
                Constants.font = i;
                Helper helper = new Helper(activity);
                // A saved note takes the font at once; a new one gets Constants.font at insertRecord.
                if (!Constants.newnote) {
                    // Looks up the note id through Constants.listNote at Constants.noteListPos, so
                    // that position must point at the note open in the editor.
                    helper.updateFont(Constants.listNote.get(Constants.noteListPos).note_id, Constants.font, activity);
                }
                dismiss();
            }
        });
    }
}
