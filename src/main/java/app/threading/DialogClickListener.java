/*
 * Click handler for an AuthController's dialog buttons, where mode picks the action. Both modes
 * record FAILURE on the controller's authState and call finishAuth. Mode 0 then opens the system
 * security settings screen; any other mode stops there.
 */
package app.threading;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AuthController owner;

    public DialogClickListener(AuthController authController, int i) {
        this.mode = i;
        this.owner = authController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                AuthController authController = this.owner;
                authController.authState.setResult(AuthResult.FAILURE);
                authController.finishAuth();
                // The settings screen is started only after finishAuth, so the failure result is
                // already recorded when the user leaves the app.
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                authController.activity.startActivity(intent);
                return;
            default:
                AuthController authController2 = this.owner;
                authController2.authState.setResult(AuthResult.FAILURE);
                authController2.finishAuth();
                return;
        }
    }
}
