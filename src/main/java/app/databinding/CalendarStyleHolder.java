package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;



/**
 * The views of the help desk answer screen, in fields typed Object under calendar-style names (a
 * date picker's style holder was merged into this class; that half belongs to the Material
 * library and is left to it).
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
}
