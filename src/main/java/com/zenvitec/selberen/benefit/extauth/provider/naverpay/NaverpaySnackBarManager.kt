package com.zenvitec.selberen.benefit.extauth.provider.naverpay

import android.content.Context
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.selberen.benefit.extauth.provider.SelbeRenBenefitExternalAuthProvider
import com.zenvitec.selberen.benefit.extauth.provider.SnackBarManager

/**
 * 포인트 적립형 광고의 적립내역 확인 안내 메시지를 처리합니다.
 *
 * @param context [Context]
 * @param loadExternalAuthCurrentProviderUseCase 현재 로그인이 되어있는 외부 OS 플랫폼정보를 조회합니다.
 * @param loadExternalAuthAccountIdUseCase 외부 OS 플랫폼 로그인 유저정보를 조회합니다.
 */
internal class NaverpaySnackBarManager(
    context: Context,
    loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase
): SnackBarManager(context, loadExternalAuthCurrentProviderUseCase, loadExternalAuthAccountIdUseCase) {
    override fun getProviderName(): String {
        // This must equal the current provider's id checked in isCurrentProvider, or isLoggedIn
        // and the snackbar action never succeed.
        return SelbeRenBenefitExternalAuthProvider.NAVERPAY.getProviderName()
    }

    override fun getPointHistoryUrl(): String {
        // This page opens with ACTION_VIEW when the snackbar action is tapped. Without a browser,
        // the error toast appears.
        return "https://m.pay.naver.com/o/point?tabMenu=POINT_TOTAL"
    }

}
