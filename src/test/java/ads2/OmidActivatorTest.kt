package ads2

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The OM SDK activated (on its stand-in) with the service script read from the app's raw resource. */
@RunWith(RobolectricTestRunner::class)
class OmidActivatorTest {
    @Test
    fun activatesWithTheServiceScript() {
        OmidActivator.activate(RuntimeEnvironment.getApplication())
        assertTrue(OmidActivator.activated)
        assertTrue(OmidActivator.omidJs.contains("OM SDK"))
    }
}
