package com.dorromex.singlegroup.ui.mine.pay;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount of money typed in its field: digits and one point, at most two decimals, and
 * "0." in front of a leading point.
 */
public class MoneyTextWatcher implements TextWatcher {

    public MoneyTextWatcher(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf('.');
        if (point == 0) {
            s.insert(0, "0");
        } else if (point > 0 && text.length() - point > 3) {
            s.delete(point + 3, text.length());
        }
    }
}
