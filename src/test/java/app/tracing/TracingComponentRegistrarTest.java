/*
 * Checks that TracingComponentRegistrar wraps a named component's factory so it runs inside a
 * trace section titled with the component's name, while an unnamed component keeps its original
 * factory. ShadowTrace records which sections are open and which have closed.
 */
package app.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {

    @Test
    public void namedFactoriesRunInsideTheirTraceSection() {
        final List<String> sectionsSeen = new ArrayList<>();
        final Component<String> named = Component.builder(String.class).name("named-one")
                .factory(c -> {
                    // Captures the sections open at the moment the factory actually runs.
                    sectionsSeen.addAll(ShadowTrace.getCurrentSections());
                    return "traced";
                }).build();
        final Component<Integer> unnamed = Component.builder(Integer.class).factory(c -> 7).build();
        ComponentRegistrar registrar = () -> Arrays.asList(named, unnamed);

        List<Component<?>> out = new TracingComponentRegistrar().processRegistrar(registrar);

        assertEquals(2, out.size());
        // The identical factory object shows the unnamed component was passed through unwrapped.
        assertSame(unnamed.getFactory(), out.get(1).getFactory());
        assertEquals("traced", out.get(0).getFactory().create(null));
        assertEquals(Arrays.asList("named-one"), sectionsSeen);
        // After create returns, no section is open, and the named one appears among the closed
        // sections.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().contains("named-one"));
    }
}
