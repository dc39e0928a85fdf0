/*
 * Shows a group of checkbox questions and keeps each question's stored value in step with its box
 * as "1" or "0". The inflated layout's first child holds the boxes, and its own title child is
 * hidden. On tablets the boxes alternate between two columns by how many questions were added so
 * far; otherwise they stack in the single layout. Each box's listener writes its state back
 * through updateAnswer to every stored question with the same field id.
 */
package app.form;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CustomField;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGroupView extends LinearLayout {
    private Context context;
    private LinearLayout layout,leftColumn,rightColumn;
    private boolean isTablet;
    private List<CustomField> answers;

    public ChoiceGroupView(Context context) {
        super(context);
        this.context = context;
        inflateLayout(context, null);
    }

    private void inflateLayout(Context context, AttributeSet attrs) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cd_radio_group,this,true);

        // This relies on the inflated cd_radio_group root being this view's first child, with the
        // title as that root's first child.
        layout= (LinearLayout)getChildAt(0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        TextView titleView = (TextView) layout.getChildAt(0);
        titleView.setVisibility(GONE);

        // The columns are looked up only on tablets; on phones they stay null and boxes go
        // straight into layout.
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);

        if (isTablet){
            leftColumn = (LinearLayout)layout.findViewById(R.id.ll_radio1);
            rightColumn = (LinearLayout)layout.findViewById(R.id.ll_radio2);
        }

        answers = new ArrayList<>();



    }

    public LinearLayout getLayout(){
        return layout;
    }

    public void addQuestion(CustomField question){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The left margin is the sum of two dimension resources, and the bottom margin spaces the
        // rows apart.
        int left = ((int)context.getResources().getDimension(R.dimen.cd_margin_left)) + (int)context.getResources().getDimension(R.dimen.cd_field_fall_back_margin);
        int bottom = (int)context.getResources().getDimension(R.dimen.cd_check_field_margin_bottom);
        params.setMargins(left, 0, 0, bottom);

        CheckBox checkBox = new CheckBox(this.context);
        checkBox.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cd_check_box)));
        checkBox.setText(question.getFieldName());


        if (question.isRecommended())
        {
            // Recommended questions get a drawable on the left of the text, with padding between
            // the drawable and the text.
            checkBox.setCompoundDrawablesWithIntrinsicBounds(2131231789, 0, 0, 0);
            checkBox.setCompoundDrawablePadding((int)context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));

        }

        checkBox.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_answer_text_size));
        checkBox.setGravity(Gravity.TOP);
        checkBox.setPadding(0,10,0,10);
        checkBox.setLayoutParams(params);
        boolean isChecked = false;
        // A value that parses to 1 means checked. Null, empty or non-numeric values throw
        // NumberFormatException and leave the box unchecked.
        try{
            isChecked = Integer.parseInt(question.getFieldValue()) == 1;
        }catch (NumberFormatException e){

        }


        // The listener is set before setChecked, so setting the initial state also runs it. At
        // that point this question is not yet in answers, so only earlier entries with the same
        // field id are updated.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateAnswer(question, b);
                // Unchecking leaves the text colour as it is, and checking resets it to the normal
                // field colour.
                if (b){
                    checkBox.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
                }
            }
        });

        checkBox.setChecked(isChecked);
        checkBox.setTag(question);

        if (isTablet){
            // Questions 0, 2, 4 go left and 1, 3, 5 go right. If the left column is missing, an
            // even index falls back to the right column. With neither column present the box is
            // not added, but the question is still recorded below.
            if (answers.size()%2 == 0 && leftColumn != null){
                leftColumn.addView(checkBox);
            }else{
                if (rightColumn != null){
                    rightColumn.addView(checkBox);
                }
            }
        }else{
            layout.addView(checkBox);
        }

        answers.add(question);

    }

    /**
     * Matches by field id rather than by object and updates every match. A true state stores "1"
     * and a false state stores "0".
     */
    public void updateAnswer(CustomField answer, boolean state){
        for(int pos = 0; pos < answers.size(); pos++){
            if (answer.getFieldId().equals(answers.get(pos).getFieldId())){
                answers.get(pos).setFieldValue(state?"1":"0");
            }
        }
    }


}
