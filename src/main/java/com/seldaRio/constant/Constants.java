/*
 * Process-wide static state shared between screens: the current note lists, the selected font and
 * colour, rename and update flags, and the ad flags read by MyApp.
 */
package com.seldaRio.constant;

import android.graphics.Color;

import com.seldaRio.model.NoteModel;
import com.seldaRio.model.RemindModel;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    public static ArrayList<NoteModel> noteList;
    /**
     * This cast reads MyApp.context when the class first loads, so it is null if Constants is
     * touched before MyApp.onCreate has run.
     */
    public static MyApp myApp= (MyApp) MyApp.context;
    public static List<NoteModel> listNote;
    public static List<RemindModel> listReminder;
    public static int font,txtcolor=Color.BLACK,noteListPos;
    public static boolean rename;
    public static String renameText;
    public static int count=0,update_id;
    /**
     * Fixed-size arrays: writing past index 999 here, or 99 in files, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] show = new String[1000];
    public static boolean newnote = true;
    /**
     * FontStyle uses a list index as a font slot, passing that entry as an asset path.
     */
    public static String[] files = new String[100];
    public static boolean isFb;
    public static int adManager = 0;
    public static boolean fbFlag= true;

}
