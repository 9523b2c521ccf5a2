package unnamed;

import java.util.ArrayList;

/*
 * Stand-in for Compose's Operations: the pushed operations with their object
 * arguments, executed when the pass is applied. Only SideEffect operations are pushed here.
 */
public final class Operations {
    private final ArrayList<Renderer> operations = new ArrayList<>();
    private final ArrayList<ArgumentList> arguments = new ArrayList<>();

    /** push */
    public final void push(Renderer operation) {
        operations.add(operation);
        arguments.add(new ArgumentList(operation.objects));
    }

    /** Sets object argument index of the last pushed operation. */
    final void setObject(int index, Object value) {
        arguments.get(arguments.size() - 1).set(index, value);
    }

    /** Executes and clears the pushed operations; side effects go to the composer's queue. */
    final void runSideEffects(Composer composer) {
        OperationContext context = new OperationContext(new TextPainter(composer));
        ArrayList<Renderer> ops = new ArrayList<>(operations);
        ArrayList<ArgumentList> args = new ArrayList<>(arguments);
        operations.clear();
        arguments.clear();
        for (int i = 0; i < ops.size(); i++) {
            ops.get(i).render(args.get(i), null, null, context, null);
        }
    }
}
