package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.zenviren.fenrevio.utils.TextAttributes;

import java.util.Calendar;

public class ExpirationDateEditText extends EditText {

    public ExpirationDateEditText(Context context) {
        super(context);
    }

    public ExpirationDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextAttributes.apply(this, attrs);
    }

    public ExpirationDateEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TextAttributes.apply(this, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keyCodeNum = keyCode;
        String currentText = getText().toString();
        int textSize = currentText.length();

        // Two-digit year. For example, a year ending in 47 gives 47.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100;

        // Block keys that can't follow a leading 0 or 1 of the month
        if (textSize == 1
                && currentText.equals("0")
                && ((keyCodeNum == KeyEvent.KEYCODE_0) || (keyCodeNum == KeyEvent.KEYCODE_SLASH) || (keyCodeNum == KeyEvent.KEYCODE_BACKSLASH))) {
            return true;
        } else if (textSize == 1
                && currentText.equals("1")
                && ((keyCodeNum != KeyEvent.KEYCODE_SLASH) && (keyCodeNum != KeyEvent.KEYCODE_BACKSLASH) && (keyCodeNum != KeyEvent.KEYCODE_DEL) && (keyCodeNum > 9))) {
            return true;
        } else if (textSize == 3) { // Allow only the current or a later decade as the first digit of the year
            if (keyCodeNum < KeyEvent.KEYCODE_0 || keyCodeNum > KeyEvent.KEYCODE_9
                    || keyCodeNum - KeyEvent.KEYCODE_0 >= currentYear / 10) {
                super.onKeyDown(keyCode, event);
            }
        } else if (textSize == 4) { // last digit of the year
            if (keyCodeNum >= KeyEvent.KEYCODE_0 && keyCodeNum <= KeyEvent.KEYCODE_9
                    && currentText.charAt(textSize - 1) - '0' == currentYear / 10) { // If the first digit of the year is the current decade
                // Append the pressed number to the end and see if it is this year or later
                if (Integer.parseInt(currentText.substring(textSize - 1)) * 10 + (keyCodeNum - KeyEvent.KEYCODE_0) >= currentYear) {
                    super.onKeyDown(keyCode, event);
                }
            } else { // A later decade accepts all digits; keys that are no digit (delete, back) are passed on
                super.onKeyDown(keyCode, event);
            }
        } else {
            // If the text size is not 3 or 4, then any key is passed on
            super.onKeyDown(keyCode, event);
        }

        return true;
    }

}
