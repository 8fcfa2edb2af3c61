package G2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: kotlin.random looks up android.os.Build, which fails outside it and breaks later tests
@RunWith(RobolectricTestRunner::class)
class SequenceTest {
    @Test
    fun randomFirstValueThenTheNextFunction() {
        val values = GeneratorSequence { (it as Int) / 2 }.take(3).toList()
        val first = values[0] as Int
        assertTrue(first >= 65536)
        assertEquals(listOf(first, first / 2, first / 4), values)
        assertNotEquals(first, GeneratorSequence { it }.first())
    }
}
