package I2;

/** The JavaScript dialog the sign-in page opened: its pending result and the dialog shown. */
public final class DialogHolder {
    public Object jsResult;
    public Object dialog;
}
