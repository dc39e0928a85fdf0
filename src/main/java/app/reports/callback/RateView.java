/*
 * Shows a rate from a material string, a slot availability and an int color, or shows an empty
 * state.
 */
package app.reports.callback;

import com.cytevik.mpos.model.SlotAvailability;

public interface RateView extends BaseView
{
    void showRate(String material, SlotAvailability availability, int color);

    void showRateEmpty();
}
