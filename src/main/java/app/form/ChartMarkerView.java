package app.form;

import android.content.Context;
import android.widget.TextView;

import com.cytevik.mpos.R;

import java.text.DecimalFormat;

/**
 * Chart marker that shows the x and y values of the highlighted entry.
 */
public class ChartMarkerView extends x6.h_2 {

    private TextView contentView;
    private z6.c_2 valueFormatter;
    private DecimalFormat decimalFormat;

    public ChartMarkerView(Context context, z6.c_2 valueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.valueFormatter = valueFormatter;

        contentView = (TextView) findViewById(R.Ids.tvContent);
        // Always one decimal place, with no leading zero for values under one. For example, 12.34
        // gives "12.3" and 0.5 gives ".5".
        decimalFormat = new DecimalFormat("###.0");
    }

    // updates the text with the values of the given entry
    @Override
    public void b(y6.j_2 e, a7.c_2 highlight) {

        contentView.setText("x: " + valueFormatter.a(e.e(), null) + ", y " + decimalFormat.format(e.b()));

        super.b(e, highlight);
    }

    // centers the marker horizontally above the entry
    @Override
    public f7.e_2 getOffset() {
        // Uses integer division, so a 101 by 40 marker gets an offset of (-50, -40).
        return new f7.e_2(-(getWidth() / 2), -getHeight());
    }
}
