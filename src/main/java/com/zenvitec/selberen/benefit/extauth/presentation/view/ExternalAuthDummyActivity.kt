package com.zenvitec.selberen.benefit.extauth.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.selberen.benefit.extauth.R
import com.zenvitec.selberen.benefit.extauth.databinding.BuzzExtauthDummyActivityBinding
import com.zenvitec.selberen.benefit.extauth.di.ExtauthModule

/**
 * Hosts the sign-in view (ExternalAuthFragment). The provider's page comes back through
 * ExternalAuthComebackDummyActivity, which brings this activity to the top with the answer.
 */
class ExternalAuthDummyActivity : AppCompatActivity() {
    private var signedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BuzzExtauthDummyActivityBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.extauthHost, ExternalAuthFragment()).commitNow()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        fragment()?.onComeback(intent.getStringExtra(EXTRA_CODE), intent.getStringExtra(EXTRA_STATE))
    }

    private fun fragment() = supportFragmentManager.findFragmentById(R.id.extauthHost) as? ExternalAuthFragment

    /** The user signed in: the opener hears it and the view closes. */
    fun onSignedIn() {
        signedIn = true
        ExtauthModule.provideRxBus().onNext(true)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed without signing in.
        if (isFinishing && !signedIn) ExtauthModule.provideRxBus().onNext(false)
    }

    companion object {
        const val EXTRA_UNIT_ID = "com.zenvitec.selberen.benefit.extauth.EXTRA_UNIT_ID"
        const val EXTRA_CODE = "com.zenvitec.selberen.benefit.extauth.EXTRA_CODE"
        const val EXTRA_STATE = "com.zenvitec.selberen.benefit.extauth.EXTRA_STATE"
    }
}
