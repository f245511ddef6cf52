/*
 * Declares the app-wide injector that BuzzBooster.init builds from an application context, an app
 * key, a base URL and an optional unit id. Its inject methods fill the @Inject fields of the SDK
 * entry point and of its activities, campaign views and dialogs. It also hands out builders for
 * the BI and user components. A view such as AttendanceV2CampaignView calls inject on itself at
 * the start of rendering, so its injected fields are empty until then.
 */
package com.zenvitec.booster.internal.di

import android.content.Context
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog
import com.zenvitec.booster.internal.feature.component.BoxedInformationView
import com.zenvitec.booster.internal.feature.component.ImageBanners
import com.zenvitec.booster.internal.feature.component.ImageComponentView
import com.zenvitec.booster.internal.feature.component.PageEntryView
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.feature.component.SecretRewardItem
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity
import com.zenvitec.booster.internal.feature.user.di.UserComponent

/** The app-wide component that BuzzBooster.init builds (DaggerBuzzBoosterComponent, kept by hand). */
@BuzzBoosterScope
internal interface BuzzBoosterComponent {
    /**
     * Fills the SDK entry point's injected fields from this component's bindings.
     */
    fun inject(buzzBooster: BuzzBooster)
    /**
     * Builders for the BI and user components, handed out by this component rather than built on
     * their own.
     */
    fun biComponent(): BoosterBIComponent.Builder
    fun userComponent(): UserComponent.Builder
    fun inject(notificationEntryActivity: NotificationEntryActivity)
    fun inject(attendanceCampaignView: AttendanceCampaignView)
    fun inject(attendanceV2CampaignView: AttendanceV2CampaignView)
    fun inject(bottomSheetDialog: BottomSheetDialog)
    fun inject(stampCampaignView: StampCampaignView)
    fun inject(calendarCell: CalendarCell)
    fun inject(secretRewardItem: SecretRewardItem)
    fun inject(imageBanners: ImageBanners)
    fun inject(pageEntryView: PageEntryView)
    fun inject(boxedInformationView: BoxedInformationView)
    fun inject(optInMarketingCampaignView: OptInMarketingCampaignView)
    fun inject(campaignResultView: CampaignResultView)
    fun inject(imageComponentView: ImageComponentView)
    fun inject(popUpDialog: PopUpDialog)
    fun inject(gifticonActivity: GifticonActivity)

    /**
     * Every setter returns the Builder so calls chain; the values are given before build() is
     * called, and only unitId accepts null.
     */
    interface Builder {
        fun applicationContext(applicationContext: Context): Builder
        fun appKey(appKey: String): Builder
        fun baseUrl(baseUrl: String): Builder
        fun unitId(unitId: String?): Builder
        fun build(): BuzzBoosterComponent
    }
}
