/*
 * Switches the look of two radio tabs when the checked one changes and then tells the owning
 * package to refresh its tab content. The issues button gets the active icon and accent colour
 * while notifications goes inactive and black; any other checked id gives the reverse look. It
 * then passes the package's stored items, source, filter and scope back to updateTabs with flags
 * for which tab is checked.
 */
package app.addons2;

import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.cytevik.mpos.R;

class IssuesTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final GsPackage gsPackage;

    IssuesTabCheckListener(GsPackage gsPackage) {
        this.gsPackage = gsPackage;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.issues_btn) {
            gsPackage.issuesTab.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(gsPackage.getContext(), R.drawable.ic_issues_active), null, null, null);
            gsPackage.notificationsTab.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(gsPackage.getContext(), R.drawable.ic_notifications_inactive), null, null, null);
            gsPackage.issuesTab.setTextColor(ContextCompat.getColor(gsPackage.getContext(), R.color.colorAccent));
            gsPackage.notificationsTab.setTextColor(ContextCompat.getColor(gsPackage.getContext(), R.color.black));
        } else {
            gsPackage.issuesTab.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(gsPackage.getContext(), R.drawable.ic_issues_inactive), null, null, null);
            gsPackage.notificationsTab.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(gsPackage.getContext(), R.drawable.ic_notifications_active), null, null, null);
            gsPackage.issuesTab.setTextColor(ContextCompat.getColor(gsPackage.getContext(), R.color.black));
            gsPackage.notificationsTab.setTextColor(ContextCompat.getColor(gsPackage.getContext(), R.color.colorAccent));
        }
        // The notifications flag is true only for notif_btn, so an id other than the two buttons
        // gives false for both even though the notifications look was applied above.
        gsPackage.updateTabs(
                gsPackage.tabItems,
                gsPackage.tabSource,
                gsPackage.tabFilter,
                gsPackage.tabScope,
                checkedId == R.id.issues_btn,
                checkedId == R.id.notif_btn);
    }
}
