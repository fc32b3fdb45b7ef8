/*
 * Leaves beforeTextChanged and onTextChanged empty, so subclasses implement only afterTextChanged,
 * which runs once the edit has been applied.
 */
package com.evritor.community.individuation.ehouse.house;

import android.text.TextWatcher;

/**
 * A TextWatcher for the identity forms, which only act once a field's text has changed.
 */
abstract class AfterTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }
}
