package com.cytevik.mpos.ui.custom.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * What a decorator may change on a day cell: the spans laid over its label.
 */
public class DayViewFacade {

    private final List<Object> spans = new ArrayList<>();

    public void addSpan(Object span) {
        spans.add(span);
    }

    List<Object> getSpans() {
        return spans;
    }
}
