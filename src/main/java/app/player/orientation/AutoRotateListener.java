/*
 * Turns raw sensor angles into portrait or landscape requests for an OrientationSetter, and does
 * so only while the system auto-rotate setting is on. Each callback snaps the angle to 0, 90, 180
 * or 270 and compares it with lastAngle, which is kept on the shared RotationManager. It sends 0
 * for portrait angles, 1 for landscape angles and -1 when the angle is unknown or unchanged.
 */
package app.player.orientation;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;

import app.player.controls.OrientationSetter;

/**
 * Clase AutoRotateListener
 */
public class AutoRotateListener extends OrientationEventListener {

    public final RotationManager manager;
    public final OrientationSetter controller;

    /**
     * Constructor de la clase AutoRotateListener
     *
     * @param manager - Clase para la gestion
     * @param context - Contexto
     * @param setter  - OrientationSetter
     */
    public AutoRotateListener(RotationManager manager, Context context, OrientationSetter setter) {
        super(context);

        this.manager = manager;
        this.controller = setter;
    }

    /**
     * Método onOrientationChanged
     *
     * @param orientation - Orientación del móvil
     */
    @Override
    public void onOrientationChanged(int orientation) {

        // The setter may be null; then every event is ignored.
        if (controller != null) {
            int autoRotate;
            try {
                autoRotate = Settings.System.getInt(manager.context.getContentResolver(), "accelerometer_rotation");
            } catch (Settings.SettingNotFoundException e) {
                Log.e(RotationManager.class.getSimpleName(), "" + e.getMessage());
                // A missing setting counts as auto-rotate off, so nothing is sent.
                autoRotate = 0;
            }
            // only follow the sensor while the system auto-rotate setting is on
            if (autoRotate == 1) {
                if (orientation == -1) {
                    controller.setOrientation(-1);
                    return;
                }

                int actualAngle = -1;
                // Angles below 10 or above 350 count as 0. Within that range only the narrow
                // windows around 90, 180 and 270 are accepted; e.g. 45 returns without any call,
                // while 95 becomes 90.
                if (orientation <= 350 && orientation >= 10) {
                    if (orientation > 80 && orientation < 100) {
                        actualAngle = 90;
                    } else if (orientation > 170 && orientation < 190) {
                        actualAngle = 180;
                    } else if (orientation > 260 && orientation < 280) {
                        actualAngle = 270;
                    } else {
                        return;
                    }
                } else {
                    actualAngle = 0;
                }

                // A repeated angle sends -1 instead of a new orientation; e.g. 95 then 92 both
                // snap to 90, so the second event sends -1.
                if (manager.lastAngle == actualAngle) {
                    controller.setOrientation(-1);
                    return;
                } else {
                    manager.lastAngle = actualAngle;
                }

                if (actualAngle == 0 || actualAngle == 180) {
                    controller.setOrientation(0);
                } else {
                    controller.setOrientation(1);
                }
            }
        }
    }
}
