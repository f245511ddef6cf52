package installations

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.PersistedInstallationEntry
import remote.InstallationsServiceClient

/**
 * The installation client's state that the delete task (TaskCallable kind 8) reads and writes, which
 * FirebaseInstallations keeps private: the cached installation id, the persisted entry, the app it
 * belongs to and the service client.
 */
class InstallationsClient(
    firebaseApp: FirebaseApp,
    @JvmField val serviceClient: InstallationsServiceClient,
    private val persisted: PersistedInstallation
) {
    @JvmField
    val app = App(firebaseApp)

    @JvmField
    var cachedId: String? = null

    fun getPersistedEntry(): PersistedInstallationEntry = persisted.readPersistedInstallationEntryValue()

    fun persistEntry(entry: PersistedInstallationEntry) {
        persisted.insertOrUpdatePersistedInstallationEntry(entry)
    }

    /** The app: its options, and the check that it was not deleted (private in FirebaseApp). */
    class App(private val firebaseApp: FirebaseApp) {
        // FirebaseApp checks that it was not deleted before it gives its options.
        val options: FirebaseOptions
            get() = firebaseApp.options

        fun checkNotDeleted() {
            firebaseApp.options
        }
    }
}
