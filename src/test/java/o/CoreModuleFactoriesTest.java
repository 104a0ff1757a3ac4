/*
 * Checks that the factories around CoreModule are unscoped: each get asks the module or its
 * providers again, so two calls never return the same object. NoteProxyOpNoThrowFactory combines a
 * context provider with a noteOp constructor reference.
 */
package o;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.app.dream11.di.CoreModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreModuleFactoriesTest {
    @Test
    public void everyGetAsksTheModuleAndProvidersAgain() {
        CoreModule module = new CoreModule();
        CycleTypeFactory cycleTypes = CycleTypeFactory.create(module);
        assertNotSame(cycleTypes.get(), cycleTypes.get());
        IconFactory icons = IconFactory.create(module);
        assertNotSame(icons.get(), icons.get());

        Context context = RuntimeEnvironment.getApplication();
        // The lambda always hands back the same context, while noteOp::new makes a new op for
        // every get.
        NoteProxyOpNoThrowFactory notes = NoteProxyOpNoThrowFactory.create(() -> context, noteOp::new);
        noteProxyOpNoThrow first = notes.get();
        assertNotSame(first, notes.get());
        assertNotSame(first.op, notes.get().op);
        assertSame(context, first.context);
    }
}
