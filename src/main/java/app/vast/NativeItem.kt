package app.vast

/**
 * 네이티브 광고 아이템.
 *
 * @property logo 로고 이미지 URL
 * @property name 광고명
 * @property title brand 광고명
 * @property adChannel 유입경로
 * @property adIdentity 광고 식별자
 * @property bodyCopy 본문
 * @property thumbnail 미리보기 이미지URL
 * @property subCopy 보조 카피
 * @property landingButton 버튼 텍스트
 * @property landingTitle 랜딩타이틀 텍스트
 * @property endCard 엔드 카드
 * @property coviLog 로그
 */
data class NativeItem(
    var logo: String,
    var name: String,
    var title: String,
    var adChannel: String,
    var adIdentity: String,
    var bodyCopy: String,
    var thumbnail: String,
    var subCopy: String,
    var landingButton: String,
    var landingTitle: String,
    var endCard: String,
    var coviLog: String
)
