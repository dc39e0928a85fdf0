/*
 * Fixes activity start-up order for subclasses: onPreOnCreate runs before the base onCreate, then
 * the getRootView layout is set, then initDefaults and initContent.
 */
package com.cytevik.mpos.ui.activity

import android.os.Bundle
import android.widget.ImageView

import com.cytevik.mpos.R

abstract class BaseActivityKT : BaseActivity() {

    abstract fun getRootView(): Int

    open fun onPreOnCreate() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreOnCreate()
        super.onCreate(savedInstanceState)
        setContentView(getRootView())
        initDefaults()
        initContent()
    }

    open fun initDefaults() {
        // The safe call skips layouts without this back button; overriding initDefaults without
        // super drops the listener.
        findViewById<ImageView>(R.id.iv_toolbar_back)?.setOnClickListener {
            finish()
        }
    }

    abstract fun initContent()

}
