package app.ui.state;

/**
 * Lazily created singleton holding a shared flag.
 */
public class SharedState {

    /**
     * Creates the instance on the first call; enabled starts false.
     */
    public static SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }

        return instance;
    }

    public static SharedState instance;

    public boolean enabled;

}
