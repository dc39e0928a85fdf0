/*
 * Fixes the start-up order for subclass screens: theme, base onCreate, layout from layoutId, back
 * button, then initContent.
 */
package com.cytevik.mpos.ui.activity

import android.os.Bundle

import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.ZenImageView

abstract class BaseViewActivity : BaseActivity() {

    abstract val layoutId: Int
    abstract fun initContent()
    open fun setupBackButton() {
        // Needs the inflated layout; with no leftIconView the safe call skips the listener.
        findViewById<ZenImageView>(R.id.leftIconView)?.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupBackButton()
        initContent()
    }

    /** Called before the content view is set, so subclasses can change the theme. */
    open fun applyTheme() {

    }

}
