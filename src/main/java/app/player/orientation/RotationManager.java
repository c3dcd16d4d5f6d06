package app.player.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import app.player.controls.OrientationSetter;

/**
 * Clase RotationManager
 */
public class RotationManager {
    public final Context context;
    public final OrientationEventListener listener;
    /**
     * Starts at -1, so the first snapped angle always differs and triggers setOrientation.
     */
    public int lastAngle = -1;

    /**
     * Constructor de la clase RotationManager
     *
     * @param context         - Contexto
     * @param orientationView - OrientationSetter
     */
    public RotationManager(Context context, OrientationSetter orientationView) {
        this.context = context;

        // The listener is created here but not enabled here.
        listener = new AutoRotateListener(this,  context, orientationView);
    }
}
