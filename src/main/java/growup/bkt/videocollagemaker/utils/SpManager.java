/*
 * Static wrapper around one private SharedPreferences file that stores the language choice,
 * first-run and rating flags, a status switch, and a password with its question and answer.
 * initializingSharedPreference must be called before any getter or setter, because all of them
 * read the static sharedPreferences field and throw NullPointerException while it is null. Each
 * getter supplies its own default for a missing key. Each setter opens a fresh editor and calls
 * apply, which updates the in-memory values at once and writes them to disk in the background.
 */
package growup.bkt.videocollagemaker.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpManager {

    /**
     * The key constants are public static but not final; reassigning one makes later calls read
     * and write under a different key, leaving the old value unreachable.
     */
    public static String ANSWER = "answer";
    public static String QUESTION = "question";
    public static String PASSWORD = "password";
    public static String IS_STATUS_ENABLE = "isStatusEnable";
    static SharedPreferences sharedPreferences;
    static SharedPreferences.Editor myEdit;
    public static String LANGUAGE_CODE = "language_code";
    public static String LANGUAGE_CODE_SNIP = "language_code_snip";
    public static String LANGUAGE_SELECTED = "language_selected";
    public static String LANGUAGE_NAME_SNIP = "language_name_snip";
    public static String LANGUAGE_NAME = "language_name";
    public static String IS_FIRST_TIME_ADD_DATA = "is_first_time_add_data";
    public static String IS_FIRST_TIME_RATTING = "is_first_time_ratting";
    public static String IS_FIRST_TIME = "is_first_time";
    public static String IS_FIRST_INTRO = "is_first_intro";
    public static String isSRatePopupMC = "isSRatePopupMC";
    public static String Rate_Which = "Rate_Which";
    public static String lastTimeIsAppOpen = "lastTimeIsAppOpen";

    public static void initializingSharedPreference(Context context) {
        // Each call opens the same named file in MODE_PRIVATE, so calling it again only refreshes
        // the two static references.
        sharedPreferences = context.getSharedPreferences("MySharedPref123",
                Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
    }


    /**
     * Falls back to "en" until a code has been stored.
     */
    public static String getLanguageCode() {
        return sharedPreferences.getString(LANGUAGE_CODE, "en");
    }

    public static void setLanguageCode(String language_code) {
        sharedPreferences.edit().putString(LANGUAGE_CODE, language_code).apply();
    }

    public static String getLanguageCodeSnip() {
        return sharedPreferences.getString(LANGUAGE_CODE_SNIP, "en");
    }

    public static void setLanguageCodeSnip(String language_code_snip) {
        sharedPreferences.edit().putString(LANGUAGE_CODE_SNIP, language_code_snip).apply();
    }

    /**
     * Reports false until setLanguageSelected(true) has been called.
     */
    public static boolean getLanguageSelected() {
        return sharedPreferences.getBoolean(LANGUAGE_SELECTED, false);
    }

    public static void setLanguageSelected(boolean language_selected) {
        sharedPreferences.edit().putBoolean(LANGUAGE_SELECTED, language_selected).apply();
    }

    /**
     * Defaults to "English", matching the "en" default of the code getters.
     */
    public static String getLanguageNameSnip() {
        return sharedPreferences.getString(LANGUAGE_NAME_SNIP, "English");
    }

    public static void setLanguageNameSnip(String language_name_snip) {
        sharedPreferences.edit().putString(LANGUAGE_NAME_SNIP, language_name_snip).apply();
    }

    public static String IS_INDIAN = "is_indian";

    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean isIndian() {
        return sharedPreferences.getBoolean(IS_INDIAN, true);
    }

    public static void setIndian(boolean isIndian) {
        sharedPreferences.edit().putBoolean(IS_INDIAN, isIndian).apply();
    }

    public static void setIsRatePopupMC(int i) {
        sharedPreferences.edit().putInt(isSRatePopupMC, i).apply();
    }


    /**
     * This counter and Rate_Which both read as 0 until they are set.
     */
    public static int getIsRatePopupMC() {
        return sharedPreferences.getInt(isSRatePopupMC, 0);
    }


    public static void setRate_Which(int i) {
        sharedPreferences.edit().putInt(Rate_Which, i).apply();
    }

    public static int getRate_Which() {
        return sharedPreferences.getInt(Rate_Which, 0);
    }



    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean getLastTimeIsAppOpen() {
        return sharedPreferences.getBoolean(lastTimeIsAppOpen, true);
    }

    public static void setLastTimeIsAppOpen(boolean lastTimeIsAppOpens) {
        sharedPreferences.edit().putBoolean(lastTimeIsAppOpen, lastTimeIsAppOpens).apply();
    }

    /**
     * Each first-time flag defaults to true, so on a fresh install every check reports a first run
     * until its setter stores false.
     */
    public static boolean getIsFirstTime() {
        return sharedPreferences.getBoolean(IS_FIRST_TIME, true);
    }


    public static void setIsFirstTime(boolean is_first_time) {
        sharedPreferences.edit().putBoolean(IS_FIRST_TIME, is_first_time).apply();
    }


    public static boolean getIsFirstTimeIntro() {
        return sharedPreferences.getBoolean(IS_FIRST_INTRO, true);
    }


    public static void setIsFirstTimeIntro(boolean is_first_time_intro) {
        sharedPreferences.edit().putBoolean(IS_FIRST_INTRO, is_first_time_intro).apply();
    }


    public static boolean getIsFirstTimeAddData() {
        return sharedPreferences.getBoolean(IS_FIRST_TIME_ADD_DATA, true);
    }

    public static void setIsFirstTimeAddData(boolean is_first_time) {
        sharedPreferences.edit().putBoolean(IS_FIRST_TIME_ADD_DATA, is_first_time).apply();
    }


    public static boolean getIsFirstTimeRatting() {
        return sharedPreferences.getBoolean(IS_FIRST_TIME_RATTING, true);
    }

    public static void setIsFirstTimeRatting(boolean is_first_time_rattings) {
        sharedPreferences.edit().putBoolean(IS_FIRST_TIME_RATTING, is_first_time_rattings).apply();
    }




    /**
     * Returns the string "0" when no password has been stored, so callers cannot tell that default
     * apart from a stored "0".
     */
    public static String getPassword() {
        return sharedPreferences.getString(PASSWORD, "0");
    }

    public static void setPassword(String password) {
        sharedPreferences.edit().putString(PASSWORD, password).apply();
    }

    /**
     * Question and answer share the same empty default when unset.
     */
    public static String getQuestion() {
        return sharedPreferences.getString(QUESTION, "");
    }

    public static void setQuestion(String question) {
        sharedPreferences.edit().putString(QUESTION, question).apply();
    }

    public static String getAnswer() {
        return sharedPreferences.getString(ANSWER, "");
    }

    public static void setAnswer(String answer) {
        sharedPreferences.edit().putString(ANSWER, answer).apply();
    }

    /**
     * Defaults to false, unlike the first-time flags.
     */
    public static boolean getIsStatusEnable() {
        return sharedPreferences.getBoolean(IS_STATUS_ENABLE, false);
    }


    public static void setIsStatusEnable(boolean isStatusEnable) {
        sharedPreferences.edit().putBoolean(IS_STATUS_ENABLE, isStatusEnable).apply();
    }

}
