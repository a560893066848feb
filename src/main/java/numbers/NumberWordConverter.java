/*
 * Splits the absolute value into three-digit groups from the lowest up, names each group with
 * hundreds and adds the scale word; spellDigits names the characters one by one instead.
 */
package numbers;

/**
 * Turns digits into English words: numberToWords("42") gives "forty two", spellDigits("42") gives
 * "four two".
 */
public class NumberWordConverter {
    public static final String[] ONES = {"zero", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen"};
    public static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety"};
    public static final String[] GROUPS = {"", " thousand", " million", " billion"};

    public static String numberToWords(String number) {
        // Surrounding spaces are trimmed, and text that is not a number throws
        // NumberFormatException. GROUPS only reaches billion, so the magnitude must stay below
        // 10^12.
        long n = Long.parseLong(number.trim());
        if (n == 0) {
            return ONES[0];
        }
        String words = "";
        if (n < 0) {
            n = -n;
            words = "minus ";
        }
        String result = "";
        // Takes the lowest three digits on each pass and puts them in front and skips zero groups:
        // 1002003 gives "three", then "two thousand three", then "one million two thousand three".
        for (int group = 0; n > 0; group++, n /= 1000) {
            int part = (int) (n % 1000);
            if (part != 0) {
                result = hundreds(part) + GROUPS[group] + (result.isEmpty() ? "" : " " + result);
            }
        }
        return words + result;
    }

    /**
     * Names 0 to 999, for example 305 as "three hundred five" and 300 as "three hundred", with
     * nothing after the hundreds.
     */
    public static String hundreds(int n) {
        String s = "";
        if (n >= 100) {
            s = ONES[n / 100] + " hundred";
            n %= 100;
            if (n == 0) {
                return s;
            }
            s += " ";
        }
        if (n < 20) {
            return s + ONES[n];
        }
        return s + TENS[n / 10] + (n % 10 == 0 ? "" : " " + ONES[n % 10]);
    }

    /** Each digit as a word; other characters are kept. */
    public static String spellDigits(String number) {
        StringBuilder sb = new StringBuilder();
        for (char c : number.toCharArray()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Unicode digits such as Arabic-Indic ones also map to 0-9 through Character.digit;
            // "1-2" becomes "one - two".
            sb.append(Character.isDigit(c) ? ONES[Character.digit(c, 10)] : String.valueOf(c));
        }
        return sb.toString();
    }
}
