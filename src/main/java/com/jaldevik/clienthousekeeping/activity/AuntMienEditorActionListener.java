/*
 * Runs a search when the keyboard's search action fires on the aunt search field: it hides the
 * keyboard, searches the trimmed text and then records the search in the history.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.request.KeyboardUtil;

final class AuntMienEditorActionListener implements
        TextView.OnEditorActionListener {

    private final AuntMienActivity activity;

    AuntMienEditorActionListener(AuntMienActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId,
            KeyEvent event) {
        // Any other IME action returns false, so the event is not consumed here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(activity, activity.searchEdit);

            // Trimming strips surrounding spaces, so "  cook " is searched as "cook".
            String keyword = activity.searchEdit.getText().toString()
                    .trim();
            AuntMienActivity.search(activity, keyword);

            // History is saved from activity.keyword, which search has set from the trimmed input.
            AuntMienActivity.addSearchHistory(activity, activity.keyword);
            // Returning true consumes the search action.
            return true;
        }
        return false;
    }

}
