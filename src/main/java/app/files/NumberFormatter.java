/*
 * Formats a numeric string with dots as thousand separators and a comma as the decimal separator,
 * keeping at most the requested number of fraction digits. It returns "0" whenever the input
 * cannot be formatted.
 */
package app.files;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatter {
    public static String formatDecimal (String amountInt, int decimal, Boolean isRounding) {
        String result = "0";
        try {
            char decimalSeparator = ',';
            char thousandSeparator = '.';

            Locale ownLocale = new Locale("id", "ID");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(ownLocale);
            symbols.setDecimalSeparator(decimalSeparator);
            symbols.setGroupingSeparator(thousandSeparator);

            String finalFormat = "###,###";
            // Each requested decimal adds an optional '#' digit. For example, decimal 2 gives the
            // pattern "###,###.##", and trailing zeros are dropped: "1234567.5" becomes
            // "1.234.567,5".
            if (decimal > 0) {
                StringBuilder newFormat = new StringBuilder();
                for (int aa = 0; aa < decimal; aa++) {
                    newFormat.append("#");
                }
                finalFormat += "." + newFormat;
            }

            DecimalFormat myFormatter = new DecimalFormat(finalFormat, symbols);
            // Without this call DecimalFormat rounds HALF_EVEN, so 1.125 at 2 decimals gives
            // "1,12"; with it the result is "1,13". A null isRounding fails on unboxing and the
            // result stays "0".
            if (isRounding) {
                myFormatter.setRoundingMode(RoundingMode.HALF_UP);
            }

            // Parsed with Double, so the input must use '.' as the decimal point: "1500.75" works.
            // "1.500,75" or null throws, and "0" is returned.
            String amountResult = myFormatter.format(Double.parseDouble(amountInt));
            result = amountResult + "";
        } catch (Exception e) {}

        return result;
    }
}
