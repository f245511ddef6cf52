package permission;

/** Permissions a page of the sign-in needs, with the request code to ask for them under. */
public final class PermissionRequest {
    public final int requestCode;
    public final String[] permissions;

    public PermissionRequest(int requestCode, String[] permissions) {
        this.requestCode = requestCode;
        this.permissions = permissions;
    }
}
