package vast

import com.naver.ads.video.VideoAdLoadError

/**
 * Each property is read from the builder once, when this object is built.
 */
class AdLoadResult(builder: WrapperAdBuilder): BuildResult()
{
    /**
     * 빌더에서 전달받은 로드 오류 ([VideoAdLoadError]).
     */
    val error = builder.loadError

    /**
     * 빌더에서 전달받은 트래커 목록.
     */
    val impressions = builder.trackers

    /**
     * 빌더에서 전달받은 확장 목록.
     */
    val extensions = builder.extensions
}
