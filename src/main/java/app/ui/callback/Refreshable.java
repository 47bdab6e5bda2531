package app.ui.callback;

/**
 * Something that can be refreshed on demand.
 */
public interface Refreshable {

    /**
     * Takes no arguments and returns nothing; implementors reload from their own state.
     */
    void refresh();

}
