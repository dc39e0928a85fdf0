package presenter;

import android.content.Context;

/**
 * Loads the logged-in employee's tips and SSG for the period holding a date ("yyyy-MM-dd").
 */
public interface TipsPresenter {
    void loadTips(Context context, String date);
}
