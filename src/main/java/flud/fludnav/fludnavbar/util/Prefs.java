/*
 * Persists the navigation bar's settings as getter and setter pairs for the left, right and bottom
 * views, plus global flags, in the app's private SharedPreferences file named after the package.
 * Every accessor shares one static SharedPreferences field. Only getSharedPreferences fills it,
 * and the three *ViewDefaults methods call it too, so one of these must run before any accessor
 * that takes no Context. Each setter writes one key with apply(), and the matching getter reads
 * that key, falling back to a public static default field when the key was never written.
 * Per-screen selections append the screen number to the key.
 */
package flud.fludnav.fludnavbar.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import flud.fludnav.fludnavbar.R;

public class Prefs {
    /**
     * Shared handle used by every accessor that takes no Context. It stays null until
     * getSharedPreferences runs, and calling such an accessor before then throws
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    public static String ACCESSIBILITY_SETTINGS = "ACCESSIBILITY_SETTINGS";
    public static boolean ACCESSIBILITY_SETTINGS_VALUE = false;
    /**
     * Stores the handle for the preferences file named after the package in the shared field and
     * returns that file's preferences, so later calls without a Context read and write the same
     * file as this one.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
    /**
     * Returns ACCESSIBILITY_SETTINGS_VALUE (false) until setAccessibilityOpen has written the key.
     */
    public static boolean getAccessibilityOpen()
    {
        return preferences.getBoolean(ACCESSIBILITY_SETTINGS,ACCESSIBILITY_SETTINGS_VALUE);
    }
    public static void setAccessibilityOpen(boolean isOpen)
    {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        preferences.edit().putBoolean(ACCESSIBILITY_SETTINGS, isOpen).apply();
    }

    //Default handling

    //Left View
    public static void setLeftViewDefaults(String action,String isActionEnable,Context context)
    {
        // Stores the value as a String under whatever key the caller passes, refreshing the shared
        // handle first so this works before any other accessor. getLeftViewDefaults reads back
        // only the peak size and swipe keys; any other key written here comes back as "false".
        getSharedPreferences(context).edit().putString(action,isActionEnable).apply();
    }

    /**
     * Returns a String, never parsed here, for three known keys, each with its own fallback, and
     * the literal "false" for any other action without touching storage. The key is matched
     * ignoring case, but the stored value is looked up with the caller's spelling. action must be
     * non-null because equalsIgnoreCase is called on it.
     */
    public static String getLeftViewDefaults(String action,Context context)
    {
        String value;
        // Called only for its side effect of setting the shared field; the branches below read
        // that field, not the returned object.
        getSharedPreferences(context);

        if(action.equalsIgnoreCase(LEFT_VIEW_PEAK_SIZE))
        {
            // The peak-size default is the _20sdp dimension resource in pixels as a float, turned
            // into text, e.g. a dimension of 40 px gives "40.0". Callers must parse it as a float
            // string, not an int.
            value = preferences.getString(action,String.valueOf(context.getResources().getDimension(R.dimen._20sdp)));
        }
        else if(action.equalsIgnoreCase(LEFT_SWIPE_UP_ACTION))
        {
            // Swipe actions default to "0", the text form of the int 0.
            value = preferences.getString(action, String.valueOf(0));
        }
        else if(action.equalsIgnoreCase(LEFT_SWIPE_DOWN_ACTION))
        {
            value = preferences.getString(action, String.valueOf(0));
        }
        else
        {
            value = "false";
        }


        return value;
    }

    //Right View
    public static void setRightViewDefaults(String action,String isActionEnable,Context context)
    {
        // Same storage rule as the left view: any key is written as a String, but
        // getRightViewDefaults reads back only the three Right_ keys.
        getSharedPreferences(context).edit().putString(action,isActionEnable).apply();
    }

    /**
     * Works like getLeftViewDefaults, but compares against the Right_ keys, which hold mixed-case
     * strings.
     */
    public static String getRightViewDefaults(String action,Context context)
    {
        String value;
        getSharedPreferences(context);

        if(action.equalsIgnoreCase(RIGHT_VIEW_PEAK_SIZE))
        {
            value = preferences.getString(action,String.valueOf(context.getResources().getDimension(R.dimen._20sdp)));
        }
        else if(action.equalsIgnoreCase(RIGHT_SWIPE_UP_ACTION))
        {
            value = preferences.getString(action, String.valueOf(0));
        }
        else if(action.equalsIgnoreCase(RIGHT_SWIPE_DOWN_ACTION))
        {
            value = preferences.getString(action,String.valueOf(0));
        }
        else
        {
            value = "false";
        }


        return value;
    }

