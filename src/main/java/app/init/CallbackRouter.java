/*
 * One class serves as a Volley error listener, a Function, a Predicate and a Consumer, and an int
 * kind paired with a OneArgFunction target selects its behaviour. Each interface method switches
 * on kind and forwards the target and its argument to a static helper on a banner, booster, BI
 * event, campaign or referral class. The kind chosen at construction decides which branch runs
 * once the instance is used through one of these interfaces. Volley errors ignore kind altogether.
 */
package app.init;

import callbacks.OneArgFunction;

import functions.Consumer;
import functions.Function;
import functions.Predicate;

import com.zenvitec.adnadloader.SdkBannerProviderFactory;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.internal.feature.banner.infrastructure.repository.BannerRepositoryImpl;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventRepositoryImpl;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.CampaignMapperKt;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.repository.CampaignRepositoryImpl;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.CampaignActionServiceImpl;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl;
import com.zenvitec.booster.internal.feature.campaign.presentation.TooltipView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModel;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModel;
import com.kakao.adfit.common.volley.VolleyError;
import com.kakao.adfit.common.volley.g_2;
import com.kakao.adfit.k.l_2;

// Routes each callback to the handler selected by kind
public final class CallbackRouter implements g_2.a_2, Function, Predicate, Consumer {

    /**
     * Kinds are split between accept, apply and test; a kind with no branch in the method being
     * called falls to that method's default branch.
     */
    public final int kind;
    public final OneArgFunction target;

    public CallbackRouter(int i, OneArgFunction function) {
        this.kind = i;
        this.target = function;
    }

    @Override
    public final void a(VolleyError volleyError) {
        // Every Volley error goes to l_2.y with the target, whatever kind is set.
        l_2.y(this.target, volleyError);
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        OneArgFunction function = this.target;
        // Kinds 1, 2, 4, 5, 11, 12, 14 and 18 to 27 have their own branches; any other kind, such
        // as 3 or 28, runs ReferralViewModel.K.
        switch (i) {
            case 1:
                SdkBannerProviderFactory.d(function, obj);
                return;
            case 2:
                SdkBannerProviderFactory.c(function, obj);
                return;
            case 4:
                BuzzBooster.f(function, obj);
                return;
            case 5:
                BuzzBooster.d(function, obj);
                return;
            case 11:
                BIEventRepositoryImpl.g(function, obj);
                return;
            case 12:
                BIEventRepositoryImpl.j(function, obj);
                return;
            case 14:
                CampaignRepositoryImpl.b(function, obj);
                return;
            case 18:
                TooltipView.c(function, obj);
                return;
            case 19:
                TooltipView.d(function, obj);
                return;
            case 20:
                CampaignActivity.p(function, obj);
                return;
            case 21:
                CampaignActivity.q(function, obj);
                return;
            case 22:
                CampaignViewModel.K(function, obj);
                return;
            case 23:
                CampaignViewModel.L(function, obj);
                return;
            case 24:
                CampaignViewModel.M(function, obj);
                return;
            case 25:
                CampaignViewModel.O(function, obj);
                return;
            case 26:
                CampaignViewModel.H(function, obj);
                return;
            case 27:
                CampaignViewModel.I(function, obj);
                return;
            default:
                ReferralViewModel.K(function, obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        OneArgFunction function = this.target;
        // Kinds 6, 7, 9, 10, 13, 15, 16 and 17 have their own branches; any other kind, such as 8
        // or 28, returns the result of ReferralViewModel.P.
        switch (i) {
            case 6:
                return BannerRepositoryImpl.b(function, obj);
            case 7:
                return BIEventRepositoryImpl.m(function, obj);
            case 9:
                return BIEventRepositoryImpl.i(function, obj);
            case 10:
                return BIEventRepositoryImpl.k(function, obj);
            case 13:
                return CampaignMapperKt.b(function, obj);
            case 15:
                return CampaignActionServiceImpl.b(function, obj);
            case 16:
                return ReferralServiceImpl.d(function, obj);
            case 17:
                return ReferralServiceImpl.c(function, obj);
            default:
                return ReferralViewModel.P(function, obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 3 tests with BuzzBooster.e, and every other kind, for example 8, tests with
        // BIEventRepositoryImpl.l.
        return this.kind == 3 ? BuzzBooster.e(this.target, obj) : BIEventRepositoryImpl.l(this.target, obj);
    }
}
