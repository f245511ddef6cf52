package ad.view;

/**
 * Ordinals follow declaration order, so reordering the constants changes any stored ordinal.
 */
public enum AdPosition {

  /** 콘텐츠 시작 전 */
  PRE_ROLL,

  /** 콘텐츠 중간 */
  MID_ROLL,

  /** 콘텐츠 끝난 후 */
  POST_ROLL,

  /** 광고 전용 재생 */
  STANDALONE,

  /** 알 수 없음 */
  UNKNOWN,
}