    //Bottom View
    public static void setBottomViewDefaults(String action,String isActionEnable,Context context)
    {
        // Same storage rule as the other views: only the three BOTTOM_ keys are read back by
        // getBottomViewDefaults.
        getSharedPreferences(context).edit().putString(action,isActionEnable).apply();
    }

    /**
     * Works like getLeftViewDefaults with the BOTTOM_ keys: peak size falls back to the _20sdp
     * pixel size, swipes to "0", and anything else to "false".
     */
    public static String getBottomViewDefaults(String action,Context context)
    {
        String value;
        getSharedPreferences(context);
        if(action.equalsIgnoreCase(BOTTOM_VIEW_PEAK_SIZE))
        {
            value = preferences.getString(action, String.valueOf(context.getResources().getDimension(R.dimen._20sdp)));
        }
        else if(action.equalsIgnoreCase(BOTTOM_SWIPE_UP_ACTION))
        {
            value = preferences.getString(action,String.valueOf(0));
        }
        else if(action.equalsIgnoreCase(BOTTOM_SWIPE_DOWN_ACTION))
        {
            value = preferences.getString(action,String.valueOf(0));
        }
        else
        {
            value = "false";
        }


        return value;
    }


    public static String LEFT_MAIN_ACTION_SELECTION = "LEFT_MAIN_ACTION_SELECTION";
    public static int LEFT_MAIN_ACTION_SELECTION_DEFAULT_VAL = 0;
    /**
     * Each screen gets its own key by appending the screen number, e.g. screen 2 stores its index
     * under "LEFT_MAIN_ACTION_SELECTION2". A screen never written reads as 0.
     */
    public static void setMainActionSelection(int index,int screenNumber)
    {
        preferences.edit().putInt(Prefs.LEFT_MAIN_ACTION_SELECTION+screenNumber, index).apply();
    }

    public static int getMainActionSelection(int screenNumber)
    {
        return preferences.getInt(LEFT_MAIN_ACTION_SELECTION+screenNumber, LEFT_MAIN_ACTION_SELECTION_DEFAULT_VAL);
    }

    public static String LEFT_SECONDARY_ACTION_SELECTION = "LEFT_SECONDARY_ACTION_SELECTION";
    public static int LEFT_SECONDARY_ACTION_SELECTION_DEFAULT_VAL = 0;
    public static void setSecondaryActionSelection(int index,int screenNumber)
    {
        // Uses the same suffix scheme as the main selection but a separate prefix, so main and
        // secondary indexes for one screen never collide.
        preferences.edit().putInt(LEFT_SECONDARY_ACTION_SELECTION+screenNumber, index).apply();
    }

    public static int getSecondaryActionSelection(int screenNumber)
    {
        return preferences.getInt(LEFT_SECONDARY_ACTION_SELECTION+screenNumber, LEFT_SECONDARY_ACTION_SELECTION_DEFAULT_VAL);
    }


    public static String LEFT_VIEW_COLOR = "LEFT_VIEW_COLOR";
    /**
     * Color.BLACK is an opaque ARGB int, returned until a color is saved.
     */
    public static int LEFT_VIEW_COLOR_DEFAULT_VAL = Color.BLACK;
    static public void setLeftViewColor(int newColor) {
        preferences.edit().putInt(Prefs.LEFT_VIEW_COLOR, newColor).apply();
    }

    static public int getLeftViewColor(){
        return preferences.getInt(Prefs.LEFT_VIEW_COLOR, LEFT_VIEW_COLOR_DEFAULT_VAL);
    }


    public static String LEFT_TRIGGER_SIZE = "LEFT_TRIGGER_SIZE";
    /**
     * Has no initializer, so Java sets it to 0, and getLeftViewTriggerSize returns 0 until a size
     * is stored.
     */
    public static int LEFT_TRIGGER_SIZE_VALUE;
    static public void setLeftViewTriggerSize(int newWidth) {
        preferences.edit().putInt(Prefs.LEFT_TRIGGER_SIZE, newWidth).apply();
    }

    static public int getLeftViewTriggerSize(){
        return preferences.getInt(Prefs.LEFT_TRIGGER_SIZE, LEFT_TRIGGER_SIZE_VALUE);
    }

    public static String LEFT_VIEW_PEAK_SIZE = "LEFT_VIEW_PEAK_SIZE";
    public static String LEFT_VIEW_PEAK_SIZE_VALUE;


