/*
 * Declares the Binder descriptor that callers and the receiver must agree on.
 */
package resultreceiver;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {

	public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
