/*
 * Adapts a ViewModelHost to two callback interfaces. A Volley error is passed together with the
 * host to h_2.y. loadItems forwards its three arguments and the host to one of three static
 * view-model functions chosen by kind and returns the result as a List.
 */
package app.viewmodel;

import app.handler.RequestHandler;
import app.host.ViewModelHost;

import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModel;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModel;
import com.kakao.adfit.a.h_2;
import com.kakao.adfit.common.volley.Response;
import com.kakao.adfit.common.volley.VolleyError;

import java.util.List;

public final class ViewModelCallback implements Response.ErrorListener, RequestHandler {
    public final ViewModelHost owner;
    public final int kind;

    public ViewModelCallback(ViewModelHost host, int kind) {
        this.kind = kind;
        this.owner = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        h_2.y(owner, error);
    }

    @Override
    public List loadItems(Object arg1, Object arg2, Object arg3) {
        // Kinds 1 and 2 go to CampaignViewModel, and any other value, including 0, goes to
        // PointRedemptionHistoryViewModel; a result that is not a List throws ClassCastException.
        switch (kind) {
            case 1:
                return (List) CampaignViewModel.J(owner, arg1, arg2, arg3);
            case 2:
                return (List) CampaignViewModel.N(owner, arg1, arg2, arg3);
            default:
                return (List) PointRedemptionHistoryViewModel.c(owner, arg1, arg2, arg3);
        }
    }
}
