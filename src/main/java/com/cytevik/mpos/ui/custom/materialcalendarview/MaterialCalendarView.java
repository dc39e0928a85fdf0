/*
 * A self-drawing month calendar. Every setter stores its value and then calls render(), which
 * rebuilds the heading, the weekday row and a six-by-seven grid of day cells from scratch. Taps on
 * a day go through onDayTapped to setDateSelected, which updates selectedDates and renders again
 * before the date listener hears of it. Paging through months changes currentMonth and tells the
 * month listener only when it differs.
 */
package com.cytevik.mpos.ui.custom.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytevik.mpos.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar: a heading with the month and buttons to page months, a row of weekday headings
 * and the month's days in six weeks. Days can be selected (none, one or several, by the selection
 * mode), marked by decorators and limited by a minimum date.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;

    /**
     * Kept in selection order with no duplicates; the last entry is the one getSelectedDate
     * returns.
     */
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    /**
     * Always the first day of a month, so month arithmetic in pageMonth never clamps the day.
     */
    private CalendarDay currentMonth;
    private CalendarDay minimumDate;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int showOtherDates;
    private OnDateChangedListener dateListener;
    private OnMonthChangedListener monthListener;
    private OnWeekSelectedListener weekListener;
    private final TextView title;
    private final LinearLayout weekdays;
    private final LinearLayout weeks;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> pageMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> pageMonth(1));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        header.addView(next);
        addView(header);
        weekdays = new LinearLayout(context);
        addView(weekdays);
        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        Calendar today = Calendar.getInstance();
        currentMonth = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        // Drawn at once so the view shows the current month before any setter runs.
        render();
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthListener = listener;
    }

    public void setOnWeekSelectedListener(OnWeekSelectedListener listener) {
        this.weekListener = listener;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        render();
    }

    /** SELECTION_MODE_NONE, _SINGLE or _MULTIPLE; the mode decides what a tap on a day does. */
    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        // Leaving multiple mode keeps only the most recently selected day. No listener is told of
        // either change.
        if (selectionMode == SELECTION_MODE_NONE) {
            clearSelection();
        } else if (selectionMode == SELECTION_MODE_SINGLE && selectedDates.size() > 1) {
            CalendarDay last = selectedDates.get(selectedDates.size() - 1);
            selectedDates.clear();
            selectedDates.add(last);
            render();
        }
    }

    /** Non-zero shows the days of the neighbouring months that fill the first and last weeks. */
    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        render();
    }

    public void setMinimumDate(Date date) {
        this.minimumDate = date == null ? null : CalendarDay.from(date);
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public void clearSelection() {
        selectedDates.clear();
        render();
    }

    public void setDateSelected(Date date, boolean selected) {
        setDateSelected(CalendarDay.from(date), selected);
    }

    public void setDateSelected(Calendar calendar, boolean selected) {
        setDateSelected(CalendarDay.from(calendar), selected);
    }

    /** In single mode a selected day replaces the one selected before. */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            // The contains check keeps the list free of duplicates, and remove works through
            // CalendarDay.equals.
            if (selectionMode != SELECTION_MODE_MULTIPLE) selectedDates.clear();
            if (!selectedDates.contains(day)) selectedDates.add(day);
        } else {
            selectedDates.remove(day);
        }
        render();
    }

    public List<CalendarDay> getSelectedDates() {
        // A copy, so callers cannot change the selection without a render.
        return new ArrayList<>(selectedDates);
    }

    /** The last selected day, or null. */
    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    /** The first day of the shown month. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void setCurrentDate(Date date) {
        CalendarDay day = CalendarDay.from(date);
        showMonth(new CalendarDay(day.getYear(), day.getMonth(), 1));
    }

    private void pageMonth(int months) {
        Calendar calendar = currentMonth.getCalendar();
        calendar.add(Calendar.MONTH, months);
        showMonth(CalendarDay.from(calendar));
    }

    private void showMonth(CalendarDay month) {
        boolean changed = !month.equals(currentMonth);
        currentMonth = month;
        render();
        // Renders even when the month is unchanged, but tells the listener only on a real change.
        if (changed && monthListener != null) monthListener.onMonthChanged(this, month);
    }

    private void onDayTapped(CalendarDay day) {
        if (selectionMode == SELECTION_MODE_NONE) return;
        // In single mode a tap always selects, so tapping the selected day keeps it. In multiple
        // mode a tap toggles. The listener hears after the state is updated.
        boolean selected = selectionMode == SELECTION_MODE_SINGLE || !selectedDates.contains(day);
        setDateSelected(day, selected);
        if (dateListener != null) dateListener.onDateChanged(this, day, selected);
    }

    private void render() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentMonth.getDate()));
        // getShortWeekdays is indexed by Calendar.DAY_OF_WEEK, one to seven, with index 0 unused.
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        weekdays.removeAllViews();
        for (int column = 0; column < 7; column++) {
            final int raw = column;
            // Rotates the columns to start at firstDayOfWeek. With MONDAY (2), column 0 gives
            // (1+0)%7+1 = 2 and column 6 gives (1+6)%7+1 = 1, Sunday.
            final int dayOfWeek = (firstDayOfWeek - 1 + column) % 7 + 1;
            TextView heading = cell(names[dayOfWeek]);
            heading.setOnClickListener(v -> {
                if (weekListener != null) weekListener.onWeekSelected(dayOfWeek, raw, firstDayOfWeek);
            });
            weekdays.addView(heading, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        weeks.removeAllViews();
        Calendar calendar = currentMonth.getCalendar();
        // Steps back to the grid's first column. For a month starting on Wednesday (4) with Sunday
        // (1) first, (4-1+7)%7 = 3 days back.
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
        int selectedColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        // Six weeks of 42 cells hold any month whatever its first weekday. Because the grid spans
        // fewer than two months' length, comparing the month alone tells in-month days apart.
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int column = 0; column < 7; column++) {
                final CalendarDay day = CalendarDay.from(calendar);
                boolean inMonth = day.getMonth() == currentMonth.getMonth();
                TextView cell = cell(inMonth || showOtherDates != 0 ? String.valueOf(day.getDay()) : "");
                // Days of other months and days before the minimum date get no click listener and
                // are greyed unless selected.
                boolean enabled = inMonth && (minimumDate == null || !day.isBefore(minimumDate));
                // Decorators run only on cells that show a number.
                if (inMonth || showOtherDates != 0) {
                    decorate(cell, day);
                }
                // A selected day is highlighted only while its own month is shown.
                if (selectedDates.contains(day) && inMonth) {
                    cell.setBackgroundColor(selectedColor);
                    cell.setTextColor(Color.WHITE);
                } else if (!enabled) {
                    cell.setTextColor(Color.GRAY);
                }
                if (enabled) cell.setOnClickListener(v -> onDayTapped(day));
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                calendar.add(Calendar.DATE, 1);
            }
            weeks.addView(row);
        }
    }

    private void decorate(TextView cell, CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        // Every matching decorator adds to the same facade, so spans from several decorators pile
        // up on one cell.
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        // With no spans the cell keeps its plain text.
        if (facade.getSpans().isEmpty()) return;
        SpannableString text = new SpannableString(cell.getText());
        for (Object span : facade.getSpans()) {
            // Each span covers the whole number.
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cell.setText(text);
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // Padding is given in raw pixels.
        cell.setPadding(0, 12, 0, 12);
        return cell;
    }
}
