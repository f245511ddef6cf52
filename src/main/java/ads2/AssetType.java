/*
 * Kinds of ad asset: IMAGES, VASTS, TEXTS and TRACKINGS.
 */
package ads2;

public enum AssetType {

  IMAGES,
  VASTS,
  TEXTS,
  TRACKINGS,
  ;
}