    public static String LEFT_VIEW_PARTITIONS = "LEFT_VIEW_PARTITIONS";
    /**
     * Reads as 1 when unset.
     */
    public static int LEFT_VIEW_PARTITIONS_VALUE = 1;
    static public void setLeftViewPartitions(int partitions) {
        preferences.edit().putInt(Prefs.LEFT_VIEW_PARTITIONS, partitions).apply();
    }

    static public int getLeftViewPartitions(){
        return preferences.getInt(Prefs.LEFT_VIEW_PARTITIONS, LEFT_VIEW_PARTITIONS_VALUE);
    }


    /**
     * These two strings, with LEFT_VIEW_PEAK_SIZE, are the only keys getLeftViewDefaults reads
     * from storage.
     */
    public static String LEFT_SWIPE_UP_ACTION = "LEFT_SWIPE_UP_ACTION";
    public static String LEFT_SWIPE_DOWN_ACTION = "LEFT_SWIPE_DOWN_ACTION";


//Right View

    public static String RIGHT_MAIN_ACTION_SELECTION = "Right_MAIN_ACTION_SELECTION";
    /**
     * The right-view keys begin with "Right_" in mixed case. SharedPreferences keys are
     * case-sensitive, so changing these strings would leave previously saved right-view settings
     * unread.
     */
    public static int RIGHT_MAIN_ACTION_SELECTION_DEFAULT_VAL = 0;
    public static void setRightMainActionSelection(int index,int screenNumber)
    {
        // Appends the screen number as the left view does, e.g. "Right_MAIN_ACTION_SELECTION0" for
        // screen 0.
        preferences.edit().putInt(Prefs.RIGHT_MAIN_ACTION_SELECTION+screenNumber, index).apply();
    }

    public static int getRightMainActionSelection(int screenNumber)
    {
        return preferences.getInt(RIGHT_MAIN_ACTION_SELECTION+screenNumber,RIGHT_MAIN_ACTION_SELECTION_DEFAULT_VAL);
    }

    public static String RIGHT_SECONDARY_ACTION_SELECTION = "Right_SECONDARY_ACTION_SELECTION";
    public static int RIGHT_SECONDARY_ACTION_SELECTION_DEFAULT_VAL = 0;
    public static void setRightSecondaryActionSelection(int index,int screenNumber)
    {
        preferences.edit().putInt(RIGHT_SECONDARY_ACTION_SELECTION+screenNumber, index).apply();
    }

    public static int getRightSecondaryActionSelection(int screenNumber)
    {
        return preferences.getInt(RIGHT_SECONDARY_ACTION_SELECTION+screenNumber, RIGHT_SECONDARY_ACTION_SELECTION_DEFAULT_VAL);
    }

    public static String RIGHT_VIEW_COLOR = "Right_VIEW_COLOR";
    public static int RIGHT_VIEW_COLOR_DEFAULT_VAL = Color.BLACK;
    static public void setRightViewColor(int newColor) {
        preferences.edit().putInt(Prefs.RIGHT_VIEW_COLOR, newColor).apply();
    }

    static public int getRightViewColor(){
        return preferences.getInt(Prefs.RIGHT_VIEW_COLOR, RIGHT_VIEW_COLOR_DEFAULT_VAL);
    }

    public static String RIGHT_TRIGGER_SIZE = "Right_TRIGGER_SIZE";
    /**
     * Defaults to 0 because it has no initializer.
     */
    public static int RIGHT_TRIGGER_SIZE_VALUE;
    static public void setRightViewTriggerSize(int newWidth) {
        preferences.edit().putInt(Prefs.RIGHT_TRIGGER_SIZE, newWidth).apply();
    }

    static public int getRightViewTriggerSize(){
        return preferences.getInt(Prefs.RIGHT_TRIGGER_SIZE, RIGHT_TRIGGER_SIZE_VALUE);
    }

    public static String RIGHT_VIEW_PEAK_SIZE = "Right_VIEW_PEAK_SIZE";
    public static String RIGHT_VIEW_PEAK_SIZE_VALUE;


    public static String RIGHT_VIEW_PARTITIONS = "Right_VIEW_PARTITIONS";
    /**
     * Reads as 1 when unset, as on the left.
     */
    public static int RIGHT_VIEW_PARTITIONS_VALUE = 1;
    static public void setRightViewPartitions(int partitions) {
        preferences.edit().putInt(Prefs.RIGHT_VIEW_PARTITIONS, partitions).apply();
    }

    static public int getRightViewPartitions(){
        return preferences.getInt(Prefs.RIGHT_VIEW_PARTITIONS, RIGHT_VIEW_PARTITIONS_VALUE);
    }

