/*
 * Plain data holder for a note: public mutable id, name, contain, style, colour and reminder
 * fields, set by one unvalidated constructor.
 */
package com.seldaRio.model;

public class NoteModel {

    public int note_id,text_style,text_color;
    public String note_name,note_contain;
    public String reminder;

    /**
     * The parameter order differs from the field declarations, because both strings come before
     * the two int codes.
     */
    public NoteModel(int note_id, String note_name, String note_contain,int text_style,int text_color, String reminder) {
        this.note_id = note_id;
        this.note_name = note_name;
        this.note_contain = note_contain;
        this.text_style = text_style;
        this.text_color = text_color;
        this.reminder = reminder;
    }
}
