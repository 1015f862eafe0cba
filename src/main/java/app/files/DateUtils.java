/*
 * Static date and time helpers for text fields. showDatePicker and showTimePicker open dialogs
 * preset from a timestamp or from the field's "HH:mm" text, and hand the picked value to
 * DatePickerListener or TimePickerListener, which write it back into the field. The other methods
 * convert between yyyy-MM-dd strings, the "dd MMMM yyyy" display text and epoch milliseconds. All
 * of them share one Indonesian locale and mostly signal bad input with null, the input itself, -1
 * or 0.
 */
package app.files;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static void showDatePicker(Context context, EditText text, long currentDate){
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the day of currentDate in the device's time zone. The listener has
        // restrictFuture off, so any picked date is written back.
        calendar.setTimeInMillis(currentDate);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog dialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerListener(text, context), year, month, day);
        dialog.show();
    }

    public static String convertDateFormat(String s, String newPattern) {
        String currentPattern = "yyyy-MM-dd";
        // currentPattern is a non-empty constant, so only a null or empty s or newPattern yields
        // null. Example: "2020-01-23" with pattern "dd MMM yyyy" gives "23 Jan 2020".
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(currentPattern) || TextUtils.isEmpty(newPattern)){
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(currentPattern, indonesianLocale);
        try {
            Date d = format.parse(s);
            SimpleDateFormat f2 = new SimpleDateFormat(newPattern, indonesianLocale);
            String f3 = f2.format(d);
            return f3;
        } catch (ParseException e) {
            // Text that cannot be parsed comes back unchanged rather than as null. parse reads
            // only a leading date, so "2020-01-23T10:00" still converts.
            return s;
        }
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        try {
            String datetime;
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, indonesianLocale);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            datetime = sdf.format(calendar.getTime());
            return datetime;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Reads one part of an "HH:mm" string; a leading zero is dropped before parsing, so "08" gives
     * 8. Empty or non-numeric text gives -1, and callers treat any negative value as "keep the
     * default".
     */
    public static int parseIntSafe(String time){
        if(TextUtils.isEmpty(time)){
            return -1;
        }
        try {
            if (time.length() > 1) {
                if (time.substring(0, 1).equals("0")) {
                    return Integer.parseInt(time.substring(1));
                } else {
                    return Integer.parseInt(time);
                }
            } else {
                return Integer.parseInt(time);
            }
        } catch (Exception e) {
            return -1;
        }
    }
    /**
     * Inverse of the picker's display format: "23 Januari 2020" becomes local midnight of that day
     * in milliseconds. Unparseable text gives 0L.
     */
    public static Long parseDateToMillis(String date) {
        try {
            DateFormat format = new SimpleDateFormat("dd MMMM yyyy", indonesianLocale);
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static void showTimePicker(Context context, EditText text){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Starts from the current time, and each part of text such as "14:30" overrides hour and
        // minute separately, so "14:xx" keeps hour 14 and the current minute.
        CharSequence input = text.getText();
        if (!TextUtils.isEmpty(input)) {
            String time = input.toString();
            if (time.contains(":")) {
                // For "14:" split yields one element and comp[1] throws; hour is already set to
                // 14, so only the minute keeps its default.
                try {
                    String[] comp = time.split(":");
                    int hourTmp = DateUtils.parseIntSafe(comp[0]);
                    hour = hourTmp > -1 ? hourTmp : hour;
                    int minTmp = DateUtils.parseIntSafe(comp[1]);
                    min = minTmp > -1 ? minTmp : min;
                } catch (Exception e) {}
            }
        }
        // true selects 24-hour mode, matching the "HH:mm" text that TimePickerListener writes.
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(context, android.app.TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerListener(text), hour, min, true);
        dialog.show();
    }

    /**
     * Shared by every formatter here and by DatePickerListener, so parsing and formatting agree on
     * month names.
     */
    public static @SuppressLint("ConstantLocale") final Locale indonesianLocale;

    static {
        indonesianLocale = new Locale("id", "ID");
    }
}
