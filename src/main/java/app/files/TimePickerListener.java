/*
 * Writes the time picked in a TimePickerDialog into the bound field as zero-padded "HH:mm", the
 * form DateUtils.showTimePicker reads back when reopening the dialog.
 */
package app.files;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import app.text.StringUtils;

public final class TimePickerListener implements android.app.TimePickerDialog.OnTimeSetListener {
    public final TextView timeField;
    public TimePickerListener(EditText editText){
        this.timeField = editText;
    }
    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String hourS = StringUtils.appendInt("", hourOfDay);
        // When the number alone has one digit it is rebuilt with a "0" prefix, so hour 9 and
        // minute 5 give "09:05"; two-digit values are left as they are.
        if (hourS.length() == 1) {
            hourS = StringUtils.appendInt("0", hourOfDay);
        }
        String minuteS = StringUtils.appendInt("", minute);
        if (minuteS.length() == 1) {
            minuteS = StringUtils.appendInt("0", minute);
        }
        String result = StringUtils.concat(hourS, ":", minuteS);
        timeField.setText(result);
    }
}
