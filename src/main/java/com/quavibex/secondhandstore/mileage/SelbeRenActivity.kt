/*
 * Shows the reward SDK's benefit-hub feed as a whole screen. onCreate binds the layout with this
 * activity as its click listener, builds a feed, and places its BenefitHubFragment into the
 * content container. The back icon finishes the activity, and the inquiry icon opens the SDK's
 * inquiry page for the feed unit id held in resources.
 */
package com.quavibex.secondhandstore.mileage

import android.os.Bundle
import android.view.View
import com.zenvitec.selberen.benefit.SelbeRenBenefit
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeed
import com.quavibex.secondhandstore.MainActivity.Companion.paycoLoginCode
import databinding.ActivityBuzzAdBinding
import androidx.appcompat.app.AppCompatActivity as j
import ads.res.IdRes
import ads.res.StringRes

class SelbeRenActivity : j(), View.OnClickListener {
    /**
     * Assigned in onCreate before the layout can deliver any click.
     */
    private lateinit var binding: ActivityBuzzAdBinding

    override fun onClick(v: View) {
        // Clicks on views with any other id are ignored.
        if (v.id == IdRes.ivSelbeRenBack) {
            finish()
        }
        else if (v.id == IdRes.ivSelbeRenInquiry) {
            SelbeRenBenefit.getInstance().showInquiryPage(this, getString(StringRes.buzz_ad_unit_id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         binding = ActivityBuzzAdBinding.inflate(layoutInflater)
         binding.clickListener = this
        setContentView(binding.root)
        // Sets paycoLoginCode (9000) as the result code; onDestroy sets it again before finishing.
        setResult(paycoLoginCode)

        // 1. 적립형 광고 피드 생성
        val selbeRenFeed: SelbeRenFeed = SelbeRenFeed.Builder().build()

        // 2. 적립형 광고 피드를 실행하기 위해 BenefitHubFragment(광고 피드)를 가져옵니다.
        val benefitHubFragment: BenefitHubFragment = selbeRenFeed.benefitHubFragment


        // 3. BenefitHubFragment 사용하기
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(IdRes.content, benefitHubFragment, null)
        // commitAllowingStateLoss commits even after state has been saved, accepting that the
        // fragment change may be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        setResult(paycoLoginCode)
        super.onDestroy()
    }
}
