/*
 * Hosts the add/edit schedule screen. onCreate binds the toolbar and container, reads a schedule
 * date, an edit flag, one attendance record and an attendance list from the launching Intent, and
 * sets the title. It then hands all four values to EditScheduleFragment, placed in the container.
 * The toolbar's home button acts as back. The transaction is begun in onCreate and committed in
 * showEditScheduleFragment, so that method must run only after both fragment fields are set.
 */
package com.cytevik.mpos.screens.schedule;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AttendanceRecord;
import com.cytevik.mpos.ui.activity.BaseActivity;

import java.util.ArrayList;

import resources2.Localizer;

public class EditScheduleActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.container)
  FrameLayout container;

  private String scheduleDate;

  private boolean isEditSchedule;

  private AttendanceRecord attendanceData;

  private ArrayList<AttendanceRecord> attendanceList = new ArrayList<>();

  private FragmentManager fragmentManager;
  private FragmentTransaction fragmentTransaction;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.edit_schedule_activity);

    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    // Relies on setSupportActionBar above having installed the toolbar as the action bar. The up
    // indicator is then swapped for a close icon.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_close_white));

    scheduleDate = getIntent().getStringExtra("edit_schedule_date");
    // A missing extra defaults to false, which the title check below treats as add mode.
    isEditSchedule = getIntent().getBooleanExtra("is_edit_schedule", false);
    attendanceData = getIntent().getParcelableExtra("edit_schedule_attendance_data");
    // Replaces the empty list from the field initializer. If the extra is absent, this yields
    // null.
    attendanceList = getIntent().getParcelableArrayListExtra("edit_schedule_attendance_list");
    setTitle(Localizer.getInstance().getString(R.string.edit_schedule_title));

    // The edit title is set first and overwritten here when not editing, so add mode ends with the
    // add title.
    if(!isEditSchedule){
      setTitle(Localizer.getInstance().getString(R.string.add_schedule_title));
    }
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    showEditScheduleFragment();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void showEditScheduleFragment() {
    EditScheduleFragment fragment = EditScheduleFragment.newInstance(scheduleDate, isEditSchedule, attendanceData, attendanceList);
    // Must precede replace, because custom animations apply only to operations added after this
    // call.
    fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_right,
            R.anim.slide_to_left);
    fragmentTransaction.replace(R.id.container, fragment, "fragment_home_payment");
    // A transaction commits once, so calling this method a second time would need a fresh
    // beginTransaction.
    fragmentTransaction.commit();
  }
}
