package callbacks

import com.cytevik.mpos.model.ClinicNote

/**
 * Receives the alert notes that TipsViewModel.fetchTips loads; the list is empty on failure.
 */
interface TipsCallback {
    fun onTipsLoaded(notes: List<ClinicNote>)
}
