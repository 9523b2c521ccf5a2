/*
 * Keeps a static atomic counter starting at 0, and appends a LambdaElement built from focusability
 * to a modifier.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class UniqueIdSupport {
    public static final AtomicInteger nextId = new AtomicInteger(0);

    public static UiModifier withFocusBehavior(UiModifier receiver, UnaryFunction focusability) {
        return receiver.then(new LambdaElement(focusability, false));
    }
}
