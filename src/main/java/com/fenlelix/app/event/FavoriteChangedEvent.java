package com.fenlelix.app.event;

/**
 * Posted when the user's favourites changed; the favourites list reloads.
 */
public class FavoriteChangedEvent {
}
