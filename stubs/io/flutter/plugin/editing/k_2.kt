// Stand-in (Flutter engine, not served): the kinds of text input target, under the app build's short name.
package io.flutter.plugin.editing

enum class k_2 { NO_TARGET, FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW }
