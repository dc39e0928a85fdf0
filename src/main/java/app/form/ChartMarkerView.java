package app.form;

import android.content.Context;
import android.widget.TextView;

import com.cytevik.mpos.R;

import java.text.DecimalFormat;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart marker that shows the x and y values of the highlighted entry.
 */
public class ChartMarkerView extends MarkerView {

    private TextView contentView;
    private IAxisValueFormatter valueFormatter;
    private DecimalFormat decimalFormat;

    public ChartMarkerView(Context context, IAxisValueFormatter valueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.valueFormatter = valueFormatter;

        contentView = (TextView) findViewById(R.id.tvContent);
        // Always one decimal place, with no leading zero for values under one. For example, 12.34
        // gives "12.3" and 0.5 gives ".5".
        decimalFormat = new DecimalFormat("###.0");
    }

    // updates the text with the values of the given entry
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        contentView.setText("x: " + valueFormatter.getFormattedValue(e.getX(), null) + ", y " + decimalFormat.format(e.getY()));

        super.refreshContent(e, highlight);
    }

    // centers the marker horizontally above the entry
    @Override
    public MPPointF getOffset() {
        // Uses integer division, so a 101 by 40 marker gets an offset of (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
