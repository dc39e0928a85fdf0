/*
 * Runs a horizontal counter: a minus image, a text field and a plus image. Taps on either image
 * reach onClick, which calls decrement or increment. Those change count, redraw the text through
 * setTextCount, and then call performClick, so a click listener set on the picker itself hears
 * each change. The tag set just before, "negative_btn" or "positive_btn", tells that listener
 * which way the count moved. Button backgrounds and text color depend on count and on the
 * RoleManager appointment permission flag.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.RoleManager;

public class CustomNumberPicker extends LinearLayout implements View.OnClickListener {
    /**
     * Current value. decrement, increment and setTextCount redraw the display when they change it;
     * setCount does not.
     */
    private int count = 0;
    /**
     * Upper bound, checked only by increment; the default is 100.
     */
    private int maxLimit = 100;
    /**
     * Lower bound, checked only by decrement. Because decrement first requires count > 0, a
     * negative minLimit still stops the count at 0.
     */
    private int minLimit = 0;
    private Context context;
    private EditText numberTxt;
    private ImageView decreamentBtn;
    private ImageView increamentBtn;
    private boolean modalWindow = false;

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_number_picker, this, true);
        numberTxt = findViewById(R.id.numberTxt);
        decreamentBtn = findViewById(R.id.decreamentBtn);
        increamentBtn = findViewById(R.id.increamentBtn);
        increamentBtn.setOnClickListener(this);
        decreamentBtn.setOnClickListener(this);
        // Registers a listener that does nothing, which makes the field clickable so taps on it
        // stop there.
        numberTxt.setOnClickListener(v -> {
        });
    }

    /**
     * Returns false without change when count is 0 or already at minLimit. Example with minLimit
     * 0: count 2 becomes 1, the text shows "01" and performClick fires; with the permission flag
     * off, the picker is then made not clickable.
     */
    public boolean decrement() {
        if ((count > 0)) {
            if (count > minLimit) {
                count--;
            } else
                return false;
            setTag("negative_btn");
            setTextCount(count);
            // Clickable is switched back on before performClick and may be switched off again
            // right after, when count has reached 1 with the flag off.
            setClickable(true);
            numberTxt.setTextColor(context.getResources().getColor(R.color.addon_text_no_selected));
            performClick();
            if (count == 1 && !RoleManager.AppointmentPermissions.isAppointment2Enabled()) {
                decreamentBtn.setBackground(getResources().getDrawable(2131231600));
                setClickable(false);

            } else if (count == 0) {
                decreamentBtn.setBackground(getResources().getDrawable(2131231600));
                numberTxt.setTextColor(context.getResources().getColor(R.color.addon_text_no_normal));
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false at maxLimit, so with the default 100 a count of 100 stays as it is. Otherwise
     * the tag is set, count rises by one, the text is redrawn and performClick fires.
     */
    public boolean increment() {
        if ((count < maxLimit)) {
            setTag("positive_btn");
            count++;
            numberTxt.setTextColor(context.getResources().getColor(R.color.addon_text_no_selected));
            setTextCount(count);
            performClick();
            if (RoleManager.AppointmentPermissions.isAppointment2Enabled()) {
                decreamentBtn.setBackground(getResources().getDrawable(2131231599));
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the value and returns it unchanged, without touching the text or the backgrounds;
     * call setTextCount when the display must follow.
     */
    public int setCount(int count) {
        this.count = count;
        return count;
    }

    public int getCount() {
        return count;
    }

    public ImageView getDecreamentBtn() {
        return decreamentBtn;
    }

    public ImageView getIncreamentBtn() {
        return increamentBtn;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public int getMinLimit() {
        return minLimit;
    }

    public EditText getNumberTxt() {
        return numberTxt;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; only the two image buttons are registered with this
        // listener in the constructor.
        switch (view.getId()) {
            case R.id.decreamentBtn:
                decrement();
                break;
            case R.id.increamentBtn:
                increment();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the reference only. The new view gets no click listener here, so its taps reach
     * onClick only if the caller registers one.
     */
    public void setDecreamentBtn(ImageView decreamentBtn) {
        this.decreamentBtn = decreamentBtn;
    }

    public void setIncreamentBtn(ImageView increamentBtn) {
        this.increamentBtn = increamentBtn;
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setMinLimit(int minLimit) {
        this.minLimit = minLimit;
    }

    /**
     * When false, the picker and all three children get the same solid background; when true, only
     * the text field's background changes and the others keep theirs.
     */
    public void setModalWindow(boolean modalWindow) {
        this.modalWindow = modalWindow;
        if (!modalWindow) {
            setBackgroundColor(Color.parseColor("#ffffff"));
            numberTxt.setBackgroundColor(Color.parseColor("#ffffff"));
            decreamentBtn.setBackgroundColor(Color.parseColor("#ffffff"));
            increamentBtn.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            numberTxt.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
    }

    public void setNumberTxt(EditText numberTxt) {
        this.numberTxt = numberTxt;
    }

    /**
     * Sets count, picks the minus image background from count and the permission flag, then shows
     * the value zero-padded below 10: 7 shows "07" and 12 shows "12". Only the branch for count 1
     * with the flag off uses the other background; every branch sets the same text color.
     */
    public void setTextCount(int newCount) {
        count = newCount;
        if (count > 1 && RoleManager.AppointmentPermissions.isAppointment2Enabled()) {
            decreamentBtn.setBackground(getResources().getDrawable(2131231599));
            numberTxt.setTextColor(getResources().getColor(R.color.addon_text_no_selected));
        } else if (count == 1 && !RoleManager.AppointmentPermissions.isAppointment2Enabled()) {
            decreamentBtn.setBackground(getResources().getDrawable(2131231600));
            numberTxt.setTextColor(getResources().getColor(R.color.addon_text_no_selected));
        } else {
            decreamentBtn.setBackground(getResources().getDrawable(2131231599));
            numberTxt.setTextColor(getResources().getColor(R.color.addon_text_no_selected));
        }
        String textToSet = count < 10 ? ("0" + String.valueOf(newCount)) : String.valueOf(newCount);
        numberTxt.setText(textToSet);
    }
}
