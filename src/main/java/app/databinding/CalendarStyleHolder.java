package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

import app.modules.EmptySerializers;

import theme.ColorStateResolver;
import theme.ThemeAttributes;

/**
 * Fields are typed Object because one constructor stores views and the context constructor stores
 * calendar style objects and a Paint.
 */
public final class CalendarStyleHolder {

    public final Object headerTextStyle;
    public final Object yearStyle;
    public final Object selectedYearStyle;
    public final Object selectedDayStyle;
    public final Object todayDayStyle;
    public final Object todayYearStyle;
    public final Object dayStyle;
    public final Object rangeFillPaint;

    public CalendarStyleHolder(LinearLayout headerTextStyle, Button yearStyle, Button selectedYearStyle, LinearLayout selectedDayStyle, LinearLayout todayDayStyle, ToolbarBinding2 todayYearStyle, TextView dayStyle, TextView rangeFillPaint) {
        this.headerTextStyle = headerTextStyle;
        this.yearStyle = yearStyle;
        this.selectedYearStyle = selectedYearStyle;
        this.selectedDayStyle = selectedDayStyle;
        this.todayDayStyle = todayDayStyle;
        this.todayYearStyle = todayYearStyle;
        this.dayStyle = dayStyle;
        this.rangeFillPaint = rangeFillPaint;
    }

    public CalendarStyleHolder(Context context) {

        // Reads the theme's materialCalendarStyle. The indices below are positions in
        // DATE_PICKER_ATTRS, so reordering that array changes which style each field gets.
        TypedArray attrs = context.obtainStyledAttributes(ThemeAttributes.resolve(context, com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName(), R.attr.materialCalendarStyle).data, EmptySerializers.DATE_PICKER_ATTRS);

        // An unset attribute yields resource id 0, the default passed here.
        this.headerTextStyle = com.google.android.material.datepicker.b_2.a(context, attrs.getResourceId(3, 0));
        this.dayStyle = com.google.android.material.datepicker.b_2.a(context, attrs.getResourceId(1, 0));
        this.selectedDayStyle = com.google.android.material.datepicker.b_2.a(context, attrs.getResourceId(2, 0));
        this.todayDayStyle = com.google.android.material.datepicker.b_2.a(context, attrs.getResourceId(4, 0));
        // Only the default color of this list is used, for the range fill paint.
        final ColorStateList rangeColors = ColorStateResolver.getColorStateList(context, attrs, 6);
        this.yearStyle = com.google.android.material.datepicker.b_2.a(context, attrs.getResourceId(8, 0));
        this.selectedYearStyle = com.google.android.material.datepicker.b_2.a(context, attrs.getResourceId(7, 0));
        this.todayYearStyle = com.google.android.material.datepicker.b_2.a(context, attrs.getResourceId(9, 0));
        this.rangeFillPaint = new Paint();
        ((Paint) this.rangeFillPaint).setColor(rangeColors.getDefaultColor());
        // Recycled last, so every read from attrs must come before this.
        attrs.recycle();
    }
}
