/*
 * Keeps punctuation out of a TopicEditText while a topic is being typed. Android runs filter on
 * every edit; with the filter enabled, an edit of one character or one starting with "[" is
 * checked whenever the field's text ends with "#" or the field reports a current topic string. An
 * edit holding any character of the pattern is then swapped for an empty string, so nothing is
 * inserted.
 */
package com.soldera.fatiantian.core.publish;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.soldera.fatiantian.view.topic.TopicEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {

    public static final int DEFAULT = -1;
    private final TopicEditText editText;
    /**
     * Only compared with DEFAULT, where -1 turns the filter off; no length is counted here.
     */
    private final int limitLength;

    public EditInputFilter(TopicEditText editText, int limitLength) {
        this.editText = editText;
        this.limitLength = limitLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (limitLength == DEFAULT) {
            return source;
        }
        // Other edits, such as a pasted "a!b", skip the check and are kept as they are.
        if (source.length() == 1 || source.toString().startsWith("[")) {
            if (editText.getText().toString().endsWith("#") || !TextUtils.isEmpty(editText.getCurrentTopicStr())) {
                Pattern p = Pattern.compile("[`~!@$%^&*()+\\-_\u00b7=|{}~':;',\\n\\r\\[\\].<>/?~\uff01@\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c'\u3002\uff0c\u3001\uff1f]");
                Matcher m = p.matcher(source.toString());
                // Example: after "#", typing "@" matches and is dropped, while typing "a" finds no
                // match and is kept; a pasted "[x]" is dropped too, because "[" is in the class.
                return m.find() ? "" : source;
            }
        } else {
            return source;
        }
        return source;
    }
}
