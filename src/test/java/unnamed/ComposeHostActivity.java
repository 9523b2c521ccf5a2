package unnamed;

import android.app.Activity;
import android.os.Bundle;

/* A plain test host for the Compose stand-in until the app's MainActivity exists: a lifecycle and a back dispatcher. */
public final class ComposeHostActivity extends Activity implements OnBackPressedDispatcherOwner {
    private final LifecycleRegistry lifecycle = LifecycleRegistry.forActivity(this, this);
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(this::finish);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    @Override
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }
}
