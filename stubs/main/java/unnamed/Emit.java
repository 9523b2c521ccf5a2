package unnamed;

/*
 * Part of the Compose stand-in: what the emitting composables share. Each emits one node under
 * a group keyed by the composable, with its materialized modifier, and runs its slots inside it.
 */
final class Emit {
    private Emit() {
    }

    /** Starts the composable's group and node; end with end(composer). */
    static UiNode begin(Composer composer, int key, String kind, Object modifier) {
        UiNode node = composer.startNode(key, kind);
        node.setModifier(ComposedModifiers.materializeModifier(composer, modifier == null ? EmptyModifier.INSTANCE : (UiModifier) modifier));
        return node;
    }

    static void end(Composer composer) {
        composer.endNode();
    }

    /** Runs a slot lambda of (composer, changed), if there is one, in its own group. */
    static void slot(Composer composer, int key, Object content) {
        if (content == null) {
            return;
        }
        composer.startGroup(key);
        try {
            Lambdas.invoke2(content, composer, 0);
        } finally {
            composer.endGroupInternal();
        }
    }

    /** Runs a slot lambda of (scope, composer, changed), if there is one, in its own group. */
    static void scopedSlot(Composer composer, int key, Object scope, Object content) {
        if (content == null) {
            return;
        }
        composer.startGroup(key);
        try {
            Lambdas.invoke3(content, scope, composer, 0);
        } finally {
            composer.endGroupInternal();
        }
    }
}
