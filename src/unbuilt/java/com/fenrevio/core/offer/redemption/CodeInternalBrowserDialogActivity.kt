/*
 * Reads a coupon code and a single-use flag from the launching intent, passes the code to
 * RedemptionUtils.handleCode, then shows a code dialog whose headline and description come from
 * CodeRedemptionOptions. The extra keys are private, so IntentBuilder is how callers supply them,
 * and it writes both. Closing the dialog finishes the activity.
 */
package com.fenrevio.core.offer.redemption

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import codedialog.CodeDialogBuilder
import codedialog.CodeRedemptionOptions

import codehandling.RedemptionUtils

import labels.ButtonLabels

/**
 * Activity for the coupon code internal browser experience
 */
class CodeInternalBrowserDialogActivity : AppCompatActivity() {

    @SuppressLint("InflateParams")
    override fun onCreate( savedInstanceState : Bundle?) {
        super.onCreate( savedInstanceState)

        // The !! throws when the code extra is missing; createIntent's require check ensures
        // intents made by IntentBuilder always carry a non-blank code.
        val code = intent.getStringExtra( EXTRA_CODE)!!
        val singleUse = intent.getBooleanExtra( EXTRA_IS_SINGLE_USE, false)

        // handle the code
        RedemptionUtils.handleCode( this, code)

        // show the dialog
        val redemptionOptions = CodeRedemptionOptions( singleUse)
        // The negative button only dismisses the dialog, and the dismiss listener then finishes
        // the activity, so the activity ends with the dialog however it is closed.
        CodeDialogBuilder( this)
            .setCode( code)
            .setHeadline( redemptionOptions.headline())
            .setDescription( redemptionOptions.description())
            .setNegativeButton( ButtonLabels.dismiss, ::dismissDialog)
            .setOnDismissListener { finishOnDismiss( this, it) }
            .show()
    }

    class IntentBuilder {

        private var code: String? = null
        /**
         * Defaults to false, so intents built without calling setSingleUse carry a false
         * single-use flag.
         */
        private var isSingleUse: Boolean = false

        // ..............................
        // <editor-fold> Create
        // ..............................
        fun createIntent( context: Context): Intent {

            // Throws IllegalArgumentException when setCode was never called or was given an empty
            // or whitespace-only code.
            require( !code.isNullOrBlank())

            return Intent( context, CodeInternalBrowserDialogActivity::class.java).apply {
                putExtra( EXTRA_CODE, code)
                putExtra( EXTRA_IS_SINGLE_USE, isSingleUse)
            }
        }
        // </editor-fold>

        // ..............................
        // <editor-fold> Code
        // ..............................
        fun setCode( code: String): IntentBuilder {
            this.code = code
            return this
        }
        // </editor-fold>

        // ..............................
        // <editor-fold> Single Use
        // ..............................
        fun setSingleUse( isSingleUse: Boolean): IntentBuilder {
            this.isSingleUse = isSingleUse
            return this
        }
        // </editor-fold>
    }

    companion object {

        private const val EXTRA_CODE = "com.fenrevio.core.EXTRA_CODE"
        private const val EXTRA_IS_SINGLE_USE = "com.fenrevio.core.EXTRA_IS_SINGLE_USE"

        /**
         * Matches the (dialog, which) button callback shape; which is ignored because the button
         * only closes the dialog.
         */
        private fun dismissDialog( dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun finishOnDismiss( activity: CodeInternalBrowserDialogActivity, dialog: DialogInterface) {
            activity.finish()
        }
    }
}
