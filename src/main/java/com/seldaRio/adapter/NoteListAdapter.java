/*
 * Builds one row per note for a list of note names. getCount sizes the list from the list passed
 * to the constructor, but getView takes each name from Constants.listNote, so the two lists must
 * stay the same length and order. A bell icon shows only when the row's position has a stored date
 * in the "ShowIcon" preferences that is still in the future. The row's colours cycle through six
 * pairs, and the last row's background is transparent.
 */
package com.seldaRio.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaRio.R;
import com.seldaRio.constant.Constants;
import com.seldaRio.model.NoteModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NoteListAdapter extends BaseAdapter {
    Context context;
    List<NoteModel> listNote;


    public NoteListAdapter(Context context, List<NoteModel> listNote) {
        this.context = context;
        this.listNote = listNote;
    }

    @Override
    public int getCount() {
        return listNote.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers cannot fetch a NoteModel through the adapter
        // and must index the note list themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no view carries state
        // over from an earlier row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.note_list_item, parent, false);

        TextView noteName = itemView.findViewById(R.id.noteName);
        RelativeLayout layout = itemView.findViewById(R.id.relativeLayout);
        noteName.setText(Constants.listNote.get(position).note_name);
        ImageView remind = itemView.findViewById(R.id.remind);

        SharedPreferences sharedPreferences = context.getSharedPreferences("ShowIcon", Context.MODE_PRIVATE);
        // The key is built from the row position, not the note id, so the icon follows the slot:
        // deleting an earlier note shifts which note each stored date applies to. A missing key
        // falls back to the literal text "null".
        String savedDate = sharedPreferences.getString("Show_" + position, "null");

        if (savedDate.equals("null")) {
            remind.setVisibility(View.GONE);
        } else {

            // This pattern matches the text that Date.toString() produces, in English whatever the
            // device's language, so stored values must be written in that form.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
            try {
                Date date = sdf.parse(savedDate);
                // A positive result means the stored moment is later than now, so only reminders
                // still to come show the bell.
                if (date.compareTo(Calendar.getInstance().getTime()) > 0) {
                    Log.e("if", "if" + position + "    " + savedDate + position);
                    remind.setVisibility(View.VISIBLE);
                } else {
                    Log.e("else", "else" + position + "    " + savedDate + position);
                    remind.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                // If the stored text does not match the pattern, the icon keeps the visibility it
                // was inflated with.
                e.printStackTrace();
            }
        }


        // The remainder of dividing by six picks one of six drawable and colour pairs, e.g.
        // position 7 gives 7 % 6 = 1, so cell_bg2 with color3, the same as position 1.
        if (position % 6 == 0) {
            noteName.setBackground(context.getResources().getDrawable(R.drawable.cell_bg1));
            itemView.setBackgroundColor(context.getResources().getColor(R.color.color2));

        } else if (position % 6 == 1) {
            noteName.setBackground(context.getResources().getDrawable(R.drawable.cell_bg2));
            itemView.setBackgroundColor(context.getResources().getColor(R.color.color3));

        } else if (position % 6 == 2) {
            noteName.setBackground(context.getResources().getDrawable(R.drawable.cell_bg3));
            itemView.setBackgroundColor(context.getResources().getColor(R.color.color4));

        } else if (position % 6 == 3) {
            noteName.setBackground(context.getResources().getDrawable(R.drawable.cell_bg4));
            itemView.setBackgroundColor(context.getResources().getColor(R.color.color5));

        } else if (position % 6 == 4) {
            noteName.setBackground(context.getResources().getDrawable(R.drawable.cell_bg5));
            itemView.setBackgroundColor(context.getResources().getColor(R.color.color6));
        } else if (position % 6 == 5) {
            noteName.setBackground(context.getResources().getDrawable(R.drawable.cell_bg6));
            itemView.setBackgroundColor(context.getResources().getColor(R.color.color1));
        }

        // This runs after the colour cycle, so the last row's background colour from that cycle is
        // replaced by transparent, while its name keeps the cycled drawable.
        if ((position + 1) == listNote.size()) {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.trans));
        }


        return itemView;
    }
}
