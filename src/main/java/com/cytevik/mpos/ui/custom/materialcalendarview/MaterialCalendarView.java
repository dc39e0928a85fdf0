package com.cytevik.mpos.ui.custom.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * A plain month calendar: a title with previous / next month buttons, a row of weekday headings
 * (tapping one reports that weekday) and six weeks of days. Days can be selected by the user
 * according to the selection mode, or by the code, and decorated with spans.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;

    private static final int SELECTED_BACKGROUND = 0xFF1E88E5;
    private static final int DISABLED_TEXT = 0xFFBDBDBD;

    private final TextView title;
    private final TextView[] weekdayViews = new TextView[7];
    private final TextView[] dayViews = new TextView[42];
    private final CalendarDay[] shownDays = new CalendarDay[42];
    private final LinkedHashSet<CalendarDay> selectedDates = new LinkedHashSet<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private Calendar month;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int showOtherDates;
    private CalendarDay minimumDate;
    private OnDateChangedListener dateChangedListener;
    private OnMonthChangedListener monthChangedListener;
    private OnWeekSelectedListener weekSelectedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month = CalendarDay.from(Calendar.getInstance()).getCalendar();
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> showMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(1));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(next);
        addView(header);

        addView(newRow(context, weekdayViews));
        for (int i = 0; i < 7; i++) {
            final int column = i;
            weekdayViews[i].setOnClickListener(v -> {
                if (weekSelectedListener != null) {
                    int dayOfWeek = dayOfWeekAt(column);
                    weekSelectedListener.onWeekSelected(dayOfWeek, dayOfWeek, firstDayOfWeek);
                }
            });
        }
        for (int week = 0; week < 6; week++) {
            TextView[] row = new TextView[7];
            addView(newRow(context, row));
            for (int i = 0; i < 7; i++) {
                final int index = week * 7 + i;
                dayViews[index] = row[i];
                row[i].setOnClickListener(v -> onDayTapped(index));
            }
        }
        render();
    }

    private LinearLayout newRow(Context context, TextView[] cells) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new TextView(context);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setPadding(0, 12, 0, 12);
            row.addView(cells[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    private int dayOfWeekAt(int column) {
        return (firstDayOfWeek - 1 + column) % 7 + 1;
    }

    private void showMonth(int offset) {
        month.add(Calendar.MONTH, offset);
        render();
        if (monthChangedListener != null) {
            monthChangedListener.onMonthChanged(this, getCurrentDate());
        }
    }

    private boolean isEnabled(CalendarDay day) {
        return minimumDate == null || !day.isBefore(minimumDate);
    }

    private void onDayTapped(int index) {
        CalendarDay day = shownDays[index];
        if (selectionMode == SELECTION_MODE_NONE || day == null || !isEnabled(day)) {
            return;
        }
        boolean selected = selectionMode == SELECTION_MODE_SINGLE || !selectedDates.contains(day);
        setDateSelected(day, selected);
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(this, day, selected);
        }
    }

    private void render() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            weekdayViews[i].setText(names[dayOfWeekAt(i)]);
        }
        Calendar cell = (Calendar) month.clone();
        int lead = (cell.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        cell.add(Calendar.DATE, -lead);
        for (int i = 0; i < dayViews.length; i++) {
            CalendarDay day = CalendarDay.from(cell);
            boolean inMonth = cell.get(Calendar.MONTH) == month.get(Calendar.MONTH);
            TextView view = dayViews[i];
            if (!inMonth && showOtherDates == 0) {
                shownDays[i] = null;
                view.setText("");
                view.setBackgroundColor(Color.TRANSPARENT);
            } else {
                shownDays[i] = day;
                SpannableString label = new SpannableString(String.valueOf(day.getDay()));
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) {
                        DayViewFacade facade = new DayViewFacade();
                        decorator.decorate(facade);
                        for (Object span : facade.getSpans()) {
                            label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                view.setText(label);
                boolean selected = selectedDates.contains(day);
                view.setBackgroundColor(selected ? SELECTED_BACKGROUND : Color.TRANSPARENT);
                view.setTextColor(selected ? Color.WHITE : !inMonth || !isEnabled(day) ? DISABLED_TEXT : Color.BLACK);
            }
            cell.add(Calendar.DATE, 1);
        }
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        if (selected) {
            if (selectionMode != SELECTION_MODE_MULTIPLE) {
                selectedDates.clear();
            }
            selectedDates.remove(day);
            selectedDates.add(day);
        } else {
            selectedDates.remove(day);
        }
        render();
    }

    public void setDateSelected(Date date, boolean selected) {
        setDateSelected(date == null ? null : CalendarDay.from(date), selected);
    }

    public void setDateSelected(Calendar calendar, boolean selected) {
        setDateSelected(calendar == null ? null : CalendarDay.from(calendar), selected);
    }

    public void clearSelection() {
        selectedDates.clear();
        render();
    }

    /** The last selected day, or null. */
    public CalendarDay getSelectedDate() {
        CalendarDay last = null;
        for (CalendarDay day : selectedDates) {
            last = day;
        }
        return last;
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    /** The first day of the shown month. */
    public CalendarDay getCurrentDate() {
        return CalendarDay.from(month);
    }

    public void setCurrentDate(Date date) {
        month = CalendarDay.from(date).getCalendar();
        month.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    /** Calendar.SUNDAY ... Calendar.SATURDAY. */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        render();
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    /** Days before this one can't be picked. */
    public void setMinimumDate(Date date) {
        this.minimumDate = date == null ? null : CalendarDay.from(date);
        render();
    }

    /** Non-zero shows the days of the neighbouring months in the first and last weeks. */
    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthChangedListener = listener;
    }

    public void setOnWeekSelectedListener(OnWeekSelectedListener listener) {
        this.weekSelectedListener = listener;
    }
}
