package app.player.controls;

/**
 * Clase VisibilityAdapter
 */
public final class VisibilityAdapter implements PlayerController.VisibilityListener {

    /**
     * Kept for callbacks. This class defines no methods of its own.
     */
    public final PlayerController controller;

    /**
     * Constructor de la calse VisibilityAdapter
     *
     * @param controller - Controller del reproductor
     */
    public VisibilityAdapter(PlayerController controller) {
        this.controller = controller;
    }

}
