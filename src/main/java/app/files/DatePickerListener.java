/*
 * Receives the date picked in a DatePickerDialog, builds a midnight Calendar for it and writes it
 * into the bound text field as day, full month name and year in the Indonesian locale. When
 * restrictFuture is set, a date later than now shows a toast instead of updating the field. The
 * only constructor sets that flag to false, so instances built here always take the unrestricted
 * branch.
 */
package app.files;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import app.resources4.StringResources;
import app.toast.ToastHelper;

import com.valdevel.core.ValdevelApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final TextView dateField;
    public final boolean restrictFuture;
    public final Context context;
    public DatePickerListener(EditText dateField, Context context){
        this.dateField = dateField;
        this.restrictFuture = false;
        this.context = context;
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Clears any earlier validation error so a fresh pick does not keep showing it.
        dateField.setError(null);
        Calendar cal = Calendar.getInstance();
        // The fields are set on a copy of the current time, so only hour, minute and second are
        // zeroed and milliseconds remain. month is zero-based as the picker supplies it, e.g. year
        // 2020, month 0, day 5 formats as "05 Januari 2020".
        cal.set(Calendar.DATE, dayOfMonth);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        String formatted = new SimpleDateFormat("dd MMMM yyyy", DateUtils.indonesianLocale).format(cal.getTime());
        if (restrictFuture) {
            Calendar calendarNow = Calendar.getInstance();
            calendarNow.set(Calendar.DATE, dayOfMonth);
            calendarNow.set(Calendar.MONTH, month);
            calendarNow.set(Calendar.YEAR, year);
            calendarNow.set(Calendar.HOUR_OF_DAY, 0);
            calendarNow.set(Calendar.MINUTE, 0);
            calendarNow.set(Calendar.SECOND, 0);
            // Compared with a fresh current time, so picking today (midnight) is accepted and
            // picking tomorrow is rejected.
            if (calendarNow.after(Calendar.getInstance())) {
                String message = ValdevelApp.application.getString(
                        StringResources.cant_choose_greater_than_now
                );
                ToastHelper.makeText(this.context, 0, message).show();
            } else {
                dateField.setText(formatted);
            }
        } else {
            dateField.setText(formatted);
        }
    }
}
