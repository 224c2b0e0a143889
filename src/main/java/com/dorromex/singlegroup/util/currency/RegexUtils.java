package com.dorromex.singlegroup.util.currency;

/** Checks of mainland resident identity card numbers. */
public class RegexUtils {

    private static final String DATE = "((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /** First generation: 6-digit area, yyMMdd birth date, 3-digit sequence. */
    public static boolean isIDCard15(String input) {
        return input != null && input.matches("[1-9]\\d{7}" + DATE + "\\d{3}");
    }

    /** Second generation: 6-digit area, yyyyMMdd birth date, 3-digit sequence and the ISO 7064 check code. */
    public static boolean isIDCard18(String input) {
        if (input == null || !input.matches("[1-9]\\d{5}(18|19|20)\\d{2}" + DATE + "\\d{3}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (input.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(input.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
