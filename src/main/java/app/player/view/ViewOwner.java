package app.player.view;

/** What holds the player's video view (VideoViewOwner). */
public interface ViewOwner {
}
