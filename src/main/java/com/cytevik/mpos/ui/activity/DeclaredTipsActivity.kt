/*
 * Shows declared tips as pages of viewPager through TipsPagerAdapter, which gets the intent's tip
 * list and its checkout and single-entry flags. Pages call back through the listener to move the
 * pager one page back or forward. On non-tablet screens AppTheme is set in applyTheme, which the
 * base class calls before the layout is inflated.
 */
package com.cytevik.mpos.ui.activity

import com.cytevik.mpos.R
import com.cytevik.mpos.util.AppUtils
import kotlinx.android.synthetic.main.activity_declared_tips.*

import app.adapter.TipsPagerAdapter
import app.addons2.DeclaredTipFragment
import app.session.FeatureFlags
import tips.DeclaredTipInfo

class DeclaredTipsActivity : BaseViewActivity() {

    override val layoutId: Int
        get() = R.layout.activity_declared_tips
    private var declaredTipInfos: ArrayList<DeclaredTipInfo>? = null
    private var fromCheckOut = false
    private var singleEntry = false
        override fun initContent() {
            tvTitle.text = FeatureFlags.declareText

            fromCheckOut = intent.getBooleanExtra("isFromCheckOut", false)
            singleEntry = intent.getBooleanExtra("isSingleEntry", false)

            if (intent.hasExtra("declareTipInfo")) {
                // The cast throws if the extra is not an ArrayList; without the extra the list
                // stays null and reaches the adapter as null.
                declaredTipInfos = intent.getSerializableExtra("declareTipInfo") as ArrayList<DeclaredTipInfo>
            }
            viewPager.adapter = TipsPagerAdapter(
                supportFragmentManager,
                fromCheckOut,
                singleEntry,
                declaredTipInfos,
                object : DeclaredTipFragment.PageNavigationListener {
                    override fun previous() {

                        viewPager.currentItem = viewPager.currentItem - 1
                    }

                    override fun next() {
                        viewPager.currentItem = viewPager.currentItem + 1
                    }
                })
            AppUtils.hideKeyboardFromActivity(this)
        }
    override fun applyTheme() {
        super.applyTheme()
        if (!AppUtils.isTabletScreen(this)) {
            setTheme(R.style.AppTheme)
        }
    }
}
