/*
 * A form field that shows a question label above radio buttons built from a list of strings. The
 * bool resource is_tablet decides the layout when the view is built. On tablets, items at even
 * positions go into a left RadioGroup and items at odd positions into a right one, each placed in
 * its own container. On phones, all items go into one group added under the question. Two
 * RadioGroups do not exclude each other, so each tablet listener clears the other group.
 * selectedIndex always holds the position in the original list. setItems must run before
 * setSelectedItem or getSelectedRadioButton, because it creates the groups they read.
 */
package app.form;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cytevik.mpos.R;

import java.util.List;

public class RadioChoiceGroup extends LinearLayout {
    /**
     * The two containers are looked up only on tablets and stay null on phones.
     */
    private LinearLayout rootLayout,leftContainer,rightContainer;
    private TextView questionView;
    private RadioGroup leftGroup,rightGroup;
    private Context context;
    private boolean isTablet;
    /**
     * -1 means nothing is chosen; otherwise this is the position in the list given to setItems.
     */
    private int selectedIndex=-1;

    // On tablets even items go to the left group and odd items to the right group.
    private RadioGroup.OnCheckedChangeListener leftCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // The right group's listener is removed while it is cleared. Otherwise
            // rightCheckListener would run for the clear and in turn clear the left group, undoing
            // the check that just happened.
            rightGroup.setOnCheckedChangeListener(null);
            rightGroup.clearCheck();
            rightGroup.setOnCheckedChangeListener(rightCheckListener);
            for(int x=0;x<leftGroup.getChildCount();x++) {

                if(checkedId== leftGroup.getChildAt(x).getId()){

                    // Left child x holds item 2x, so the third left button (x = 2) is item 4.
                    selectedIndex =2*x;
                    applyNormalStyle();
                }
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener rightCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Mirrors the left listener: the left group is cleared with its listener removed so
            // the new right-side check survives.
            leftGroup.setOnCheckedChangeListener(null);
            leftGroup.clearCheck();
            leftGroup.setOnCheckedChangeListener(leftCheckListener);

            for(int x=0;x<rightGroup.getChildCount();x++) {

                if(checkedId== rightGroup.getChildAt(x).getId()){

                    // Right child x holds item 2x+1, so the first right button (x = 0) is item 1.
                    selectedIndex =2*x+1;
                    applyNormalStyle();
                }
            }

        }
    };

    public RadioChoiceGroup(Context context) {
        super(context);
        this.context =context;
        initViews(context, null);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.cd_radio_group, this, true);
        rootLayout = (LinearLayout) getChildAt(0);
        // Read once here; setItems, getSelectedRadioButton and setSelectedItem all branch on this
        // value.
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        questionView = (TextView) rootLayout.getChildAt(0);
        if(isTablet) {
            leftContainer = rootLayout.findViewById(R.id.ll_radio1);
            rightContainer = rootLayout.findViewById(R.id.ll_radio2);
        }
    }


    public void applyNormalStyle(){
        questionView.setTextColor(getResources().getColor(R.color.color_cd_field_text));
    }
    /**
     * Returns null while nothing is chosen. Otherwise it maps the list position back to a button;
     * on a tablet, item 5 is odd, so this returns the right group's child 2.
     */
    public RadioButton getSelectedRadioButton() {
        if(selectedIndex!=-1) {
            if (isTablet) {
                if (selectedIndex % 2 == 0)
                    return (RadioButton) (leftGroup.getChildAt(selectedIndex / 2));
                else
                    return (RadioButton) (rightGroup.getChildAt(selectedIndex / 2));
            }
            else
                return  (RadioButton) (leftGroup.getChildAt(selectedIndex));
        }
        else{
            return null;
        }
    }

    public int getSelection(){
        return selectedIndex;
    }
    public void applyErrorStyle() {
        questionView.setTextColor(getResources().getColor(R.color.color_cd_field_text_error));
    }

    public void applyRecommendedStyle() {
        questionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_recommended, 0, 0, 0);
        questionView.setCompoundDrawablePadding((int)context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));
    }

    /**
     * Creates fresh groups on every call, so later lookups use the groups from the most recent
     * call.
     */
    public void setItems(List<String> items){
        leftGroup = new RadioGroup(context);
        rightGroup = new RadioGroup(context);

        // Both groups get the same padding: a left inset made of two dimensions added together,
        // and a bottom gap.
        leftGroup.setPadding((int)context.getResources().getDimension(R.dimen.cd_margin_left)+
                        (int)context.getResources().getDimension(R.dimen.cd_field_fall_back_margin),
                0,0,(int)context.getResources().getDimension(R.dimen.cd_check_field_margin_bottom));
        rightGroup.setPadding((int)context.getResources().getDimension(R.dimen.cd_margin_left)+
                        (int)context.getResources().getDimension(R.dimen.cd_field_fall_back_margin),
                0,0,(int)context.getResources().getDimension(R.dimen.cd_check_field_margin_bottom));
        for (int x=0;x<items.size();x++){
            RadioButton radioButton =new RadioButton(context);
            radioButton.setText(items.get(x));
            // getDimension already returns pixels, so the size is given in pixel units to avoid
            // scaling it twice.
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_answer_text_size));
            radioButton.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cd_check_box)));
            if(isTablet){
                if(x%2==0)
                    leftGroup.addView(radioButton);
                else
                rightGroup.addView(radioButton);
            }
            else
                leftGroup.addView(radioButton);
        }
        if(isTablet) {
            rightGroup.setOnCheckedChangeListener(rightCheckListener);
            leftGroup.setOnCheckedChangeListener(leftCheckListener);
            // If the layout lacks either container, that group is built but never shown.
            if(leftContainer!=null)
                leftContainer.addView(leftGroup);
            if(rightContainer!=null)
                rightContainer.addView(rightGroup);
        }else {
            // With a single group no cross-clearing is needed, and the child position equals the
            // list position.
            leftGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for(int x=0;x<leftGroup.getChildCount();x++) {

                        if(checkedId== leftGroup.getChildAt(x).getId()){
                            selectedIndex =x;
                            applyNormalStyle();
                        }
                    }
                }
            });
            rootLayout.addView(leftGroup);
        }
    }

    public void setQuestion(String ques) {
        questionView.setText(ques);
    }

    /**
     * index must be a valid list position and setItems must have run, or getChildAt gives null.
     * The check fires the group's listener, which stores the same index again and restores the
     * normal style; on a tablet, index 3 checks the right group's child 1.
     */
    public void setSelectedItem(int index) {
        this.selectedIndex = index;
        if(isTablet){
            if(selectedIndex % 2==0) {
                leftGroup.check(leftGroup.getChildAt(index / 2).getId());
            }
            else {
                rightGroup.check(rightGroup.getChildAt(index / 2).getId());
            }
        }else{
            leftGroup.check(leftGroup.getChildAt(index).getId());
        }
    }


}
