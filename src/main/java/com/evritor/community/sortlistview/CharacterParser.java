/*
 * Converts Chinese text to lowercase ASCII pinyin with an ICU transliterator, one character at a
 * time. It gives both the full spelling and the string of first letters. One shared instance holds
 * the transliterator, and getSpelling reuses getSpellingInitial.
 */
package com.evritor.community.sortlistview;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin (lower case, no tones), for sorting by first letter and searching
 * by spelling or initials. Characters that are not Chinese are kept as they are.
 */
public class CharacterParser {

    private static CharacterParser sInstance;

    /**
     * ICU chain: Han to Latin pinyin, accents stripped to ASCII, then lower case. android.icu
     * needs API level 24 or later.
     */
    private final Transliterator mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /** Pinyin of one character; the character itself when it has none. */
    private String convert(char c) {
        // Trim turns a space or other whitespace character into an empty string, which then adds
        // nothing to either result.
        return mTransliterator.transliterate(String.valueOf(c)).trim();
    }

    /** The whole spelling, e.g. "张三" gives "zhangsan"; null gives null. */
    public String getSpelling(String text) {
        return text == null ? null : getSpellingInitial(text)[0];
    }

    /** {spelling, initials}, e.g. "张三" gives {"zhangsan", "zs"}; null gives null. */
    public String[] getSpellingInitial(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder spelling = new StringBuilder();
        StringBuilder initial = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String py = convert(text.charAt(i));
            spelling.append(py);
            // An empty result adds no initial. For example, "张 三" gives {"zhangsan", "zs"}.
            if (py.length() > 0) {
                initial.append(py.charAt(0));
            }
        }
        return new String[]{spelling.toString(), initial.toString()};
    }
}
