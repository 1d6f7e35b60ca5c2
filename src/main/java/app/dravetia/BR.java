package app.dravetia;

/**
 * The data-binding variable ids. The binding classes compare variable ids with these numbers, so
 * they are fixed here rather than numbered by a compiler.
 */
public class BR {
    public static final int _all = 0;
    /**
     * This must equal the id that the binding classes were built with for viewModel.
     */
    public static final int viewModel = 21;
}