    /**
     * getRightViewDefaults compares the action against these two strings.
     */
    public static String RIGHT_SWIPE_UP_ACTION = "Right_SWIPE_UP_ACTION";
    public static String RIGHT_SWIPE_DOWN_ACTION = "Right_SWIPE_DOWN_ACTION";




    //Bottom View
    public static String BOTTOM_MAIN_ACTION_SELECTION = "BOTTOM_MAIN_ACTION_SELECTION";
    public static int BOTTOM_MAIN_ACTION_SELECTION_DEFAULT_VAL = 0;
    public static void setBottomMainActionSelection(int index,int screenNumber)
    {
        // Appends the screen number, e.g. "BOTTOM_MAIN_ACTION_SELECTION1" for screen 1.
        preferences.edit().putInt(Prefs.BOTTOM_MAIN_ACTION_SELECTION+screenNumber, index).apply();
    }

    public static int getBottomMainActionSelection(int screenNumber)
    {
        return preferences.getInt(BOTTOM_MAIN_ACTION_SELECTION+screenNumber, BOTTOM_MAIN_ACTION_SELECTION_DEFAULT_VAL);
    }

    public static String BOTTOM_SECONDARY_ACTION_SELECTION = "BOTTOM_SECONDARY_ACTION_SELECTION";
    public static int BOTTOM_SECONDARY_ACTION_SELECTION_DEFAULT_VAL = 0;
    public static void setBottomSecondaryActionSelection(int index,int screenNumber)
    {
        preferences.edit().putInt(Prefs.BOTTOM_SECONDARY_ACTION_SELECTION+screenNumber, index).apply();
    }

    public static int getBottomSecondaryActionSelection(int screenNumber)
    {
        return preferences.getInt(BOTTOM_SECONDARY_ACTION_SELECTION+screenNumber, BOTTOM_SECONDARY_ACTION_SELECTION_DEFAULT_VAL);
    }

    public static String BOTTOM_VIEW_COLOR = "BOTTOM_VIEW_COLOR";
    public static int BOTTOM_VIEW_COLOR_DEFAULT_VAL = Color.BLACK;
    static public void setBottomViewColor(int newColor) {
        preferences.edit().putInt(Prefs.BOTTOM_VIEW_COLOR, newColor).apply();
    }

    static public int getBottomViewColor(){
        return preferences.getInt(Prefs.BOTTOM_VIEW_COLOR, BOTTOM_VIEW_COLOR_DEFAULT_VAL);
    }

    public static String BOTTOM_TRIGGER_SIZE = "BOTTOM_TRIGGER_SIZE";
    /**
     * Defaults to 0 because it has no initializer.
     */
    public static int BOTTOM_TRIGGER_SIZE_VALUE;
    static public void setBottomViewTriggerSize(int newWidth) {
        preferences.edit().putInt(Prefs.BOTTOM_TRIGGER_SIZE, newWidth).apply();
    }

    static public int getBottomViewTriggerSize(){
        return preferences.getInt(Prefs.BOTTOM_TRIGGER_SIZE, BOTTOM_TRIGGER_SIZE_VALUE);
    }

    public static String BOTTOM_VIEW_PEAK_SIZE = "BOTTOM_VIEW_PEAK_SIZE";
    public static String BOTTOM_VIEW_PEAK_SIZE_VALUE;


    public static String BOTTOM_VIEW_PARTITIONS = "BOTTOM_VIEW_PARTITIONS";
    /**
     * Reads as 1 when unset.
     */
    public static int BOTTOM_VIEW_PARTITIONS_VALUE = 1;
    static public void setBottomViewPartitions(int partitions) {
        preferences.edit().putInt(Prefs.BOTTOM_VIEW_PARTITIONS, partitions).apply();
    }

    static public int getBottomViewPartitions(){
        return preferences.getInt(Prefs.BOTTOM_VIEW_PARTITIONS, BOTTOM_VIEW_PARTITIONS_VALUE);
    }

    /**
     * getBottomViewDefaults compares the action against these two strings.
     */
    public static String BOTTOM_SWIPE_UP_ACTION = "BOTTOM_SWIPE_UP_ACTION";
    public static String BOTTOM_SWIPE_DOWN_ACTION = "BOTTOM_SWIPE_DOWN_ACTION";



