/*
 * Inflates every layout that DataBinderMapperImpl lists, under the app theme, and checks that each
 * one comes back as a binding attached to its root view. It also checks that each binding can
 * execute its pending bindings with no variables set. A layout that throws at either step fails
 * the test, with its resource name in the message.
 */
package app.dravetia.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.dravetia.DataBinderMapperImpl
import app.dravetia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /**
     * Each layout the app's mapper knows inflates into the mapper's binding, whose views and
     * variables then bind with nothing set.
     */
    @Test
    fun everyLayoutInflatesIntoItsBindingAndBinds() {
        // Layouts are inflated under AppTheme so that the theme attributes they use resolve as
        // they do in the app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // A fixed count of mapped layouts; adding or removing a data-bound layout changes it.
        assertEquals(53, layouts.size())
        for (index in 0 until layouts.size()) {
            val layout = layouts.keyAt(index)
            val name = context.resources.getResourceEntryName(layout)
            val binding = runCatching { DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layout, null, false) }
                .getOrElse { throw AssertionError("$name does not inflate into its binding", it) }
            // getBinding on the root returns the same instance, showing the binding is attached to
            // its view.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.root))
            runCatching { binding.executePendingBindings() }.onFailure { throw AssertionError("$name does not bind", it) }
        }
    }
}
