/*
 * Stores one boolean under the key "expand" in a private preferences file, and reads it back as
 * false when it is absent. The single editor is created once and reused, and each write commits
 * synchronously. clearData removes every key in that file.
 */
package th.co.zaltefen.aisapp.privilege.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefExpand {
    public static final String KEY_EXPAND = "expand";
    private static final String PREF_NAME = "pref_expand";
    Context context;
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public PrefExpand(Context c) {
        this.context = c;
        pref = c.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setExpand(boolean isExpand) {
        editor.putBoolean(KEY_EXPAND, isExpand);
        editor.commit();
    }
    public boolean getExpand() {
        return pref.getBoolean(KEY_EXPAND, false);
    }

    public void clearData() {
        editor.clear();
        editor.commit();
    }

}
