/*
 * Base for fragments that host child fragments in R.id.fragmentLayout, wire an optional back
 * button to the activity's back handling, set a title and show progress on their own view and on
 * known host activities. Rx subscriptions registered through addDisposable are cleared with the
 * view and disposed with the fragment. Fragment destruction also hides the InstructorHomeActivity
 * progress and the keyboard.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.helpers.UiUtils.hideKeyboard
import com.newrelic.agent.android.instrumentation.Instrumented
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.fitnessmodule.ui.kiosk.NorvaToActivity
import com.cytevik.mpos.fitnessmodule.ui.notificationssettings.NotificationSettingsActivity
import com.cytevik.mpos.fitnessmodule.ui.visits.VisitsActivity
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenImageView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
@Instrumented
open class BaseFragment : Fragment() {

    private val disposables by lazy { CompositeDisposable() }

    /**
     * Uses childFragmentManager, so R.id.fragmentLayout must be in this fragment's own layout. Add
     * stacks the new child over existing ones, while replace removes them. Either way the step is
     * pushed on the back stack under tag, which may be null.
     */
    fun addOrReplaceFragment(fragment: Fragment, tag: String?, replace: Boolean = false) {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        if (replace) {
            ft.replace(R.id.fragmentLayout, fragment)
        } else {
            ft.add(R.id.fragmentLayout, fragment)
        }
        ft.addToBackStack(tag)
        ft.commit()
    }
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view has been created, so the view lookup in setupBackButton can find the
        // button.
        setupBackButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike clear, dispose is final: anything added afterwards is disposed at once.
        disposables.dispose()
        (activity as? InstructorHomeActivity)?.showProgress(false)
        activity?.hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear keeps the container usable, so a recreated view can register new subscriptions.
        disposables.clear()
    }

    private fun setupBackButton() {
        // Layouts without a backButton are skipped silently.
        val backButton = view?.findViewById<ZenImageView>(R.id.backButton) ?: return
        backButton.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    fun setTitle(title: String) {
        view?.findViewById<CustomTextView>(R.id.titleText)?.text = title
    }

    /**
     * Only a host activity of one of the four checked types gets the state forwarded.
     */
    open fun showProgress(visible: Boolean) {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = if (visible) View.VISIBLE else View.GONE
        // Forward the progress state to whichever host activity shows its own indicator
        (activity as? InstructorHomeActivity)?.showProgress(visible)
        (activity as? NotificationSettingsActivity)?.showProgress(visible)
        (activity as? NorvaToActivity)?.showProgress(visible)
        (activity as? VisitsActivity)?.showProgress(visible)
    }
}
