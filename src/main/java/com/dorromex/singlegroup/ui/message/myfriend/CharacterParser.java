/*
 * Turns a string into pinyin one char at a time, using pinyin4j and one shared output format set
 * up once. A char with several readings contributes only its first reading, and a char the library
 * cannot map is copied through unchanged.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音: each Chinese character becomes its pinyin (lower case, no tone), other characters stay.
 */
public class CharacterParser {

    /**
     * Eager singleton. The private constructor configures the format once, so every getSelling
     * call reuses the same case and tone settings.
     */
    private static final CharacterParser INSTANCE = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * A null input throws NullPointerException at toCharArray. An empty input returns an empty
     * string.
     */
    public String getSelling(String chs) {
        StringBuilder selling = new StringBuilder();
        for (char c : chs.toCharArray()) {
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // pinyin4j yields null for chars it does not map, such as Latin letters and
                // digits, and those are appended as is. For example, a Chinese char followed by
                // "a" gives that char's first reading followed by "a".
                selling.append(pinyin == null || pinyin.length == 0 ? String.valueOf(c) : pinyin[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error only this char falls back to itself; the rest of the string is
                // still converted.
                selling.append(c);
            }
        }
        return selling.toString();
    }
}
