package app.player.controls;

/**
 * Clase RefreshTask
 */
public final class RefreshTask implements Runnable {

    /**
     * Holds a strong reference to the controller for as long as the task is kept.
     */
    public final PlayerController controller;

    /**
     * Constructor de la clase RefreshTask
     *
     * @param controller - Controller del reproductor
     */
    public RefreshTask(PlayerController controller) {
        this.controller = controller;
    }

    /**
     * Metodo::run
     *
     */
    @Override
    public final void run() {
        // Each run calls refresh exactly once.
        controller.refresh();
    }

}