    public static String VIBRATION_DURATION = "VIBRATION_DURATION";
    /**
     * The duration is stored as a float even though the setter takes an int and this default is an
     * int.
     */
    public static int VIBRATION_DURATION_VALUE = 100;
    static public void setVibration(int duration) {
        // putFloat widens the int, e.g. 150 is saved as 150.0f. Reading this key with getInt
        // instead would throw ClassCastException, because SharedPreferences checks the stored
        // type.
        preferences.edit().putFloat(Prefs.VIBRATION_DURATION, duration).apply();
    }

    static public float getVibration(){
        // Returns 100.0f until a duration is saved.
        return preferences.getFloat(Prefs.VIBRATION_DURATION, VIBRATION_DURATION_VALUE);
    }

    public static String IS_SOUND = "IS_SOUND";
    /**
     * Sound reads as off until setSound writes true.
     */
    public static boolean IS_SOUND_VALUE = false;
    static public void setSound(boolean value) {
        preferences.edit().putBoolean(Prefs.IS_SOUND, value).apply();
    }

    static public boolean getSound(){
        return preferences.getBoolean(Prefs.IS_SOUND, IS_SOUND_VALUE);
    }




    /*Help*/
    public static String HELP_FIRST_TIME = "HELP_FIRST_TIME";
    /**
     * getFirstTime returns true until setFirstTime has stored false.
     */
    public static boolean HELP_FIRST_TIME_VALUE = true;

    public static String LEFT_VIEW_ENABLE = "LEFT_VIEW_ENABLE";
    /**
     * Each view-enable key reads as true until its setter stores false, so all three views start
     * enabled.
     */
    public static boolean IS_LEFT_VIEW_ENABLE_VALUE = true;
    public static String RIGHT_VIEW_ENABLE = "RIGHT_VIEW_ENABLE";
    public static boolean IS_RIGHT_VIEW_ENABLE_VALUE = true;
    public static String BOTTOM_VIEW_ENABLE = "BOTTOM_VIEW_ENABLE";
    public static boolean IS_BOTTOM_VIEW_ENABLE_VALUE = true;



    public static String MAIN_VIEW_ENABLE = "MAIN_VIEW_ENABLE";
    /**
     * The main-view flag also starts as true.
     */
    public static boolean MAIN_VIEW_ENABLE_VALUE = true;


    public static void setMainViewEnable(boolean value) {
        preferences.edit().putBoolean(Prefs.MAIN_VIEW_ENABLE, value).apply();
    }

    /**
     * Reads MAIN_VIEW_ENABLE, falling back to true.
     */
    public static boolean getMainViewEnableorNot(){
        return preferences.getBoolean(Prefs.MAIN_VIEW_ENABLE, MAIN_VIEW_ENABLE_VALUE);
    }

    public static void setLeftViewEnable(boolean value) {
        preferences.edit().putBoolean(Prefs.LEFT_VIEW_ENABLE, value).apply();
    }

    /**
     * Reads LEFT_VIEW_ENABLE, falling back to IS_LEFT_VIEW_ENABLE_VALUE (true).
     */
    public static boolean getLeftViewEnableorNot(){
        return preferences.getBoolean(Prefs.LEFT_VIEW_ENABLE, IS_LEFT_VIEW_ENABLE_VALUE);
    }

    public static void setRightViewEnable(boolean value) {
        preferences.edit().putBoolean(Prefs.RIGHT_VIEW_ENABLE, value).apply();
    }
    public static boolean getRightViewEnableorNot(){
        // Reads RIGHT_VIEW_ENABLE, falling back to IS_RIGHT_VIEW_ENABLE_VALUE (true).
        return preferences.getBoolean(Prefs.RIGHT_VIEW_ENABLE, IS_RIGHT_VIEW_ENABLE_VALUE);
    }

    public static void setBottomViewEnable(boolean value) {
        preferences.edit().putBoolean(Prefs.BOTTOM_VIEW_ENABLE, value).apply();
    }

    public static boolean getBottomViewEnableorNot(){
        // Reads BOTTOM_VIEW_ENABLE, falling back to IS_BOTTOM_VIEW_ENABLE_VALUE (true).
        return preferences.getBoolean(Prefs.BOTTOM_VIEW_ENABLE, IS_BOTTOM_VIEW_ENABLE_VALUE);
    }


    static public boolean getFirstTime(){
        // Like every accessor without a Context, this needs getSharedPreferences to have run
        // first.
        return preferences.getBoolean(Prefs.HELP_FIRST_TIME, HELP_FIRST_TIME_VALUE);
    }

    public static void setFirstTime(boolean value) {
        preferences.edit().putBoolean(Prefs.HELP_FIRST_TIME, value).apply();
    }

}
