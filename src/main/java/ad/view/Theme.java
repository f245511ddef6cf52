package ad.view;

/**
 * Display themes, each paired with its lowercase string label.
 */
public enum Theme implements ThemeConstants {
  SYSTEM("system"),
  LIGHT("light"),
  DARK("dark");

  public final String label;

  Theme(String label) {
    this.label = label;
  }
}
