package ad.view;

/**
 * Constant holder implemented by Theme; it defines a single DEFAULT value of 0.
 */
public interface ThemeConstants {

  int DEFAULT = 0;
}
