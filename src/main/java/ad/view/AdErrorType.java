/*
 * A fixed catalogue of SDK error kinds, each pairing a numeric code with a readable message. Codes
 * are grouped by thousands: 1000 internal, 2000 initialization, 3000 loading, 4000 video, 5000
 * native, 6000 rewarded, 7000 interstitial and 9000 video schedule. Within a group, the hundreds
 * digit names a stage and the tens digit a specific cause. For example, LOAD_NO_FILL_ERROR at 3310
 * sits under LOAD_AD_SELECTION_ERROR at 3300, which itself sits under LOAD_ERROR at 3000.
 */
package ad.view;

public enum AdErrorType {

    INTERNAL_ERROR(1000, "Internal adError."),
    INIT_ERROR(2000, "Initialization adError."),
    INIT_PARAM_ERROR(2100, "Error caused by parameter during initialization."),
    INIT_PROVIDER_ERROR(2200, "Error caused by provider during initialization."),
    INIT_UNKNOWN_PROVIDER_ERROR(2210, "Error caused by unknown provider during initialization."),
    INIT_BANNER_PROVIDER_ERROR(2220, "Error caused by banner provider during initialization."),
    INIT_VIDEO_PROVIDER_ERROR(2230, "Error caused by video provider during initialization."),
    INIT_NATIVE_PROVIDER_ERROR(2240, "Error caused by native provider during initialization."),
    INIT_COMBINED_PROVIDER_ERROR(2250, "Error caused by combined provider during initialization."),
    /**
     * The 2300 stage covers the initial API call in three causes: bad parameters, then the
     * request, then parsing the response.
     */
    INIT_API_PARAM_ERROR(2300, "Error caused by parameter during initialApi."),
    INIT_API_REQUEST_ERROR(2310, "Error during initialApi request."),
    INIT_API_PARSE_ERROR(2320, "Error during initialApi response parse."),
    LOAD_ERROR(3000, "Load adError."),
    LOAD_PARAM_ERROR(3100, "Error caused by parameter during loading."),
    LOAD_MISSING_AD_UNIT_ID_ERROR(3110, "Unable to serve ad due to missing or empty ad unit ID."),
    LOAD_INVALID_AD_PARAM_ERROR(3120, "Failed due to invalid ad parameter."),
    LOAD_ALREADY_LOADED_AD_PARAM(3130, "Ad has already been requested for the ad unit id."),
    LOAD_WF_ERROR(3200, "Error related to waterfall list processing."),
    LOAD_REQUEST_WF_ERROR(3210, "Error during waterfall list request."),
    LOAD_PARSE_WF_ERROR(3220, "Error during waterfall list parse."),
    LOAD_AD_SELECTION_ERROR(3300, "Ad selection is failed."),
    LOAD_NO_FILL_ERROR(3310, "No ads found."),
    LOAD_NOT_SUPPORTED_RENDERING_TYPE(3320, "Not supported rendering type."),
    /**
     * The timeout has its own 3400 stage instead of a cause code under the 3300 ad selection
     * stage.
     */
    LOAD_REQUEST_TIMEOUT_ERROR(3400, "Network failed to respond in a timely manner."),
    VIDEO_ERROR(4000, "Video adError."),
    VIDEO_PLAYBACK_ERROR(4100, "Error playing a video."),
    NATIVE_ERROR(5000, "Native adError."),
    NATIVE_RENDERING_ERROR(5100, "Native rendering adError."),
    REWARDED_ERROR(6000, "Rewarded adError"),
    REWARDED_RENDERING_ERROR(6100, "Error rendering a rewarded video."),
    INTERSTITIAL_ERROR(7000, "Interstitial adError."),
    INTERSTITIAL_RENDERING_ERROR(7100, "Error rendering a interstitial."),
    /**
     * The video schedule group jumps from 7000 to 9000, and no 8000 group is defined.
     */
    VIDEO_SCHEDULE_ERROR(9000, "Video ad schedule error."),
    VIDEO_SCHEDULE_PARAM_ERROR(9100, "Error caused by parameter during schedule."),
    VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR(9110, "Unable to serve ad due to missing or empty ad schedule ID."),
    VIDEO_SCHEDULE_INVALID_AD_SCHEDULE_PARAM_ERROR(9120, "Failed due to invalid ad schedule parameter."),
    VIDEO_SCHEDULE_REQUEST_ERROR(9210, "Error during video ad schedule info request."),
    VIDEO_SCHEDULE_PARSE_ERROR(9220, "Error during video ad schedule info parse.");

    /**
     * No two constants share a code, so the number alone identifies the kind, and a new constant
     * has to pick an unused value inside its group.
     */
    public final int code;
    /**
     * The text is fixed per constant and carries no runtime details such as the ad unit ID.
     */
    public final String message;

    AdErrorType(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
