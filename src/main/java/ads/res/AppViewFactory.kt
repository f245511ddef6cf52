/*
 * Builds the Flutter platform view for one numeric widget type. Each factory instance holds a
 * single type, and create maps that type to a view class. Types 0 and 5 to 12 get the platform
 * view id. Types 1 to 4 instead get the creation arguments the Dart side sent, decoded by the
 * standard message codec and read as a nullable map.
 */
package ads.res

import adloader.NativeAdLoaderHolder
import adview.AdPlatformView
import android.content.Context
import selberen.SelbeRenCategoryView
import selberen.SelbeRenNativeBannerView
import selberen.SelbeRenSearchView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import naver.widget.NaverNativeView
import galrofen.widget.GalroFenNativeView as NativePlatformView
import webview.WebViewPlatformView

class AppViewFactory(
    val messenger: BinaryMessenger,
    val type: Int // widget type number
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        return when (type) {
            // The type is fixed per factory, so each registered view id always builds the same
            // kind of view. Types 7, 8, 10 and 12 share SelbeRenNativeView, whose last argument
            // picks the placement.
            12 -> SelbeRenNativeView(context, messenger, viewId, 3) // search:12
            11 -> SelbeRenSearchView(context, messenger, viewId) // selbeRenSearch:11
            10 -> SelbeRenNativeView(context, messenger, viewId, 2) // product:10
            9 -> SelbeRenNativeBannerView(context, messenger, viewId, 1)
            8 -> SelbeRenNativeView(context, messenger, viewId, 1) // main :8
            7 -> SelbeRenNativeView(context, messenger, viewId, 0) // daily:7
            6 -> SelbeRenCategoryView(context, messenger, viewId) // selbeRenCategory:6
            5 -> SelbeRenNativeBannerView(context, messenger, viewId, 0)
            // A null args passes the cast. Creation params that are not a map make the cast throw
            // ClassCastException. The same holds for types 1 to 3 below.
            4 -> NaverNativeView(messenger, context, args as Map<String?, Any?>?)
            3 -> NativeAdLoaderHolder(messenger, context, args as Map<String?, Any?>?)
            2 -> NativePlatformView(messenger, context, args as Map<String?, Any?>?)
            1 -> AdPlatformView(messenger, context, args as Map<String?, Any?>?)
            0 -> WebViewPlatformView(context, messenger, viewId)
            else -> SelbeRenNativeBannerView(context, messenger, viewId, 2) // default :2
        }
    }
}
