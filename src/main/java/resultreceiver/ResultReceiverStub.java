/*
 * Receives Binder calls and forwards them to a local ResultReceiver. Transaction 1 carries a
 * result code and an optional Bundle, which onTransact unpacks and hands to send; descriptor
 * queries are answered directly and other codes go to Binder's default handling.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {

	//------------------------------------------------------------------------------
	// public method

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		final String descriptor = DESCRIPTOR;
		// enforceInterface rejects a call whose parcel header names another descriptor;
		// INTERFACE_TRANSACTION lies outside this range and skips the check.
		if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
			data.enforceInterface(descriptor);
		}
		switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(descriptor);
				return true;
			}
			case 1: {
				final int _arg0 = data.readInt();
				Bundle _arg1;
				// A leading int flags whether a Bundle follows: 0 means null, anything else means
				// the Bundle's contents come next.
				if (0 != data.readInt()) {
					_arg1 = Bundle.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				ResultReceiver _result = this.resultReceiver;
				_result.send(_arg0, _arg1);
				return true;
			}
			default:
				break;
		}
		return super.onTransact(code, data, reply, flags);
	}

	//------------------------------------------------------------------------------
	// static

	public static final int DEFAULT_TRANSACTION = 0;

	//------------------------------------------------------------------------------
	// field

	public final ResultReceiver resultReceiver;

	//------------------------------------------------------------------------------
	// constructor

	public ResultReceiverStub(ResultReceiver resultReceiver) {
		super();
		this.resultReceiver = resultReceiver;
		// Registering itself lets queryLocalInterface return this object to in-process callers.
		this.attachInterface(this, DESCRIPTOR);
	}

	//------------------------------------------------------------------------------
	// Implementation: IResultReceiver

	@Override
	public final IBinder asBinder() {
		return this;
	}
}
