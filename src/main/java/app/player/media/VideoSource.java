package app.player.media;

/** A video the controller is given (UriSource). */
public interface VideoSource {
}
