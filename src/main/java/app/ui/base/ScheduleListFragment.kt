package app.ui.base

import events.Notifier

open class ScheduleListFragment : BaseFragment() {

    /**
     * Every destroyed schedule list sends refresh_schedules_list after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        Notifier.send("refresh_schedules_list")
    }
}
