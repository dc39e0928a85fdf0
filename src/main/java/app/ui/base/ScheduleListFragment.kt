/*
 * Fragments that publish refresh_schedules_list on RxBus when they are destroyed.
 */
package app.ui.base

import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus

open class ScheduleListFragment : BaseFragment() {

    override fun onDestroy() {
        super.onDestroy()
        RxBus.publish("refresh_schedules_list")
    }
}
