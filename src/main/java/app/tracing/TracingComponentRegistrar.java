/*
 * Rewrites a Firebase component registrar's components so that each named one is created inside a
 * trace section. processRegistrar returns a new list in the same order. For each component with a
 * non-null name, it swaps the factory for one that calls runWithTrace; unnamed components pass
 * through unchanged.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    // Creates the component inside a trace section named after it.
    public static Object runWithTrace(String componentName, Component component, ComponentContainer container) {
        // The finally block ends the section even when the factory throws, so begin and end stay
        // paired.
        try {
            TraceSection.begin(componentName);
            return component.getFactory().create(container);
        } finally {
            TraceSection.end();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar subject) {
        List<Component<?>> components = new ArrayList<>();
        for (Component component : subject.getComponents()) {
            final String componentName = component.getName();
            if (componentName != null) {
                // Copied into a final local because the loop variable is reassigned on the next
                // line and so cannot be captured by the lambda.
                final Component original = component;
                component = original.withFactory(c -> runWithTrace(componentName, original, c));
            }
            components.add(component);
        }
        return components;
    }

}
