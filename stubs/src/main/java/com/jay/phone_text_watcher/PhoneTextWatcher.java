// Stand-in for PhoneTextWatcher (com.jay.phone_text_watcher, not on Maven Central): formats a
// mainland mobile number as it is typed into 3-4-4 groups ("138 1234 5678"), keeping digits only
// and at most 11 of them.
package com.jay.phone_text_watcher;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoneTextWatcher implements TextWatcher {
    private boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length() && sb.length() < 11; i++) {
            if (Character.isDigit(s.charAt(i))) sb.append(s.charAt(i));
        }
        if (sb.length() > 3) sb.insert(3, ' ');
        if (sb.length() > 8) sb.insert(8, ' ');
        if (!sb.toString().contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), sb);
            formatting = false;
        }
    }
}
