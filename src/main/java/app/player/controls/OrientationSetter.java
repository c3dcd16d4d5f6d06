package app.player.controls;

/**
 * Clase OrientationSetter
 */
public final class OrientationSetter {

    /**
     * Used by AutoRotateListener, which passes -1, 0 or 1.
     */
    public final PlayerController controller;

    /**
     * Constructor de la clase OrientationSetter
     *
     * @param controller - Controller del reproductor
     */
    public OrientationSetter(PlayerController controller) {
        this.controller = controller;
    }

    /**
     * Metodo setOrientation
     *
     * @param orientation - Orientación del dispositivo
     */
    public final void setOrientation(int orientation) {
        // The value is forwarded unchanged, with no range check.
        controller.changeOrientation(orientation);
    }

}
